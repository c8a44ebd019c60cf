/*
 * Holds shared string keys, default connection values, and the integer codes used for connection
 * type and current-connection state.
 */
package com.jalbenia.smarthome.core.controller;

public class ControllerConstants {
  public static final String TAG_CONTROLLER_LIST = "TAG_CONTROLLER_LIST";
  public static final String TAG_CONTROLLER_CONTROL = "TAG_CONTROLLER_CONTROL";
  public static final String TAG_AUTH_CONTROLLER_LIST = "TAG_AUTH_CONTROLLER_LIST";
  public static final String TAG_UPDATE_CONTROLLER = "TAG_UPDATE_CONTROLLER";
  public static final String TAG_CONTROLLER_INFO = "TAG_CONTROLLER_INFO";
  public static final String KEY_ID_CONTROLLER_OBJECT = "KEY_ID_CONTROLLER_OBJECT";

  public static final String KEY_ID_CONTROLLER_BACK_TO_START = "KEY_ID_CONTROLLER_BACK_TO_START";
  public static final String KEY_ID_CONTROLLER_INFO_WIZARD = "KEY_ID_CONTROLLER_INFO_WIZARD";
  public static final String KEY_ID_CONTROLLER_INFO_IS_CURRENT = "KEY_ID_CONTROLLER_INFO_IS_CURRENT";
  public static final String KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED = "KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED";

  public static final String PREFERENCE_CONTROLLER_UPDATE_VERSION = "PREFERENCE_CONTROLLER_UPDATE_VERSION";

  /**
   * Uses the same port, 60000, as DEFAULT_IP_PORT.
   */
  public static final String DEFAULT_IP_ADDRESS = "http://0.0.0.0:60000/";
  public static final String DEFAULT_IP_PORT = "60000";
  public static final String DEFAULT_WIFI_MAC = "02:00:00:00:00:00";

  public static final String DEFAULT_IMEI = "";
  /**
   * Both discovery variants substitute this model when a receiver reports an empty one.
   */
  public static final String DEFAULT_MODEL = "Controller";

  /**
   * SocketConnectCommon passes only LOCAL_CONNECTION and REMOTE_CONNECTION through, so
   * ALL_CONNECTION and DEMO_CONNECTION both map to NOT_CONNECTION there.
   */
  public static final int NOT_CONNECTION = 0;
  public static final int LOCAL_CONNECTION = 1;
  public static final int REMOTE_CONNECTION = 2;
  public static final int ALL_CONNECTION = 3;
  public static final int DEMO_CONNECTION = 4;

  /**
   * Flag values marking whether a connection is the current one.
   */
  public static final int NOT_CURRENT_CONNECTION = 0;
  public static final int CURRENT_CONNECTION = 1;

}
