/*
 * Restores the album the user had selected once the album cursor is available. It moves the cursor
 * to the stored index, shows that index in the album switcher, reads that row as an Album and
 * hands it to the activity for display.
 */
package app.picker.ui;

import android.database.Cursor;

import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.ui.MatisseActivity;

import com.hikvision.photopicker.internal.entity.SelectionSpec;
import com.hikvision.photopicker.internal.model.AlbumCollection;

/**
 * This class is used to load the currently selected album data
 *
 */
public class AlbumLoader implements Runnable {

  public final MatisseActivity activity;
  public final Cursor cursor;

  public AlbumLoader(MatisseActivity activity, Cursor cursor) {
    this.activity = activity;
    this.cursor = cursor;
  }

  @Override
  public void run() {
    cursor.moveToPosition(MatisseActivity.getAlbumCollection(activity).getCurrentSelection());
    MatisseActivity.getAlbumSwitcher(activity).setSelection(activity,
        MatisseActivity.getAlbumCollection(activity).getCurrentSelection());
    Album album = Album.valueOf(cursor);
    // Only the all-media album gets an extra capture entry, and only when capture is enabled in
    // the shared selection spec.
    if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
      album.addCaptureCount();
    }
    MatisseActivity.showAlbum(activity, album);
  }

}
