/*
 * Shared key and value accessors that Attribute and GroupAttribute both implement; the key is
 * read-only.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

public interface IAttribute {
    Integer getAttrKey();
    String getStrAttrValue();
    void setStrAttrValue(String val);
    Integer getNumAttrValue();
    void setNumAttrValue(Integer val);
   }
