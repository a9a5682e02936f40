/*
 * Receives the media scanner's completion callback and writes an info log entry tagged
 * SingleMediaScanner.
 */
package app.picker.ui;

import android.util.Log;

import com.hikvision.photopicker.ui.MatisseActivity;

import com.hikvision.photopicker.internal.utils.MediaScanner;

/**
 * This class is used to listen for SingleMediaScanner
 *
 */
public class ScanFinishListener implements MediaScanner.ScanListener {

  public final MatisseActivity activity;

  public ScanFinishListener(MatisseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanFinish() {
    Log.i("SingleMediaScanner", "scan finish!");
  }

}
