/*
 * One item listener serves several child views of a dealer row. It first records the tapped dealer
 * as the activity's selectedDealer, then branches on the clicked view's id to re-centre the map,
 * show the route dialog, or open that dealer's details.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.DeaLerListBean;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

import app.recycler.listener.OnItemClickListener;

public class DealerListItemClickListener implements OnItemClickListener {

    public final PurchaseChannelsActivity activity;

    public DealerListItemClickListener(PurchaseChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        final PurchaseChannelsActivity thiz = this.activity;
        // Set before the switch, so every branch, and dialogs opened from it, see the tapped
        // dealer.
        thiz.selectedDealer = (DeaLerListBean.DataBean) thiz.dealerList.get(position);

        switch (view.getId()) {
            case R.id.rlDealer:
                // Moves to the stored current coordinates, which the location listener updates on
                // each fix, not to the dealer's own position.
                thiz.moveMapTo(thiz.currentLatitude, thiz.currentLongitude);
                break;
            case R.id.iv_nav:
                thiz.showRouteDialog();
                break;
            case R.id.rl_adapter:
                // The panel's project list is cleared before the new dealer's info is shown.
                thiz.dealerPanel.clearProjectList();
                thiz.showDealerInfo(thiz.selectedDealer);
                break;
            default:
                break;
        }
    }
}
