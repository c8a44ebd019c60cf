package com.zenrorio.smarthome.room.view;

import android.content.Context;

/**
 * View для RecycleView, позволяющей установить фоновое изображение для комнаты.
 */

public interface IDisplayRcBackgroundRoom {

    Context getCurrentContext();

    /**
     * Receives the chosen background in string form.
     */
    void setRoomBackground(String backgroundString);

    void getPhotoFromCamera();

    void getPhotoFromGallery();


}
