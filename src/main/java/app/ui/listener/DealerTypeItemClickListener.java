/*
 * Single-choice selector for dealer types. Tapping an unselected type marks only it as selected,
 * stores its type, starts a DealerListTask for the current city and coordinates, and redraws the
 * type list. Tapping the type that is already selected does nothing.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.DeaLerTypeBean;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

import app.recycler.listener.OnItemClickListener;

public class DealerTypeItemClickListener implements OnItemClickListener {

    public final PurchaseChannelsActivity activity;

    public DealerTypeItemClickListener(PurchaseChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        // Example: if type 0 is selected and type 1 is tapped, the loop clears 0, selects 1 and
        // queries once; tapping 1 again skips everything.
        if (!((DeaLerTypeBean) activity.dealerTypes.get(position)).isSelect()) {
            // The loop visits every entry, so exactly one stays selected and the task starts once,
            // at i == position.
            for (int i = 0; i < activity.dealerTypes.size(); i++) {
                if (i == position) {
                    ((DeaLerTypeBean) activity.dealerTypes.get(i)).setSelect(true);
                    // selectedDealerType is stored before the task starts, so later queries, such
                    // as those from reverse geocoding, reuse the chosen type.
                    activity.selectedDealerType = ((DeaLerTypeBean) activity.dealerTypes.get(position)).getType();
                    activity.new DealerListTask(activity.selectedDealerType,
                            activity.city,
                            activity.currentLatitude,
                            activity.currentLongitude).executeParallel();
                } else {
                    ((DeaLerTypeBean) activity.dealerTypes.get(i)).setSelect(false);
                }
            }
            // One notify after the loop redraws every entry's new selection state.
            activity.dealerTypeAdapter.notifyDataSetChanged();
        }
    }
}
