/*
 * Gson-mapped attribute for a group cluster, using the same JSON names as Attribute so both parse
 * from identically shaped entries. The key lives in gattrKey but is also served through
 * IAttribute.getAttrKey. Its transient String attrId is left out of Java serialization, of default
 * Gson output and of equals and hashCode, so equality depends only on key, string value and number
 * value.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupAttribute implements IAttribute, Serializable {

    @SerializedName("attr_key")
    @Expose
    private Integer gattrKey;
    @SerializedName("str_attr_value")
    @Expose
    private String strAttrValue;
    @SerializedName("num_attr_value")
    @Expose
    private Integer numAttrValue;

    /**
     * Unlike the int attrId in Attribute this is a String, so an unset value is null instead of 0.
     */
    @Expose
    private transient String attrId;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    /**
     * Same field as getGattrKey; only this one is reachable through IAttribute.
     */
    @Override
    public Integer getAttrKey() {
        return gattrKey;
    }

    public Integer getGattrKey() {
        return gattrKey;
    }

    public void setGattrKey(Integer gattrKey) {
        this.gattrKey = gattrKey;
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

        GroupAttribute that = (GroupAttribute) o;

        // attrId is not compared, so entries differing only in attrId are equal and hash alike.
        if (gattrKey != null ? !gattrKey.equals(that.gattrKey) : that.gattrKey != null) return false;
        if (strAttrValue != null ? !strAttrValue.equals(that.strAttrValue) : that.strAttrValue != null) return false;
        return numAttrValue != null ? numAttrValue.equals(that.numAttrValue) : that.numAttrValue == null;

    }

    @Override
    public int hashCode() {
        int result = gattrKey != null ? gattrKey.hashCode() : 0;
        result = 31 * result + (strAttrValue != null ? strAttrValue.hashCode() : 0);
        result = 31 * result + (numAttrValue != null ? numAttrValue.hashCode() : 0);
        return result;
    }
}
