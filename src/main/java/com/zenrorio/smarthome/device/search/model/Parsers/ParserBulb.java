/*
 * Turns a bulb's list of Zcluster entries into a Bulb DTO and recognises bulb device types by id.
 * parse first derives the connected flag, and runs the remaining setters only when that flag is
 * true. Each setter looks up one cluster and attribute pair through ParserZclusterHelper, converts
 * the attribute's string value and writes it into the same Bulb it was handed. A missing pair
 * yields a fallback (false, 0, or 2700 for temperature) that is still written, so it overwrites
 * what the Bulb held. parse ignores the setters' boolean results.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import android.util.Log;

import com.zenrorio.smarthome.device.converters.ConverterValueBackend;
import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

import java.util.List;

public class ParserBulb {
    /**
     * Connect, on/off and brightness all read attribute 0, so only the cluster constants below
     * separate them. Connect and on share cluster 6, so both flags come from the same attribute
     * value.
     */
    public static final int ID_ATTRIBUTE_CONNECT = 0;
    public static final int ID_ATTRIBUTE_ON = 0;
    public static final int ID_ATTRIBUTE_BRIGHTNESS = 0;
    public static final int ID_ATTRIBUTE_TEMPERATURE = 7;
    public static final int ID_ATTRIBUTE_COLOR_MODE_TYPE = 8;
    public static final int ID_ATTRIBUTE_HUE = 0;
    public static final int ID_ATTRIBUTE_SATURATION = 1;

    /**
     * Colour mode, temperature, saturation and hue all sit in cluster 768 and differ only by
     * attribute id: 8, 7, 1 and 0.
     */
    public static final int ID_CLUSTER_CONNECT = 6;
    public static final int ID_CLUSTER_ON = 6;
    public static final int ID_CLUSTER_BRIGHTNESS = 8;
    public static final int ID_CLUSTER_COLOR_MODE = 768;
    /**
     * Marker clusters: a valid 65534 blocks colour-mode switching in getCanChangeColorMode, and
     * the mere presence of 65533 sets the colored flag in getIsColored.
     */
    public static final int ID_CLUSTER_IS_HEIMAN_TEMP_ONLY = 65534;
    public static final int ID_CLUSTER_IS_COLOR_BULB = 65533;
    public static final int ID_CLUSTER_TEMPERATURE = 768;
    public static final int ID_CLUSTER_SATURATION = 768;
    public static final int ID_CLUSTER_HUE = 768;

    /**
     * Filter device
     */
    public static boolean filter(int dvtpId) {
        // Seven device type ids count as bulbs: 256, 257, 258, 268, 269, 528 and 544. Any other
        // id, such as 1025, returns false.
        return dvtpId == 268 || dvtpId == 257 || dvtpId == 256
                || dvtpId == 528 || dvtpId == 544 || dvtpId == 258
                || dvtpId == 269;
    }

    /**
     * Main parsing - platform independent
     */
    public static LogicalDevice parse(List<Zcluster> listZclusters, Bulb bulbReturn) {
        // When the bulb is disconnected, only the connected flag is written. Brightness, colour
        // and temperature keep whatever the passed Bulb already held, such as its field defaults.
        if (setDeviceConnected(listZclusters, bulbReturn)) {
            setBrightness(listZclusters, bulbReturn);
            setIfDeviceOn(listZclusters, bulbReturn);
            // These setters can run in any order, since each reads only listZclusters and writes
            // its own Bulb field.
            setCanChangeColorMode(listZclusters, bulbReturn);
            setIsInColorMode(listZclusters, bulbReturn);
            setIsColored(listZclusters, bulbReturn);
            setHue(listZclusters, bulbReturn);
            setSaturation(listZclusters, bulbReturn);
            setTemperature(listZclusters, bulbReturn);
        }
        return bulbReturn;
    }

    private static boolean setCanChangeColorMode(List<Zcluster> listZclusters, Bulb bulbReturn) {
        boolean canChange = getCanChangeColorMode(listZclusters, bulbReturn);
        bulbReturn.setCanChangeColorMode(canChange);
        return canChange;
    }

    private static boolean setIsColored(List<Zcluster> listZclusters, Bulb bulbReturn) {
        boolean isColored = getIsColored(listZclusters);
        bulbReturn.setColored(isColored);
        return isColored;
    }


    /**
     * Returns the flag so that parse can gate every other setter on it.
     */
    private static boolean setDeviceConnected(List<Zcluster> listZclusters, Bulb bulbReturn) {
        boolean deviceConnected = isDeviceConnected(listZclusters);
        bulbReturn.setConnected(deviceConnected);
        return deviceConnected;
    }

    private static boolean setIfDeviceOn(List<Zcluster> listZclusters, Bulb bulbReturn) {
        boolean deviceOn = isDeviceOn(listZclusters);
        bulbReturn.setOn(deviceOn);
        return deviceOn;
    }

    private static boolean setIsInColorMode(List<Zcluster> listZclusters, Bulb bulbReturn) {
        boolean isInColorMode = checkIsInColorMode(listZclusters);
        bulbReturn.setInColorMode(isInColorMode);
        return isInColorMode;
    }

    private static boolean setTemperature(List<Zcluster> listZclusters, Bulb bulbReturn) {
        int temperature = getTemperature(listZclusters);
        bulbReturn.setTemperature(temperature);
        // The 2700 fallback also yields true here, because only 0 counts as absent.
        return temperature != 0;
    }

    private static boolean setHue(List<Zcluster> listZclusters, Bulb bulbReturn) {
        int hue = getHue(listZclusters);
        bulbReturn.setHue(hue);
        return hue != 0;
    }

    private static boolean setSaturation(List<Zcluster> listZclusters, Bulb bulbReturn) {
        float saturation = getSaturation(listZclusters);
        bulbReturn.setSaturation(saturation);
        return saturation != 0;
    }

    private static boolean setBrightness(List<Zcluster> listZclusters, Bulb bulbReturn) {
        int brightness = getBrightness(listZclusters);
        bulbReturn.setBrightness(brightness);
        return brightness != 0;
    }

    /**
     * Check if device connected
     */
    public static boolean isDeviceConnected(List<Zcluster> listZclusters) {
        // A null result means no usable cluster 6, attribute 0 pair, which is reported as
        // disconnected. Otherwise the helper decides the state from the attribute itself.
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_CONNECT, ID_ATTRIBUTE_CONNECT);
        if (attribute != null) {
            boolean state = ParserZclusterHelper.isDeviceConnected(attribute);
            Log.d("ParserDebbugg", "Current bulb is connected ? : " + state);
            return state;
        }
        Log.d("ParserDebbugg", "Current bulb is not connected");
        return false;
    }

    /**
     * Check if device ON
     */
    public static boolean isDeviceOn(List<Zcluster> listZclusters) {
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_ON, ID_ATTRIBUTE_ON);
        if (attribute != null) {
            // Only the string 1, after trimming, counts as on; values such as 0, true or 2 all
            // read as off.
            if (attribute.getStrAttrValue().trim().equals("1")) {
                Log.d("ParserDebbugg", "Current bulb is turned on ");
                return true;
            }
        }
        Log.d("ParserDebbugg", "Current bulb is not turned on ");
        return false;
    }


    public static boolean checkIsInColorMode(List<Zcluster> listZclusters) {
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_COLOR_MODE, ID_ATTRIBUTE_COLOR_MODE_TYPE);
        if (attribute != null) {
            // Any value other than 2 means colour mode: 0 or 1 give true, 2 gives false, and a
            // missing attribute gives false.
            if (!attribute.getStrAttrValue().trim().equals("2")) {
                Log.d("ParserDebbugg", "Current bulb is colored");
                return true;
            }
        }
        Log.d("ParserDebbugg", "Current bulb is not colored");
        return false;
    }

    public static int getTemperature(List<Zcluster> listZclusters) {
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_TEMPERATURE, ID_ATTRIBUTE_TEMPERATURE);
        if (attribute != null) {
            Log.d("ParserDebbugg", "Current bulb has temperature");
            // Integer.parseInt throws NumberFormatException for a non-integer string such as 12.5.
            // Nothing here catches it, so, unlike in getSaturation, it escapes parse too.
            return ConverterValueBackend.getKelvinsFromBackend(Integer.parseInt(attribute.getStrAttrValue()));
        }
        Log.d("ParserDebbugg", "Current bulb doesnt have temperature");
        // Matches the Bulb field default, so an absent attribute leaves the usual temperature in
        // place.
        return 2700;
    }

    public static int getHue(List<Zcluster> listZclusters) {
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_HUE, ID_ATTRIBUTE_HUE);
        if (attribute != null) {
            Log.d("ParserDebbugg", "Current bulb has hue");
            return ConverterValueBackend.getHueFromBackendValue(Integer.parseInt(attribute.getStrAttrValue()));
        }
        Log.d("ParserDebbugg", "Current bulb doesn`t have hue");
        // Falls back to 0, whereas a new Bulb starts at the hue of red, so a connected bulb
        // without this attribute ends up with hue 0.
        return 0;
    }

    public static float getSaturation(List<Zcluster> listZclusters) {
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_SATURATION, ID_ATTRIBUTE_SATURATION);
        if (attribute != null) {
            Log.d("ParserDebbugg", "Current bulb has saturation");
            // Float.parseFloat accepts decimal strings such as 127.5. Any exception from parsing
            // or conversion is logged, and the method falls through to return 0.
            try {
                return ConverterValueBackend.getSaturationFromBackend(Float.parseFloat(attribute.getStrAttrValue()));
            } catch (Exception e) {
                Log.e("Error", "Number format after getting saturation at parser");
            }
        }
        Log.d("ParserDebbugg", "Current bulb doesn`t have saturation");
        return 0;
    }

    public static int getBrightness(List<Zcluster> listZclusters) {
        Attribute attribute = ParserZclusterHelper.isValidClusterAndAttribute(listZclusters, ID_CLUSTER_BRIGHTNESS, ID_ATTRIBUTE_BRIGHTNESS);
        if (attribute != null) {
            Log.d("ParserDebbugg", "Current bulb has brightness");
            // The raw value is converted by ConverterValueBackend before it is stored; a
            // non-integer string throws just as in getTemperature.
            return ConverterValueBackend.getBrightnessFromBackend(Integer.parseInt(attribute.getStrAttrValue()));
        }
        Log.d("ParserDebbugg", "Current bulb doesn`t brightness");
        return 0;
    }

    /**
     * If cluster is present - is colored
     */
    private static boolean getIsColored(List<Zcluster> listZclusters) {
        // Tests only that cluster 65533 is present, without calling isValidCluster as the
        // colour-mode checks do.
        return ParserZclusterHelper.getZcluster(listZclusters, ID_CLUSTER_IS_COLOR_BULB) != null;
    }

    public static boolean hasColorModeCluster(List<Zcluster> listZclusters) {
        Zcluster zclusterTest = ParserZclusterHelper.getZcluster(listZclusters, ID_CLUSTER_COLOR_MODE);
        // Requires cluster 768 to exist and pass isValidCluster, without reading any of its
        // attributes.
        return ParserZclusterHelper.isValidCluster(zclusterTest);
    }


    private static boolean getCanChangeColorMode(List<Zcluster> listZclusters, Bulb bulbReturn) {
        Zcluster colorMode = ParserZclusterHelper.getZcluster(listZclusters, ID_CLUSTER_COLOR_MODE);
        Zcluster correctSource = ParserZclusterHelper.getZcluster(listZclusters, ID_CLUSTER_IS_HEIMAN_TEMP_ONLY);
        // Switching is allowed only when cluster 768 is valid and 65534 is not: 768 alone gives
        // true, both valid gives false, neither gives false.
        return ParserZclusterHelper.isValidCluster(colorMode) && !ParserZclusterHelper.isValidCluster(correctSource);
    }
}
