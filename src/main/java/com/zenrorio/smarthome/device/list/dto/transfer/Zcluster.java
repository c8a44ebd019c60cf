/*
 * Gson-mapped device cluster: the zcl_id value plus its Attribute list, exposed as IZCluster so
 * code can handle device and group clusters alike. Equality compares the id and the attribute
 * lists element by element, and Attribute.equals includes attrId, so two clusters with the same
 * JSON content can differ.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Zcluster implements IZCluster, Serializable {

    @SerializedName("zcl_id")
    @Expose
    private Integer zclId;
    @SerializedName("attributes")
    @Expose
    private List<Attribute> attributes = new ArrayList<>();

    @Override
    public Integer getZclId() {
        return zclId;
    }

    public void setZclId(Integer zclId) {
        this.zclId = zclId;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Returns the attributes list itself through a raw cast; anything added through it must be an
     * Attribute to keep getAttributes usable.
     */
    @Override
    public List<IAttribute> getAttributeList() {
        return (List) attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Zcluster zcluster = (Zcluster) o;

        if (zclId != null ? !zclId.equals(zcluster.zclId) : zcluster.zclId != null) return false;
        return attributes != null ? attributes.equals(zcluster.attributes) : zcluster.attributes == null;

    }

    @Override
    public int hashCode() {
        int result = zclId != null ? zclId.hashCode() : 0;
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }
}
