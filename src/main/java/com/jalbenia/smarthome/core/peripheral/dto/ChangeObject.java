/*
 * Describes one change to an object, serialized with Gson using the JSON names in the annotations.
 * The type field takes one of the five constant codes, and objectId selects the object. The
 * attribute value travels either as a number or as a string. @Expose only takes effect when Gson
 * is configured to exclude unannotated fields.
 */
package com.jalbenia.smarthome.core.peripheral.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeObject {

    /**
     * Codes stored in the type field.
     */
    public static final int DEVICE = 0;
    public static final int GROUP = 1;
    public static final int DONGLE = 2;
    public static final int SCRIPT = 3;
    public static final int MODE = 4;

    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("zcl_id")
    private Integer zclId;
    /**
     * A primitive int, so it reads as 0 when the JSON lacks "attr_key", whereas the Integer fields
     * stay null.
     */
    @Expose
    @SerializedName("attr_key")
    private int attrKey;
    @Expose
    @SerializedName("num_attr_value")
    private Integer numAttrValue;
    @Expose
    @SerializedName("object_id")
    private Integer objectId;
    @Expose
    @SerializedName("str_attr_value")
    private String strAttrValue;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getZclId() {
        return zclId;
    }

    public void setZclId(Integer zclId) {
        this.zclId = zclId;
    }

    public int getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(int attrKey) {
        this.attrKey = attrKey;
    }

    public String getStrAttrValue() {
        return strAttrValue;
    }

    public void setStrAttrValue(String strAttrValue) {
        this.strAttrValue = strAttrValue;
    }

    public Integer getNumAttrValue() {
        return numAttrValue;
    }

    public void setNumAttrValue(Integer numAttrValue) {
        this.numAttrValue = numAttrValue;
    }
}
