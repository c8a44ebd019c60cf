package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = Category.TABLE_NAME)
public class Category {
    public static final String TABLE_NAME = "Category";
    @PrimaryKey
    public Integer id;
    public String name;

    public Category(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
