package app.photopicker;

import android.view.MotionEvent;
import android.view.View;

import com.hikvision.security.support.takephoto.PhotoPickerActivity;

/**
 * Lets a touch on the photo area dismiss an open folder list.
 */
public class PhotoPickerTouchListener implements View.OnTouchListener {

    public final PhotoPickerActivity activity;

    public PhotoPickerTouchListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch while the folder list is open closes it and is consumed
        if (this.activity.folderListShown) {
            PhotoPickerActivity.triggerToggleFolder(this.activity);
            return true;
        }
        // Not consumed, so the touch is handled normally when no folder list is showing.
        return false;
    }
}
