/*
 * Gathers the scripts feature's fixed values as public static final fields: preference-key and tag
 * strings whose values equal their own names, default ids and a default flag, and integer codes
 * for script types and categories. Since every field is a compile-time constant, other classes
 * inline these values when compiled, so changing one means recompiling the classes that use it.
 */
package com.zenrorio.smarthome.scripts.utils;

public class ScriptConstants {

    /**
     * Each key's value spells out its constant name, so keys stay unique as long as names do;
     * changing a value changes the string lookups use, and data kept under the old string would no
     * longer match.
     */
    public static final String PREFERENCE_KEY_SCRIPTS_FROM_DEV_ID = "PREFERENCE_KEY_SCRIPTS_FROM_DEV_ID";
    public static final String PREFERENCE_KEY_SCRIPTS_FROM_DEV_IS_GROUP = "PREFERENCE_KEY_SCRIPTS_FROM_DEV_IS_GROUP";
    public static final String PREFERENCE_KEY_SCRIPTS_NEW_WIZARD = "PREFERENCE_KEY_SCRIPTS_NEW_WIZARD";
    public static final String PREFERENCE_KEY_SCRIPTS_EDIT = "PREFERENCE_KEY_SCRIPTS_EDIT";
    public static final String PREFERENCE_KEY_SCRIPTS_SELECTED_CATEGORY = "PREFERENCE_KEY_SCRIPTS_SELECTED_CATEGORY";
    public static final String PREFERENCE_KEY_SCRIPTS_CREATE_TYPE = "PREFERENCE_KEY_SCRIPTS_CREATE_TYPE";
    public static final String PREFERENCE_KEY_SCRIPTS_CREATE_MODE = "PREFERENCE_KEY_SCRIPTS_CREATE_MODE";
    public static final String PREFERENCE_KEY_SCRIPTS_SENSOR = "PREFERENCE_KEY_SCRIPTS_SENSOR";
    public static final String PREFERENCE_KEY_SCRIPTS_SCHEDULE = "PREFERENCE_KEY_SCRIPTS_SCHEDULE";
    public static final String PREFERENCE_KEY_SCRIPTS_SCHEDULE_REPEAT_SENSOR = "PREFERENCE_KEY_SCRIPTS_SCHEDULE_REPEAT_SENSOR";
    public static final String PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID = "PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID";
    public static final String PREFERENCE_KEY_SCRIPTS_ORIGIN_NAME = "PREFERENCE_KEY_SCRIPTS_ORIGIN_NAME";
    public static final String PREFERENCE_KEY_SCRIPTS_NAME_ERROR = "PREFERENCE_KEY_SCRIPTS_NAME_ERROR";
    public static final String PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START = "PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START";
    public static final String PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START_END = "PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START_END";
    public static final String PREFERENCE_KEY_SCRIPTS_EXTENDED_ENABLE_STATE = "PREFERENCE_KEY_SCRIPTS_EXTENDED_ENABLE_STATE";

    /**
     * Tag values also repeat their names, and the TAG_ prefix keeps them from ever equalling a
     * PREFERENCE_KEY_ value.
     */
    public static final String TAG_SCRIPT_CREATE_TYPE = "TAG_SCRIPT_CREATE_TYPE";
    public static final String TAG_SCRIPT_ACTIVATION = "TAG_SCRIPT_ACTIVATION";
    public static final String TAG_SCRIPT_EDIT_COMMON = "TAG_SCRIPT_EDIT_COMMON";
    public static final String TAG_SCRIPT_SCHEDULE = "TAG_SCRIPT_SCHEDULE";
    public static final String TAG_SCRIPT_SENSOR = "TAG_SCRIPT_SENSOR";
    public static final String TAG_SCRIPT_CREATE_NAME = "TAG_SCRIPT_CREATE_NAME";
    public static final String TAG_SCRIPT_SCHEDULE_CONDITION = "TAG_SCRIPT_SCHEDULE_CONDITION";
    public static final String TAG_SCRIPT_SCHEDULE_REPEAT = "TAG_SCRIPT_SCHEDULE_REPEAT";
    public static final String TAG_SCRIPT_SENSOR_ADD = "TAG_SCRIPT_SENSOR_ADD";
    public static final String TAG_SCRIPT_SENSOR_VALUE = "TAG_SCRIPT_SENSOR_VALUE";
    public static final String TAG_SCRIPT_SENSOR_LIST = "TAG_SCRIPT_SENSOR_LIST";
    public static final String TAG_SCRIPT_SENSOR_SCHEDULE = "TAG_SCRIPT_SENSOR_SCHEDULE";

    /**
     * The default icon id shares the value 0 with SCRIPT_TYPE_UNDEFINED, so the two constants are
     * not interchangeable despite being equal.
     */
    public static final int SCRIPT_DEFAULT_ICON_ID = 0;
    public static final int SCRIPT_DEFAULT_TEMP_ID = 6;
    public static final boolean SCRIPT_EXTENDED_STATE_DEFAULT = false;

    /**
     * Type codes run 0 through 3, so an int field left at Java's default of 0 reads as
     * SCRIPT_TYPE_UNDEFINED until it is set.
     */
    public static final int SCRIPT_TYPE_UNDEFINED = 0;
    public static final int SCRIPT_TYPE_ACTIVATION = 1;
    public static final int SCRIPT_TYPE_SCHEDULE = 2;
    public static final int SCRIPT_TYPE_SENSOR = 3;

    /**
     * Category codes split by sign: a test of id > 0 separates the three positive categories from
     * the three negative ones, and 1 to 3 overlap the type codes, so a category can't be told from
     * a type by value alone.
     */
    public static final int SCRIPT_CATEGORY_CREATED = -1;
    public static final int SCRIPT_CATEGORY_ALL = -2;
    public static final int SCRIPT_CATEGORY_UNDEFINED_ID = -3;
    public static final int SCRIPT_CATEGORY_COMFORT = 1;
    public static final int SCRIPT_CATEGORY_ECONOMY = 2;
    public static final int SCRIPT_CATEGORY_SECURITY = 3;
}
