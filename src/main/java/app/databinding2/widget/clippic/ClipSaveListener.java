/*
 * Saves the cropped image from a ClipPhotoActivity's clip layout as a JPEG file in the app
 * directory and starts its upload. The path is stored on the activity first. The file is then
 * prepared, the bitmap written with quality 100, and the stored path passed to uploadPhoto, so
 * each step reads the same value.
 */
package app.databinding2.widget.clippic;

import android.graphics.Bitmap;
import android.view.View;

import com.hikvision.security.support.widget.clippic.ClipPhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;

import app.ui.callbacks.toast.ToastUtils;
import media.ImageSaver;
import storage.FileUtils;
import storage.StoragePaths;

public class ClipSaveListener implements View.OnClickListener {

    public final ClipPhotoActivity activity;

    public ClipSaveListener(ClipPhotoActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The bitmap is taken outside the try block, so only the saving steps below are covered by
        // the IOException handler.
        Bitmap clipBitmap = activity.getClipLayout().getClipBitmap();
        try {
            long currentTime = System.currentTimeMillis();
            // The file name is the current millisecond count plus .jpg, placed under the app
            // directory path with the platform separator.
            activity.setSavedPath(new StringBuffer().append(StoragePaths.getAppDirPath())
                    .append(File.separator)
                    .append(currentTime)
                    .append(".jpg").toString());

            FileUtils.prepareFile(activity.getSavedPath());
            ImageSaver.saveBitmap(activity, activity.getSavedPath(), clipBitmap, 100);
            activity.uploadPhoto(activity.getSavedPath());
        } catch (IOException e) {
            // On IOException nothing is uploaded, the saved path is cleared and the user is told;
            // the click is still tracked.
            e.printStackTrace();
            activity.setSavedPath(null);
            ToastUtils.showToast("图片保存失败,请稍后重试!");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
