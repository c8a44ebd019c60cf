/*
 * A mutable receiver record with public fields, filled by ControllerDataWrapper.getReceiver; port
 * stays a String and the connection types are nullable Integers.
 */
package com.zenrorio.smarthome.controller.common.entity;

public class Receiver {

    public String id;
    public String model;
    public String homeName;
    public String ip;
    public String bssid;
    public String wifiName;
    public String port;
    public String softwareVersion;
    public String dreId;
    public String apiVersion;
    public Integer typeConnection;
    public Integer currentConnection;
}
