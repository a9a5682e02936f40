package com.hikvision.listener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * image download listener.
 */
public interface OnLoadImageListener {

    /**
     * on load image complete
     * @param imageUri imageURL
     * @param view container view.
     * @param loadedImage Bitmap
     */
    void onLoadComplete(String imageUri, View view, Bitmap loadedImage);
}
