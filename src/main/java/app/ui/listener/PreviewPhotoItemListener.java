/*
 * Item-tap handler on the photo preview list. Any position ends the screen with RESULT_OK, the
 * same way the close button does, and the tapped position is not passed back.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.ui.PreviewPhotoActivity;

import app.recycler.listener.OnItemClickListener;

public class PreviewPhotoItemListener implements OnItemClickListener {

    public final PreviewPhotoActivity activity;

    public PreviewPhotoItemListener(PreviewPhotoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
