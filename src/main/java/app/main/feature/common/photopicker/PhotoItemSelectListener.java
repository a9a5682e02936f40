/*
 * Handles a tap in the photo grid through the picker activity's static accessors. Unless the
 * select mode is 1, the tap goes to showErrorAndFinish with the photo's path. Otherwise the
 * photo's select flag and the activity's shared selected-path list change together, the cell is
 * redrawn, and the confirm and preview controls follow the new count.
 */
package app.main.feature.common.photopicker;

import android.view.View;
import android.widget.Toast;

import com.hikvision.security.support.takephoto.Photo;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;

import java.util.ArrayList;

import common.app.security.support.photopicker.PhotoAdapter;

/**
 * A tap on a photo: in single mode it goes to clipping; in multiple mode it toggles the photo in
 * the selected paths (up to the maximum) and updates the confirm and preview buttons.
 */
public class PhotoItemSelectListener implements PhotoAdapter.OnPhotoSelectListener {

    private final PhotoPickerActivity activity;

    public PhotoItemSelectListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(Photo photo, int position) {
        if (PhotoPickerActivity.getSelectMode(activity) != 1) {
            PhotoPickerActivity.showErrorAndFinish(activity, photo.getPath());
            return;
        }
        ArrayList<String> selectedPaths = PhotoPickerActivity.getSelectedPaths(activity);
        int maxNum = PhotoPickerActivity.getMaxNum(activity);
        if (photo.isSelect()) {
            photo.setSelect(false);
            // Removes by path value, keeping the list in step with the flag.
            selectedPaths.remove(photo.getPath());
        } else if (selectedPaths.size() >= maxNum) {
            // A full list rejects the tap before anything changes, so the flag, the list and the
            // buttons all stay as they were.
            Toast.makeText(activity, "最多只能选择" + maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            photo.setSelect(true);
            selectedPaths.add(photo.getPath());
        }
        PhotoPickerActivity.getPhotoAdapter(activity).notifyItemChanged(position);
        int count = selectedPaths.size();
        // With maxNum 9 and three picked, the label reads 確定(3/9); at zero no count is shown.
        PhotoPickerActivity.getConfirmButton(activity).setText(count == 0 ? "确定" : "确定(" + count + "/" + maxNum + ")");
        PhotoPickerActivity.getConfirmButton(activity).setEnabled(count > 0);
        PhotoPickerActivity.getPreviewText(activity).setEnabled(count > 0);
        PhotoPickerActivity.getPreviewText(activity).setVisibility(View.VISIBLE);
    }
}
