/*
 * List row contract; getItemType returns one of the three constants, which tells the adapter how
 * to draw the row.
 */
package com.zenrorio.smarthome.scripts.dto;

public interface IScriptListItem {

    int ITEM_TYPE_HEADER = 0;
    int ITEM_TYPE_SCRIPT = 1;
    int ITEM_TYPE_TEMPLATE = 2;

    String getName();

    int getItemType();

}
