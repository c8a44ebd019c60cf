/*
 * Plain holder for a category row, with its table index and name.
 */
package com.zenrorio.smarthome.device.list.dto;

public class ModelCategoryRoom {



    /**
     * индекс таблицы
     */
    public Integer categoryId;
    /**
     * наименование категории
     */

    public String categoryName;

}
