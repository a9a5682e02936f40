/*
 * Handles taps on dealer markers on the map. It reads the dealer bean stored in the marker's extra
 * info, clears the dealer panel's project list, makes that dealer the selectedDealer and shows its
 * details.
 */
package app.ui.listener;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.hikvision.security.support.bean.DeaLerListBean;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

public class DealerMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    public final PurchaseChannelsActivity activity;

    public DealerMarkerClickListener(PurchaseChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Each marker this listener serves must carry a Bundle holding a DeaLerListBean.DataBean
        // under the key "dataBean".
        DeaLerListBean.DataBean dataBean = (DeaLerListBean.DataBean) extraInfo.getSerializable("dataBean");
        dataBean.getCompanyName();

        activity.dealerPanel.clearProjectList();
        // Show the dealer detail panel
        activity.selectedDealer = dataBean;
        // selectedDealer is set first, so later actions such as dialing use the same dealer.
        activity.showDealerInfo(activity.selectedDealer);
        return false;
    }
}
