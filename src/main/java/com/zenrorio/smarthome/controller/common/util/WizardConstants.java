/*
 * Groups the integer codes for wizard partitions and steps with the string keys for the wizard
 * step, partition, active client and session id values.
 */
package com.zenrorio.smarthome.controller.common.util;

public class WizardConstants {

    public static final int PARTITION_DASHBOARD = 0;
    public static final int PARTITION_WIZARD = 1;
    public static final int PARTITION_NEW_DONGLE = 2;

    public static final String KEI_ID_WIZARD_STEP = "PREFERENCE_WIZARD_STEP";
    public static final String KEI_ID_WIZARD_PARTITION = "PREFERENCE_WIZARD_PARTITION";
    public static final String KEI_ID_WIZARD_ACTIVE_CLIENT = "PREFERENCE_WIZARD_ACTIVE_CLIENT";
    public static final String KEI_ID_WIZARD_SESSION_ID = "PREFERENCE_WIZARD_SESSION_ID";

    /**
     * These equal FIRST_STEP through FOURTH_STEP numerically, so values from the two sets compare
     * equal.
     */
    public static final int KEI_ID_WIZARD_STEP_ONE = 1;
    public static final int KEI_ID_WIZARD_STEP_TWO = 2;
    public static final int KEI_ID_WIZARD_STEP_THREE = 3;
    public static final int KEI_ID_WIZARD_STEP_FOURTH = 4;

    /**
     * -1 lies outside the 0–5 step range, so it never equals a step value. It is also distinct
     * from PARTITION_DASHBOARD, which is 0.
     */
    public static final int DASH_BOARD = -1;

    public static final int ZERO_STEP = 0;

    public static final int FIRST_STEP = 1;

    public static final int SECOND_STEP = 2;

    public static final int THIRD_STEP = 3;

    public static final int FOURTH_STEP = 4;

    public static final int FIFTH_STEP = 5;


}
