/*
 * Group list entry that implements IGroupDev over public fields. getId maps to groupId, getDvsn
 * maps to groupSign, and isGroup is always true.
 */
package com.zenrorio.smarthome.device.list.dto;

public class ModelFullGroupRoom implements IGroupDev {

    /**
    *id подгрупп
    */

    public Long id;

    public Long roomId;

    public Integer groupType;

    public String groupNum;

    public Integer groupSign;

    public Long groupId;

    public ModelCommonPeripheralRoom commonPeripheral;


       @Override
       public void setCommonPeripheral(ModelCommonPeripheralRoom commonPeripheral) {
           this.commonPeripheral = commonPeripheral;
       }

       @Override
       public ModelCommonPeripheralRoom getCommonPeripheral() {
           return commonPeripheral;
       }

   @Override
   public Long getDbId() { return id; }

   /**
    * id группы
    **/

   @Override
   public Long getId() { return groupId; }

   @Override
   public Integer getDvsn() { return groupSign; }

   /**
    * Reads the name through commonPeripheral, so this throws NullPointerException until a
    * peripheral has been set.
    */
   @Override
   public String getName() { return commonPeripheral.name; }


    /**
     * Groups have no category here, so every caller of getCategory on a group receives null.
     */
    @Override
    public ModelCategoryRoom getCategory() { return null; }

    @Override
    public int getItemType() { return ITEM_TYPE_GROUP_DEV; }

    @Override
    public boolean isGroup() {
        return true;
    }
}
