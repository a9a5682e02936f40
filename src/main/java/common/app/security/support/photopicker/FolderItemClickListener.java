/*
 * Handles a tap on a folder row in the account photo picker. It moves the selection mark to the
 * tapped folder and swaps the picker's shared photo list for that folder's photos. It then shows
 * the folder name and closes the folder list, all through the activity's static accessors. The
 * marks only show if the folder adapter holds these same PhotoFolder objects, since it is merely
 * refreshed.
 */
package common.app.security.support.photopicker;

import android.view.View;
import android.widget.AdapterView;

import com.hikvision.security.support.takephoto.AccountPhotoPickerActivity;
import com.hikvision.security.support.takephoto.PhotoFolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * A folder row of the account photo picker: marks that folder, shows its photos and closes the list.
 */
public class FolderItemClickListener implements AdapterView.OnItemClickListener {

    public final AccountPhotoPickerActivity activity;
    public final List folders;

    public FolderItemClickListener(AccountPhotoPickerActivity activity, List folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clearing every flag first leaves exactly one folder marked.
        for (PhotoFolder folder : (List<PhotoFolder>) folders) {
            folder.setIsSelected(false);
        }
        PhotoFolder selected = (PhotoFolder) folders.get(i);
        selected.setIsSelected(true);
        AccountPhotoPickerActivity.getFolderAdapter(activity).notifyDataSetChanged();
        // The list is cleared and refilled in place, and the adapter gets that same list object
        // back.
        AccountPhotoPickerActivity.getPhotos(activity).clear();
        AccountPhotoPickerActivity.getPhotos(activity).addAll(selected.getPhotoList());
        AccountPhotoPickerActivity.getPhotoAdapter(activity).setPhotoList(AccountPhotoPickerActivity.getPhotos(activity));
        AccountPhotoPickerActivity.getFolderText(activity).setText(selected.getName());
        AccountPhotoPickerActivity.toggleFolder(activity);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
