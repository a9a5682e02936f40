/*
 * Loads media into views with Glide: grid thumbnails are decoded as bitmaps, resized to a square
 * and center-cropped, while previews are fitted whole.
 */
package com.hikvision.photopicker.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picker's thumbnails and previews with Glide.
 */
public class ImageEngine {

    /**
     * resize is used for both width and height before the crop.
     */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).override(resize, resize).centerCrop().into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).fitCenter().into(imageView);
    }
}
