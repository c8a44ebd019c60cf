/*
 * Describes a connection made through the cloud instead of the local network. It holds a token and
 * controller id, and its base URL is built from the cloud host constant rather than from the empty
 * address string given to the parent constructor.
 */
package com.jalbenia.authorization.horizont.rest;

import com.jalbenia.authorization.horizont.common.utils.AuthHorizontConstants;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

public class RemoteConnectionInfoDTO extends ConnectionInfoDTO {

    private String token;
    private Long controllerId;

    public RemoteConnectionInfoDTO(String token, Long controllerId) {
        // Callers cannot choose the type: the public constructor always passes connection type 2
        // to the private one.
        this(token, controllerId, 2);
    }

    private RemoteConnectionInfoDTO(String token, Long controllerId, int connectionType) {
        super(connectionType, "");
        this.token = token;
        this.controllerId = controllerId;
    }

    public String getToken() {
        return token;
    }

    public Long getControllerId() {
        return controllerId;
    }

    public String getBaseUrl() {
        return String.format("https://%s", AuthHorizontConstants.CLOUD_IP_ADDRESS);
    }
}
