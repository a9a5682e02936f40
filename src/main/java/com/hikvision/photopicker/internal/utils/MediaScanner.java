package com.hikvision.photopicker.internal.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to add one new file, and reports when it is done.
 */
public class MediaScanner {

    public interface ScanListener {
        void onScanFinish();
    }

    public MediaScanner(Context context, String path, ScanListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, (scannedPath, uri) -> {
            if (listener != null) {
                listener.onScanFinish();
            }
        });
    }
}
