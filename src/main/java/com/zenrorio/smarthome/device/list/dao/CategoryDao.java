/*
 * Declares the category operations that CategoryDao_Impl carries out: updating a Category row,
 * icons for a category and device type, the category rows for one device, and every category.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.DeviceIconDTO;
import com.zenrorio.smarthome.device.list.model.ModelCategory;
import com.zenrorio.smarthome.device.list.entity.Directories.Category;

import io.reactivex.Maybe;

import java.util.List;

public abstract class CategoryDao {

    /**
     * The implementation returns how many rows the update changed.
     */
    public abstract int updateCategories(Category category);

    //список иконок для категории с фильтрацией по типу
    public abstract List<DeviceIconDTO> getIconsForCategory(int categoryId, int dvtpNum);


    public abstract Maybe<List<ModelCategory>> getJustListCategory(int devId, String receiverId);

    public abstract List<Category> getFullListCategories();
}
