/*
 * Lists the user's vouchers a page at a time through MallApi's coupon list call. onCreate wires
 * the pull-to-refresh frame to VoucherRefreshHandler and the adapter's load-more to
 * VoucherLoadListener, then loads page 1 behind a loading dialog. The page and refreshing fields
 * are the shared state: loadVouchers reads page, showVouchers and showError both begin with
 * finishLoading, and the static helpers let code outside the instance change the fields and start
 * a load.
 */
package com.hikvision.b2b.voucher;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.VoucherBean;

import app.account.AccountManager;
import app.binding.ActivityMineVoucherBinding;
import app.net.rx.RxSchedulers;
import app.shop.api.MallApi;
import app.ui.callbacks.toast.ToastUtils;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;
import voucher.ui.CloseActivityClickListener;
import voucher.ui.VoucherAdapter;
import voucher.ui.VoucherLoadListener;
import voucher.ui.VoucherRefreshHandler;

/**
 * 我的代金券: pages of the user's vouchers, pull to refresh and load more.
 */
public class MineVoucherActivity extends NewBaseActivity {

    /**
     * Number of items asked for per page.
     */
    public static final int PAGE_SIZE = 10;

    public ActivityMineVoucherBinding binding;
    public VoucherAdapter adapter;
    /**
     * 1-based page of the current or next request; showError steps it back by one after a failed
     * later page, so a retry asks for that same page again.
     */
    public int page = 1;
    /**
     * True while a pull-to-refresh is running; finishLoading clears it and ends the refresh
     * indicator.
     */
    public boolean refreshing;

    /**
     * Static entry points that change page or refreshing or start a load from outside the
     * instance. loadVouchers reads page when it runs, so any page change must come before reload.
     */
    public static void nextPage(MineVoucherActivity activity) {
        activity.page++;
    }

    public static void setPage(MineVoucherActivity activity, int page) {
        activity.page = page;
    }

    public static void setRefreshing(MineVoucherActivity activity, boolean refreshing) {
        activity.refreshing = refreshing;
    }

    public static void reload(MineVoucherActivity activity) {
        activity.loadVouchers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.b2b_activity_mine_voucher);
        binding.imgBack.setOnClickListener(new CloseActivityClickListener(this));

        // The header is registered twice: once as the frame's header view, and once as a UI
        // handler that receives the pull state changes.
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        binding.ptrFrameLayout.setHeaderView(header);
        binding.ptrFrameLayout.addPtrUIHandler(header);
        binding.ptrFrameLayout.setPtrHandler(new VoucherRefreshHandler(this));

        adapter = new VoucherAdapter(R.layout.b2b_item_voucher_b2b);
        adapter.setLoadMoreListener(new VoucherLoadListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The dialog shown here is dismissed by finishLoading, which runs on both the success and
        // the error path.
        showLoadingDialog();
        loadVouchers();
    }

    public void loadVouchers() {
        // The page is captured at request time, so the response is handled with the page it asked
        // for even if page changes before it arrives.
        final int requested = page;
        // Results go to showVouchers on the schedulers RxSchedulers applies. Errors go to
        // showError with the throwable's message, which can be null and then falls back to the
        // network error text.
        disposable.add(MallApi.INSTANCE.getService()
                .getNewCouponList(AccountManager.INSTANCE.getAuthorizationHeader(), requested, PAGE_SIZE)
                .compose(RxSchedulers.<VoucherBean>applySchedulers())
                .subscribe(bean -> showVouchers(bean, requested), error -> showError(error.getMessage())));
    }

    public void showVouchers(VoucherBean bean, int requested) {
        finishLoading();
        // Any code other than "0" counts as a failure, and so does a null body; showError then
        // gets the server message or null.
        if (bean == null || !"0".equals(bean.getCode())) {
            showError(bean == null ? null : bean.getMessage());
            return;
        }
        // Page 1 replaces the list, which is what a refresh needs. Later pages are appended, and a
        // null data list leaves the items unchanged.
        if (requested == 1) {
            adapter.setItems(bean.getData());
        } else if (bean.getData() != null) {
            adapter.addItems(bean.getData());
        }
        // Compares the page just loaded with the server's total page count. Page 3 of 3 shows the
        // end footer and page 2 of 3 keeps load-more active; a total of 0 also counts as the end.
        if (requested >= bean.getTotalPage()) {
            adapter.showLoadEnd();
        } else {
            adapter.showLoading();
        }
    }

    public void showError(String message) {
        finishLoading();
        // Only later pages roll back: after a failed page 3 request, page returns to 2 and the
        // footer offers a retry. A failed page 1 only shows the toast.
        if (page > 1) {
            page--;
            adapter.showRetryButton();
        }
        ToastUtils.showShort(this, TextUtils.isEmpty(message) ? getString(R.string.network_error) : message);
    }

    public void finishLoading() {
        dismissLoadingDialog();
        // The flag makes refreshComplete run only when a pull-to-refresh started the load, and
        // only once for it.
        if (refreshing) {
            refreshing = false;
            binding.ptrFrameLayout.refreshComplete();
        }
    }
}
