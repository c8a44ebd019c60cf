package com.zenrorio.smarthome.room.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Callbacks for a screen that takes a photo from gallery or camera, previews it, and gates its
 * action button on complete input.
 */
public interface IEditRoomView {

    /**
     * Get current activity context.
     */
    Activity getActivity();

    /**
     * Set the photo from gallery to the view.
     *
     * @param bitmap photo content
     */
    void setPhotoBitmap(Bitmap bitmap);

    /**
     * Get photo preview surface.
     *
     * @return photo preview surface.
     */
    ImageView getPhotoPreviewView();

    /**
     * Set the photo path from camera.
     *
     * @param cameraPicturePath photo path
     */
    void setUserPhotoPath(String cameraPicturePath);

    /**
     * Show photo preview surface.
     *
     * @param show true  - show; false  - hide.
     */
    void showPhotoPreview(boolean show);

    /**
     * Check if all info is set for user to add device
     */
    void checkActionButtonState();

    /**
     * Change device add button state for action bar
     *
     * @param enabled true(enable button) or false(disable button)
     */
    void enableActionButton(boolean enabled);

    /**
     * Shows or hides a progress indicator while a photo is loading.
     */
    void showPhotoLoadProgress(boolean isShow);
}
