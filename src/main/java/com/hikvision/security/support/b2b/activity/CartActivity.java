/*
 * Shows the user's cart entries in a pull-to-refresh list and reloads them on every onResume. The
 * load runs as an Rx chain: CartPageEmitter and CartPageParser run on the io scheduler, and
 * CartBeanConsumer or CartPageErrorConsumer run on the main thread, each given this activity.
 * showCart puts the result on screen and stores cartList. openCartList and checkoutCart then look
 * up an adapter position in cartList. The loading flag tells a pull-to-refresh apart from a first
 * load, and stopRefresh is the one place that clears it.
 */
package com.hikvision.security.support.b2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CartBean;
import com.hikvision.security.support.event.RefreshCartEvent;

import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.router.ARouterKt;
import app.apply.image.CartAdapter;
import app.module.mall.shop.cart.callback.CartBackListener;
import app.module.mall.shop.cart.callback.CartBeanConsumer;
import app.module.mall.shop.cart.callback.CartConfirmListener;
import app.module.mall.shop.cart.callback.CartItemClickListener;
import app.module.mall.shop.cart.callback.CartPageEmitter;
import app.module.mall.shop.cart.callback.CartPageErrorConsumer;
import app.module.mall.shop.cart.callback.CartPageParser;
import app.module.mall.shop.cart.callback.CartPartialConfirmListener;
import app.module.mall.shop.cart.callback.CartRefreshHandler;
import app.log.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */
@Route(path = "/home/B2B_CartActivity")
public class CartActivity extends NewBaseActivity {

    public RecyclerView recyclerView;
    public CartAdapter adapter;
    public PtrFrameLayout ptrFrameLayout;
    public LinearLayout loadingView;
    /**
     * When true, loadCart leaves the full-screen loading view hidden, because the pull-to-refresh
     * header is already showing progress.
     */
    public boolean loading;//是否正在下拉刷新
    /**
     * Holds the data list from the last load that had entries. Positions given to openCartList and
     * checkoutCart are read against this list, so it has to stay in step with the adapter's items.
     */
    public List<CartBean.DataBean> cartList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        initViews();
        initAdapter();
        initRefresh();
        Logger.tag("ogami")
                .info("CartActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that coming back to this page from any other
        // page shows the current cart.
        loadCart();
    }

    public final void openSearch() {
        ARouterKt.navigate("/b2b/search_b2b_product_activity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posted for every key, not only back, before the default handling. CartListActivity
        // subscribes to this event and reloads.
        EventBus.getDefault().post(new RefreshCartEvent());
        return super.onKeyDown(keyCode, event);
    }

    public final void initRefresh() {
        PtrHandler handler = new CartRefreshHandler(this);
        PtrDefaultHeader defaultHeader = new PtrDefaultHeader(this);
        // Keeps the refresh header on screen for at least 1500 ms, even when the load finishes
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500);
        ptrFrameLayout.setHeaderView(defaultHeader);
        ptrFrameLayout.addPtrUIHandler(defaultHeader);
        ptrFrameLayout.setPtrHandler(handler);
    }


    public final void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        ptrFrameLayout = findViewById(R.id.ptrFrameLayout);
        loadingView = findViewById(R.id.loading);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        findViewById(R.id.img_back).setOnClickListener(new CartBackListener(this));
    }

    public final void initAdapter() {
        adapter = new CartAdapter(R.layout.item_cart, this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CartItemClickListener(this));
    }

    public final void openCartList(int pos) {
        Intent intent = new Intent(this, CartListActivity.class);
        // CartListActivity.loadCart reads these three extras back under the same keys.
        intent.putExtra("key", cartList.get(pos).getCartKey());
        intent.putExtra("cartItemType", cartList.get(pos).getCartItemType());
        intent.putExtra("shopId", cartList.get(pos).getShopId());
        startActivity(intent);
    }

    public final void checkoutCart(int pos) {
        StringBuffer stringBuffer = new StringBuffer();
        List<CartBean.DataBean.ItemsBean> itemsBeans = cartList.get(pos).getItems();
        //统计有效商品并拼接skuId
        int falseCount = 0;
        // Counts the items whose isProductStatus() is false and appends each one's skuId followed
        // by a comma. For example, skus 11 and 12 both false give falseCount 2 and the buffer
        // "11,12,".
        for (int j = 0; j < itemsBeans.size(); j++) {
            if (!itemsBeans.get(j).isProductStatus()) {
                falseCount++;
                stringBuffer.append(itemsBeans.get(j).getSkuId());
                stringBuffer.append(",");
            }
        }

        // When every item is counted, the order page opens directly. substring drops the trailing
        // comma, so "11,12," is sent as "11,12". The check falseCount > 0 keeps an empty item list
        // out of this branch, where length() - 1 would be -1.
        if (falseCount > 0 && falseCount == itemsBeans.size()) {
            ARouterKt.navigateWithExtras("/home/ConfirmOrderActivity", new Pair<>("skuIds", stringBuffer.substring(0, stringBuffer
                    .length() - 1)), new Pair<>("shopId", cartList.get(pos).getShopId()), new Pair<>("cartItemType", cartList.get(pos).getCartItemType()));
            return;
        }


        // Some but not all items are counted. The confirm listener gets the buffer with its
        // trailing comma still on and the position. When falseCount is 0, nothing happens.
        if (falseCount != 0) {
            ConfirmDialog dialog = new ConfirmDialog(this, false);
            dialog.setMessage("购物车内部分商品失效,结算时只提交剩余有效商品，是否继续?", true);
            dialog.setConfirmText("确定");
            dialog.setCancelText("取消");
            dialog.setTitleText("结算提醒");
            dialog.showDialog();
            dialog.getCancelButton().setOnClickListener(new CartConfirmListener(this, dialog));
            dialog.getConfirmButton().setOnClickListener(new CartPartialConfirmListener(this, dialog, stringBuffer, pos));
        }
    }

    public final void loadCart() {
        if (!loading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The result is kept in the disposable field so the subscription can be disposed.
        disposable = Observable.create(new CartPageEmitter(this))
                .map(new CartPageParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartBeanConsumer(this), new CartPageErrorConsumer(this));

    }

    public final void showCart(CartBean cartBean) {

        loadingView.setVisibility(View.GONE);
        stopRefresh();
        if (cartBean != null) {
            if ("0".equals(cartBean.getCode())) {
                // An empty cart clears the list but leaves cartList holding the previous entries.
                if (cartBean.getData().size() == 0) {
                    adapter.clearItems();
                    adapter.setLoadMoreLayout(R.layout.item_load_more);
                } else {
                    cartList = cartBean.getData();
                    adapter.setItems(cartList);
                }
            } else {
                // Any code other than "0" shows the server's message and switches the list to the
                // error layout.
                ToastUtils.show(cartBean.getMessage());
                adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            }

        } else {
            ToastUtils.show("系统繁忙,请稍后重试");
            adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
        }
    }


    public final void stopRefresh() {
        // The guard makes sure refreshComplete is called only while a pull-to-refresh is running,
        // and only once per refresh.
        if (loading) {
            loading = false;
            ptrFrameLayout.refreshComplete();
        }
    }

}
