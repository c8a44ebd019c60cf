/*
 * Immutable connection details for one controller: the cloud token, local address, port, bssid,
 * and the account, domain and controller ids, with the connection type and local token passed to
 * ConnectionInfoDTO. getBaseUrl builds the request base from the connection type.
 */
package com.jalbenia.authorization.horizont.controller.dto;

import com.jalbenia.authorization.horizont.common.utils.AuthHorizontConstants;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

public class AuthHorizontConnectionInfoDTO extends ConnectionInfoDTO {
    private String address;
    private String port;
    private String bssid;
    private String token;
    private Long accountId;
    private Long domainId;
    private Long controllerId;

    public AuthHorizontConnectionInfoDTO(String token, String address, String port, String localToken, String bssid, Long accountId, Long domainId, Long controllerId, int connectionType) {
        super(connectionType, localToken);
        this.address = address;
        this.port = port;
        this.bssid = bssid;
        this.token = token;
        this.accountId = accountId;
        this.domainId = domainId;
        this.controllerId = controllerId;
    }

    public String getAddress() {
        return address;
    }

    public String getPort() {
        return port;
    }

    public String getBssid() {
        return bssid;
    }

    public String getToken() {
        return token;
    }

    public Long getAccountId() {
        return accountId;
    }

    public Long getDomainId() {
        return domainId;
    }

    public Long getControllerId() {
        return controllerId;
    }

    /**
     * Type 2 gives the https form built from the CLOUD_IP_ADDRESS constant, with no port. Any
     * other type gives http with address, a colon, port and a trailing slash. A null address or
     * port is formatted as the text null.
     */
    public String getBaseUrl() {
        // connection type 2 goes through the cloud
        return getConnectionType() == 2 ?
                String.format("https://%s", AuthHorizontConstants.CLOUD_IP_ADDRESS) : String.format("http://%s:%s/", address, port);
    }
}
