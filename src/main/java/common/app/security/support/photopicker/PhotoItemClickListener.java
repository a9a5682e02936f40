package common.app.security.support.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hikvision.security.support.takephoto.AccountPhotoPickerActivity;
import com.hikvision.security.support.takephoto.Photo;

import java.util.ArrayList;

/**
 * A tap on a photo of the account photo picker: in single mode the photo's path goes back to the
 * caller as "photoUrl"; in multiple mode the photo is marked (up to the maximum) and the confirm and
 * preview buttons follow the count.
 */
public class PhotoItemClickListener implements PhotoAdapter.OnPhotoSelectListener {

    public final AccountPhotoPickerActivity activity;

    public PhotoItemClickListener(AccountPhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(Photo photo, int position) {
        if (AccountPhotoPickerActivity.getPickMode(activity) != 1) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("photoUrl", photo.getPath()));
            activity.finish();
            return;
        }
        ArrayList<String> paths = AccountPhotoPickerActivity.getSelectedPaths(activity);
        int maxNum = AccountPhotoPickerActivity.getMaxNum(activity);
        if (photo.isSelect()) {
            photo.setSelect(false);
            paths.remove(photo.getPath());
        } else if (paths.size() >= maxNum) {
            Toast.makeText(activity, "最多只能选择" + maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            photo.setSelect(true);
            paths.add(photo.getPath());
        }
        AccountPhotoPickerActivity.getPhotoAdapter(activity).notifyItemChanged(position);
        int count = paths.size();
        AccountPhotoPickerActivity.getConfirmButton(activity).setText(count == 0 ? "确定" : "确定(" + count + "/" + maxNum + ")");
        AccountPhotoPickerActivity.getConfirmButton(activity).setEnabled(count > 0);
        AccountPhotoPickerActivity.getPreviewText(activity).setEnabled(count > 0);
        AccountPhotoPickerActivity.getPreviewText(activity).setVisibility(View.VISIBLE);
    }
}
