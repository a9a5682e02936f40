/*
 * Starts the camera app so that it writes into a newly named JPEG, and remembers that file's uri
 * and path. The capture strategy must be set before capture, because it picks the folder (public
 * pictures or the app's own) and the FileProvider authority. Each capture replaces the path and
 * the uri, so the getters describe the latest capture and return null before the first one.
 */
package com.hikvision.photopicker.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hikvision.photopicker.internal.entity.CaptureStrategy;

import java.io.File;

/**
 * Takes a picture with the camera app into a new file that the capture strategy's FileProvider
 * shares; getUri and getPath tell where it went.
 */
public class MediaCapture {

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private Uri uri;
    private String path;

    public MediaCapture(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        this.captureStrategy = strategy;
    }

    public void capture(Context context, int requestCode) {
        File dir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name comes from the current time in milliseconds: "IMG_", then that number, then
        // ".jpg".
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the file through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
