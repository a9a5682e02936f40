package common.app.security.support.photopicker;

import android.view.MotionEvent;
import android.view.View;

import com.hikvision.security.support.takephoto.AccountPhotoPickerActivity;

/**
 * The shade behind the account photo picker's folder list: a touch while the list is open closes it.
 */
public class FolderDismissTouchListener implements View.OnTouchListener {

    public final AccountPhotoPickerActivity activity;

    public FolderDismissTouchListener(AccountPhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.folderExpanded) {
            AccountPhotoPickerActivity.toggleFolder(activity);
            return true;
        }
        return false;
    }
}
