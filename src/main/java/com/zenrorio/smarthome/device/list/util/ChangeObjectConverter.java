/*
 * Builds a ChangeObject from an Opportunity, copying its ZCL id and sending the first parameter,
 * as a string, as the attribute value, with numAttrValue fixed at 1.
 */
package com.zenrorio.smarthome.device.list.util;

import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

public class ChangeObjectConverter {

  public static ChangeObject converterFromOpportunity(Opportunity opportunity, int id, int objectType, int key){
    ChangeObject changeObject = new ChangeObject();
    changeObject.setObjectId(id);
    changeObject.setZclId(opportunity.getZclId());
    changeObject.setType(objectType);
    // Any exception while reading the first parameter, such as from an empty or null params list,
    // falls back to the string "0".
    try {
      changeObject.setStrAttrValue(String.valueOf(opportunity.getParams().get(0)));
    }catch (Exception e){
       changeObject.setStrAttrValue(String.valueOf(0));
    }
    changeObject.setAttrKey(key);
    changeObject.setNumAttrValue(1);
    return changeObject;
  }
}
