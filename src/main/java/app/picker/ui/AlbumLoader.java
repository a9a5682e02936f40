package app.picker.ui;

import android.database.Cursor;

import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.ui.MatisseActivity;

import app.main.picker.internal.entity.SelectionSpec;
import app.main.picker.internal.model.collection.AlbumCollection;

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
    cursor.moveToPosition(MatisseActivity.getSelectionState(activity).getCurrentSelection());
    MatisseActivity.getAlbumCollection(activity).setSelection(activity,
        MatisseActivity.getSelectionState(activity).getCurrentSelection());
    Album album = Album.valueOf(cursor);
    if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
      album.addCaptureCount();
    }
    MatisseActivity.onAlbumSelected(activity, album);
  }

}
