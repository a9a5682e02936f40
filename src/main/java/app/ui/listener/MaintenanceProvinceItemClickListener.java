/*
 * Handles taps on the province list of the maintenance point screen. Choosing a province moves the
 * selection flag to it, reloads the branch list from that province's branches, closes the province
 * popup, and retitles the screen with the province name and its number in parentheses.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.MaintenancePointBean;
import com.hikvision.security.support.ui.MaintenancePointActivity;

import app.recycler.listener.OnItemClickListener;

public class MaintenanceProvinceItemClickListener implements OnItemClickListener {
    public final MaintenancePointActivity activity;

    public MaintenanceProvinceItemClickListener(MaintenancePointActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(@NonNull View view, int position) {
        // Tapping the province that is already selected does nothing, so the popup stays open and
        // the lists are not rebuilt.
        if (!activity.list.get(position).isSelect()) {
            activity.list
                    .get(activity.provincePosition).setSelect(false);
            activity.list.get(position).setSelect(true);

            activity.provincePosition = position;

            activity.proviceAdapter.notifyDataSetChanged();
            activity.branches.clear();
            activity.branches
                    .addAll(activity.list.get(position).getTServiceBranch());
            activity.branchAdapter.notifyDataSetChanged();

            activity.provincePopup.dismiss();

            StringBuffer buffer = new StringBuffer();
            // Example: a province named X with number 12 gives the title "X (12)".
            buffer.append(activity.list.get(position).getProvinceName())
                    .append(" (")
                    .append(activity.list.get(position).getProvinceNum())
                    .append(")");
            activity.tv_title.setText(buffer.toString());
        }
    }
}
