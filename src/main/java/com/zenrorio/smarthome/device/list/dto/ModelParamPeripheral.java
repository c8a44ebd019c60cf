/*
 * Value object that pairs a string value with an optional number; only the string can change after
 * construction.
 */
package com.zenrorio.smarthome.device.list.dto;

public class ModelParamPeripheral {

    private String value;

    private Integer numValue;

    public ModelParamPeripheral(String value, Integer numValue) {
        this.value = value;
        this.numValue = numValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getNumValue() {
        return numValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModelParamPeripheral that = (ModelParamPeripheral) o;

        // Both fields are compared in a null-aware way, so two instances whose fields are all null
        // are equal.
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return numValue != null ? numValue.equals(that.numValue) : that.numValue == null;
    }

    @Override
    public int hashCode() {
        // Each field hash is combined with multiplier 31, and null counts as 0, which keeps the
        // hash consistent with equals. Because setValue changes the hash, changing an instance
        // that is already a key in a hash map or set stops it from being found.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (numValue != null ? numValue.hashCode() : 0);
        return result;
    }
}
