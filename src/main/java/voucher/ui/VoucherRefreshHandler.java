/*
 * Pull-to-refresh handler for the voucher activity. A refresh is allowed only when the content can
 * be pulled down according to the library's default check. Starting one marks the activity as
 * refreshing, resets it to page 1 and reloads.
 */
package voucher.ui;

import android.view.View;

import com.hikvision.b2b.voucher.MineVoucherActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class VoucherRefreshHandler implements PtrHandler {

    public final MineVoucherActivity activity;

    public VoucherRefreshHandler(MineVoucherActivity activity) {
        this.activity = activity;
    }

    @Override public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                               View content,
                                               View footer) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, footer);
    }

    @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // The flag and page are set before reload, so the reload requests page 1 in refresh mode.
        MineVoucherActivity.setRefreshing(activity, true);
        MineVoucherActivity.setPage(activity, 1);
        MineVoucherActivity.reload(activity);
    }

}
