package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.MaintenancePointBean;
import com.hikvision.security.support.ui.MaintenancePointActivity;

import app.recycler.listener.OnItemClickListener;

/**
 * Switches the selected province, reloads its branches and updates the title.
 */
public class MaintenancePointItemClickListener2 implements OnItemClickListener {
    public final MaintenancePointActivity activity;

    public MaintenancePointItemClickListener2(MaintenancePointActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(@NonNull View view, int position) {
        // Tapping the already selected province does nothing, so the list and popup stay as they
        // are.
        if (!MaintenancePointActivity.getProvinces(activity).get(position).isSelect()) {
            // Clears the old selection first; the stored index must point at a valid province or
            // this throws.
            MaintenancePointActivity.getProvinces(activity)
                    .get(MaintenancePointActivity.getSelectedIndex(activity)).setSelect(false);
            MaintenancePointActivity.getProvinces(activity).get(position).setSelect(true);

            // The stored index must follow the flag change so the next tap clears the right item.
            MaintenancePointActivity.setSelectedIndex(activity, position);

            MaintenancePointActivity.getProvinceAdapter(activity).notifyDataSetChanged();
            // Branches are replaced in place because the branch adapter holds this same list.
            MaintenancePointActivity.getBranches(activity).clear();
            MaintenancePointActivity.getBranches(activity)
                    .addAll(MaintenancePointActivity.getProvinces(activity).get(position).getTServiceBranch());
            MaintenancePointActivity.getBranchAdapter(activity).notifyDataSetChanged();

            MaintenancePointActivity.getProvincePopup(activity).dismiss();

            StringBuffer buffer = new StringBuffer();
            // Title reads as name plus count in brackets, e.g. a province with 12 points shows
            // "Name (12)".
            buffer.append(MaintenancePointActivity.getProvinces(activity).get(position).getProvinceName())
                    .append(" (")
                    .append(MaintenancePointActivity.getProvinces(activity).get(position).getProvinceNum())
                    .append(")");
            MaintenancePointActivity.getTitleView(activity).setText(buffer.toString());
        }
    }
}
