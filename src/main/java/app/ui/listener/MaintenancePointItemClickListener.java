/*
 * Item click listener for the maintenance point list. Tapping the phone icon calls that point's
 * number; any other part of the row opens the point's detail screen.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MaintenancePointActivity;

import app.recycler.listener.OnItemClickListener;

public class MaintenancePointItemClickListener implements OnItemClickListener {

    public final MaintenancePointActivity activity;

    public MaintenancePointItemClickListener(MaintenancePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        switch (view.getId()) {
            // Only this id leads to a call; both calls receive the row position, not a bean.
            case R.id.ivRepairPhone:
                activity.callPhone(position);
                break;
            case R.id.rlRepairPoint:
            // Any other id, including rlRepairPoint, falls through to the detail screen, so new
            // clickable child views open the detail by default.
            default:
                activity.intentToDetail(position);
                break;
        }
    }

}
