/*
 * Click handler that passes the list it was built with to the picker activity's showFolders, then
 * records the click with the analytics helper.
 */
package app.photopicker;

import android.view.View;

import com.hikvision.security.support.takephoto.PhotoPickerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PhotoPickerConfirmListener implements View.OnClickListener {

    public final PhotoPickerActivity activity;
    public final List photoList;

    public PhotoPickerConfirmListener(PhotoPickerActivity activity, List photoList) {
        this.activity = activity;
        // The list is kept as given, and the same list is passed to showFolders on every click.
        this.photoList = photoList;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        PhotoPickerActivity.showFolders(activity, photoList);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
