/*
 * Keeps the dealer list in step with the Baidu map, so that tapping a dealer's marker marks that
 * dealer as the selected one. The marker's extra bundle holds a serialized dealer under the key
 * "dataBean". That dealer is matched against the adapter's data by merchant number, and the list
 * is then redrawn.
 */
package account.ui

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Marker
import com.hikvision.security.support.account.ui.SelectDealerActivity
import com.hikvision.security.support.bean.DealerAddressBean

class DealerMarkerClickListener(val dealerActivity: SelectDealerActivity) : BaiduMap
.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val dataBean = marker.extraInfo.getSerializable("dataBean") as DealerAddressBean
        // Only the dealer behind the clicked marker stays selected
        for (bean in dealerActivity.mDealerListAdapter.getmData()) {
            bean.isSelected = dataBean.merchantNo == bean.merchantNo
        }
        dealerActivity.mDealerListAdapter.notifyDataSetChanged()
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs after the list update.
        return false
    }
}
