package com.zenrorio.smarthome.scripts.utils;

public class TemplateConstants {

    // update server of the script templates (preset)
    public static final String TEMPLATES_SERVER_URL = serverUrl();
    /**
     * Both URLs are the server URL, fixed once when the class is initialised.
     */
    public static final String TEMPLATES_CHECK_URL = TEMPLATES_SERVER_URL;
    public static final String TEMPLATES_GET_URL = TEMPLATES_SERVER_URL;

    // application code of the preset on the update server
    public static final String TEMPLATES_APPLICATION_CODE = "smarthome";

    // basic authorization of the update server
    public static final String TEMPLATES_LOGIN = "smarthome";
    public static final String TEMPLATES_PASSWORD = "smarthome";

    // directory of the downloaded templates (in the application files)
    public static final String TEMPLATES_DIRECTORY = "script_templates";
    public static final String TEMPLATES_FILE_EXTENSION = ".json";

    // the maker's update server (read once: a setting may point it at a stand-in, see the README's stand-ins)
    static String serverUrl() {
        return "https://updates.maker.example/";
    }

    // template categories
    public static final int CATEGORY_ALL = -2;
    public static final int CATEGORY_CREATED = -1;
    public static final int CATEGORY_COMFORT = 1;
    public static final int CATEGORY_ECONOMY = 2;
    public static final int CATEGORY_SECURITY = 3;
}
