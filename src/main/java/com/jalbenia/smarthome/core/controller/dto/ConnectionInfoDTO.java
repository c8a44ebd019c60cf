/*
 * Holds a connection type code and a local token, and maps the code to a readable name. The type
 * is fixed at construction because there is no setter; the no-argument constructor leaves it at 0
 * with a null token.
 */
package com.jalbenia.smarthome.core.controller.dto;

public class ConnectionInfoDTO {
    private int connectionType = 0;
    private String localToken;

    public ConnectionInfoDTO() {
    }

    public ConnectionInfoDTO(int connectionType, String localToken) {
        this.connectionType = connectionType;
        this.localToken = localToken;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public String getLocalToken() {
        return localToken;
    }

    /**
     * Code 1 gives "LOCAL_CONNECTION" and 2 gives "REMOTE_CONNECTION"; 0 and any other value keep
     * the default "NO_CONNECTION".
     */
    public String getConnectionTypeName() {
        String result = "NO_CONNECTION";
        switch (connectionType){
            case 0:
                break;

            case 1:
                result = "LOCAL_CONNECTION";
                break;

            case 2:
                result = "REMOTE_CONNECTION";
                break;
        }
        return result;
    }

    /**
     * Any non-zero code counts as connected, including codes that getConnectionTypeName reports as
     * "NO_CONNECTION".
     */
    public boolean hasConnection(){
        return connectionType != 0;
    }
}
