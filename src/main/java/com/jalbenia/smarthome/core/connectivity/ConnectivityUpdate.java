package com.jalbenia.smarthome.core.connectivity;

// a change of the device's connectivity: its type (R.id.connectivity_type_*) and whether it is connected
public class ConnectivityUpdate {

    /**
     * The fields are set only in the constructor, because the class has no setters.
     */
    private int type;
    private boolean connected;

    // no network info: no type, not connected
    public ConnectivityUpdate() {
    }

    public ConnectivityUpdate(int type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }

    public int getType() {
        return type;
    }

    public boolean isConnected() {
        return connected;
    }
}
