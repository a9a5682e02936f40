/*
 * Routes taps on a scale row of the detail activity. A tap on the header title loads that scale's
 * orders with its id and position; any other tap opens a dialog chosen by the scale's prize type.
 */
package app.reward.detail.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.recycler.listener.OnItemClickListener;

public class PrizeItemClickListener implements OnItemClickListener {
    public final SelriRioDetailActivity activity;

    public PrizeItemClickListener(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        if (view.getId() == R.id.order_list_header_title) {
            SelriRioDetailActivity.loadOrdersFor(activity, SelriRioDetailActivity.getScaleList(activity).get(position).getId(), position);
        } else {
            // Prize type 0 opens the scale dialog and type 1 the order dialog; any other type does
            // nothing. Each branch looks up the same row in the activity's scale list by position.
            if (SelriRioDetailActivity.getScaleList(activity).get(position).getPrizeType() == 0) {
                SelriRioDetailActivity.showScaleDialogFor(activity, SelriRioDetailActivity.getScaleList(activity).get(position).getId());
            } else if (1 == SelriRioDetailActivity.getScaleList(activity).get(position).getPrizeType()) {
                SelriRioDetailActivity.showOrderDialogFor(activity, SelriRioDetailActivity.getScaleList(activity).get(position).getId());
            }
        }
    }
}
