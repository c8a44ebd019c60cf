/*
 * Local connection details, an address and a port, on top of the base token and type; the shorter
 * constructors default the token to an empty string and the type to 1.
 */
package com.jalbenia.smarthome.core.controller.dto;

public class LocalConnectionInfoDTO extends ConnectionInfoDTO {
    private String address;
    private String port;

    public LocalConnectionInfoDTO(String address, String port){
        this(address, port, "", 1);
    }

    public LocalConnectionInfoDTO(String address, String port, String localToken){
        this(address, port, localToken, 1);
    }

    public LocalConnectionInfoDTO(String address, String port, String localToken, int connectionType) {
        super(connectionType,  localToken);
        this.address = address;
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public String getPort() {
        return port;
    }

    public String getBaseUrl(){
        return String.format("http://%s:%s/", this.address, this.port);
    }
}
