/*
 * Gson-mapped attribute entry carrying an integer key and an optional string or integer value
 * under the JSON names attr_key, str_attr_value and num_attr_value. It implements IAttribute so
 * cluster code can treat it like GroupAttribute. The extra attrId is transient, so Java
 * serialization skips it and a default Gson instance neither reads nor writes it, yet it still
 * counts in equals and hashCode.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attribute implements IAttribute, Serializable{

    @SerializedName("attr_key")
    @Expose
    private Integer attrKey;
    @SerializedName("str_attr_value")
    @Expose
    private String strAttrValue;
    @SerializedName("num_attr_value")
    @Expose
    private Integer numAttrValue;

    /**
     * Because of transient, a deserialized copy has attrId 0 whatever value the sender held.
     */
    @Expose
    private transient int attrId;

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    @Override
    public Integer getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(Integer attrKey) {
        this.attrKey = attrKey;
    }

    @Override
    public String getStrAttrValue() {
        return strAttrValue;
    }

    @Override
    public void setStrAttrValue(String strAttrValue) {
        this.strAttrValue = strAttrValue;
    }

    @Override
    public Integer getNumAttrValue() {
        return numAttrValue;
    }

    @Override
    public void setNumAttrValue(Integer numAttrValue) {
        this.numAttrValue = numAttrValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Attribute attribute = (Attribute) o;

        // attrId is compared first, so two entries with equal JSON content but different attrId
        // are unequal.
        if (attrId != attribute.attrId) return false;
        if (attrKey != null ? !attrKey.equals(attribute.attrKey) : attribute.attrKey != null) return false;
        if (strAttrValue != null ? !strAttrValue.equals(attribute.strAttrValue) : attribute.strAttrValue != null)
            return false;
        return numAttrValue != null ? numAttrValue.equals(attribute.numAttrValue) : attribute.numAttrValue == null;

    }

    @Override
    public int hashCode() {
        // Example: key 1, no string, number 5, attrId 0 gives 1, then 31, then 966, then 29946.
        int result = attrKey != null ? attrKey.hashCode() : 0;
        result = 31 * result + (strAttrValue != null ? strAttrValue.hashCode() : 0);
        result = 31 * result + (numAttrValue != null ? numAttrValue.hashCode() : 0);
        result = 31 * result + attrId;
        return result;
    }
}
