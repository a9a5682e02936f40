/*
 * Hands a click on the picker's folder title to the activity's static showFolderList, together
 * with the folder list given at construction, then reports the click to the Sensors Data analytics
 * helper.
 */
package common.app.security.support.photopicker;

import android.view.View;

import com.hikvision.security.support.takephoto.AccountPhotoPickerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * The folder title of the account photo picker: opens (or closes) the list of the loaded folders.
 */
public class FolderTitleClickListener implements View.OnClickListener {

    public final AccountPhotoPickerActivity activity;
    /**
     * Raw List kept by reference, so changes made to that list later are seen on the next click.
     */
    public final List folders;

    public FolderTitleClickListener(AccountPhotoPickerActivity activity, List folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        AccountPhotoPickerActivity.showFolderList(activity, folders);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
