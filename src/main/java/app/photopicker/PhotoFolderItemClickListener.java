/*
 * Handles a tap on a photo folder row. It makes that folder the only selected one, refills the
 * activity's photo list and grid with the folder's photos, shows the folder's name, and toggles
 * the folder panel.
 */
package app.photopicker;

import android.view.View;
import android.widget.AdapterView;

import com.hikvision.security.support.takephoto.PhotoFolder;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PhotoFolderItemClickListener implements AdapterView.OnItemClickListener {

    public final PhotoPickerActivity activity;
    public final List folderList;

    public PhotoFolderItemClickListener(PhotoPickerActivity activity, List folderList) {
        this.activity = activity;
        this.folderList = folderList;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        PhotoFolderItemClickListener holder = this;

        // Every flag is cleared first, so exactly one folder stays marked as selected.
        for (PhotoFolder folder : (List<PhotoFolder>) holder.folderList) {
            folder.setIsSelected(false);
        }

        // The clicked position indexes folderList directly, so the adapter rows must follow the
        // list order.
        PhotoFolder selectedFolder = (PhotoFolder) holder.folderList.get(i);
        selectedFolder.setIsSelected(true);

        PhotoPickerActivity.getFolderAdapter(holder.activity).notifyDataSetChanged();

        // The activity's list object is kept and only its contents change: it is emptied, then
        // filled from the chosen folder.
        PhotoPickerActivity.getPhotos(holder.activity).clear();
        PhotoPickerActivity.getPhotos(holder.activity).addAll(selectedFolder.getPhotoList());

        PhotoPickerActivity.getPhotoAdapter(holder.activity).setPhotoList(((PhotoFolder) holder.folderList.get(i)).photoList);
        PhotoPickerActivity.getFolderText(holder.activity).setText(selectedFolder.getName());
        PhotoPickerActivity.triggerToggleFolder(holder.activity);
        // The click is reported to the analytics helper after the UI has been updated.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
