/*
 * Gets a room background picture from the camera or the gallery, copies it into a "room_photos"
 * folder under the app's files directory, and builds Picasso requests that load such a file or a
 * drawable. A fragment calls checkAction, which either asks for the needed permission or starts
 * the camera or picker for a result. The result from that screen is passed to onActivityResult
 * with the same request codes. It saves the picture on an io thread and hands the file path or the
 * error to the IEditRoomView on the main thread. The static setPicture methods stand apart and
 * share only the resize rule.
 */
package com.zenrorio.smarthome.utils.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenrorio.smarthome.room.view.IEditRoomView;
import com.zenrorio.smarthome.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Room background photos: takes one from the camera or the gallery into the app's files,
 * and loads a photo file or a picture resource for an image view.
 */
public class RoomPhotoUtils {

    private static final String TAG = "Test";

    /**
     * Values for checkAction's action; any other value is checked as a storage request and then
     * starts nothing.
     */
    public static final int ACTION_CAMERA = 1;
    public static final int ACTION_GALLERY = 2;

    /**
     * The hosting fragment gets 168 back in its permission result and 169 or 170 in its activity
     * result, and onActivityResult tells camera from gallery by the latter two.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 168;
    public static final int REQUEST_CODE_CAMERA = 169;
    public static final int REQUEST_CODE_GALLERY = 170;

    /**
     * The request is returned without a target, so the caller chooses where the picture goes.
     */
    public static RequestCreator setPicture(String photoPath, int width, int height) {
        return resize(Picasso.get().load(new File(photoPath)), width, height);
    }

    public static RequestCreator setPicture(int drawableId, int width, int height) {
        return resize(Picasso.get().load(drawableId), width, height);
    }

    /**
     * Picasso allows centerCrop only after a positive resize, so both are applied together or not
     * at all; e.g. 300x200 crops to exactly that size, while 0x200 loads the picture at its own
     * size.
     */
    private static RequestCreator resize(RequestCreator requestCreator, int width, int height) {
        if (width > 0 && height > 0) {
            requestCreator.resize(width, height).centerCrop();
        }
        return requestCreator;
    }

    /**
     * @param action 1 - camera, 2 - gallery; asks for the permissions first (answer with request code 168)
     */
    public void checkAction(Fragment fragment, int action) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The camera needs CAMERA; every other action is treated as gallery and needs
        // READ_EXTERNAL_STORAGE.
        String permission = action == ACTION_CAMERA ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is started after asking; the camera or picker opens only on a call made once
            // the permission is granted.
            fragment.requestPermissions(new String[]{permission}, REQUEST_CODE_PERMISSIONS);
            return;
        }
        if (action == ACTION_CAMERA) {
            fragment.startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
        } else if (action == ACTION_GALLERY) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }
    }

    /**
     * Saves the photo taken or picked into the app's files and gives its path to the view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, IEditRoomView view) {
        // A cancelled pick, an empty result or a screen that is already gone ends here without
        // touching the view.
        if (resultCode != Activity.RESULT_OK || data == null || view.getActivity() == null) {
            return;
        }
        // The background save captures the application context, not the activity.
        Context context = view.getActivity().getApplicationContext();
        Observable<String> save;
        if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null) {
            // With no output file given, the camera app returns its picture as a Bitmap in the
            // "data" extra, which saveBitmap writes as JPEG at quality 90.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            save = Observable.fromCallable(() -> saveBitmap(context, bitmap));
        } else if (requestCode == REQUEST_CODE_GALLERY && data.getData() != null) {
            Uri uri = data.getData();
            save = Observable.fromCallable(() -> saveUri(context, uri));
        } else {
            return;
        }
        // Progress is turned on before the io-thread save starts and turned off in both the
        // success and the error callback, both of which run on the main thread.
        view.showPhotoLoadProgress(true);
        save.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    view.showPhotoLoadProgress(false);
                    view.setUserPhotoPath(path);
                }, throwable -> {
                    Log.e(TAG, "room photo save error: " + throwable);
                    view.showPhotoLoadProgress(false);
                    Utils.showErrorToast(throwable);
                });
    }

    private static File newPhotoFile(Context context) {
        File dir = new File(context.getFilesDir(), "room_photos");
        // A folder that can't be made is only logged; opening the FileOutputStream inside it then
        // throws, and the save ends in the error callback.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "room photo folder is not made");
        }
        return new File(dir, "room_" + System.currentTimeMillis() + ".jpg");
    }

    private static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = newPhotoFile(context);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private static String saveUri(Context context, Uri uri) throws IOException {
        File file = newPhotoFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // try-with-resources accepts a null resource and skips closing it; this check turns a
            // provider that gives no stream into an IOException.
            if (in == null) {
                throw new IOException("no photo at " + uri);
            }
            // Copies in 8 KB chunks until read returns -1, writing only the bytes each read
            // filled.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
        return file.getAbsolutePath();
    }
}
