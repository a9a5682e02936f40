/*
 * Fills the profile order badges from the order count response.
 */
package app.mine;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.home.bean.OrderCountBean;

import app.net.rx.BaseObserver;
import app.ui.binding.MineBaseBinding;

public class OrderCountCallback extends BaseObserver<OrderCountBean> {
    public final MineFragment owner;

    public OrderCountCallback(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(BaseResponse<OrderCountBean> response) {
    }

    @Override
    public void onSuccess(BaseResponse<OrderCountBean> response) {
        // Only the response is null-checked; data is used directly below.
        if (response == null) return;
        OrderCountBean data = response.getData();
        // The fragment's binding is used directly, so the response must arrive while its view
        // exists.
        MineBaseBinding binding = owner.binding;
        // Argument order must match updateBadges: waiting payment, waiting shipment, shipped,
        // received, refunding.
        binding.orderEntry.updateBadges(data.getWaitPay(), data.getWaitSend(), data.getSendOut(), data.getReceived(), data.getWaitToRefunding());
    }
}
