/*
 * Keeps a single selected district in the activity's regions list. It clears the previous
 * selection, marks the clicked row and redraws only the rows that changed.
 */
package app.address.select.ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.listener.OnItemClickListener;

import com.dalsabex.address.add.b2b.SelectDistrictActivity;

public class DistrictItemClickListener implements OnItemClickListener {
    public final SelectDistrictActivity activity;

    public DistrictItemClickListener(SelectDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View v, int position) {
        // A negative selectedIndex means nothing is selected yet. Example: selectedIndex 2 and a
        // click on 5 clears row 2, marks row 5, redraws both and stores 5. Clicking the row
        // already selected changes nothing.
        if (activity.selectedIndex >= 0) {
            if (!activity.regions.get(position).isSelect()) {
                activity.regions.get(activity.selectedIndex).setSelect(false);
                activity.adapter.notifyItemChanged(activity.selectedIndex);
                activity.regions.get(position).setSelect(true);
                activity.adapter.notifyItemChanged(position);
            }
        } else {
            activity.regions.get(position).setSelect(true);
            activity.adapter.notifyItemChanged(position);
        }
        // Runs in every branch, so the stored index always follows the last click.
        activity.selectedIndex = position;
    }
}
