/*
 * Success step of ImageDownloadTask, run on the UI thread: it shows a saved toast, then broadcasts
 * a media-scanner request with the file URI through the download task's activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.ui.callbacks.toast.ToastUtils;

import java.io.File;

public class MediaScanRunnable implements Runnable {

    public final ImageDownloadTask owner;
    public final File file;

    public MediaScanRunnable(ImageDownloadTask owner, File file) {

        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        ToastUtils.show("图片已保存");
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        owner.activity.sendBroadcast(intent);
    }
}
