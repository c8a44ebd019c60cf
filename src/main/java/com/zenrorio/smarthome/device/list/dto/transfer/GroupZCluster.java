/*
 * Gson-mapped cluster of a group: the zcl_id value plus its GroupAttribute list, readable as a
 * generic IZCluster. Equality is by id and list content, where list equality calls
 * GroupAttribute.equals element by element in order, so attrId never matters.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupZCluster implements IZCluster, Serializable {

    @SerializedName("zcl_id")
    @Expose
    private Integer gzclId;
    @SerializedName("attributes")
    @Expose
    private List<GroupAttribute> groupAttributes = new ArrayList<>();

    public Integer getGzclId() {
        return gzclId;
    }

    public void setGzclId(Integer gzclId) {
        this.gzclId = gzclId;
    }

    public List<GroupAttribute> getGroupAttributes() {
        return groupAttributes;
    }

    public void setGroupAttributes(List<GroupAttribute> groupAttributes) {
        this.groupAttributes = groupAttributes;
    }

    @Override
    public Integer getZclId() {
        return gzclId;
    }

    /**
     * The raw cast returns the same list object, not a copy; elements added through this view must
     * still be GroupAttribute, or later typed reads through getGroupAttributes throw
     * ClassCastException.
     */
    @Override
    public List<IAttribute> getAttributeList() {
        return (List) groupAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupZCluster that = (GroupZCluster) o;

        if (gzclId != null ? !gzclId.equals(that.gzclId) : that.gzclId != null) return false;
        return groupAttributes != null ? groupAttributes.equals(that.groupAttributes) : that.groupAttributes == null;

    }

    @Override
    public int hashCode() {
        int result = gzclId != null ? gzclId.hashCode() : 0;
        result = 31 * result + (groupAttributes != null ? groupAttributes.hashCode() : 0);
        return result;
    }
}
