/*
 * Shows one cart entry, identified by the key, shopId and cartItemType extras, as one mixed list:
 * effective items, then a header row, then invalid items. Selection, manage mode, deletion and
 * quantity changes all work on the shared items and selectedItems lists and push totals into the
 * data-bound manageState. Each network call runs through Rx on the io scheduler and delivers on
 * the main thread. Most calls set manageState's loading flag first, and their consumers handle the
 * outcome. The activity listens for RefreshCartEvent, which clears the selection and reloads, and
 * posts that same event when leaving through back or img_back.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.ConcreteCartBean;
import com.hikvision.security.support.b2b.bean.InvalidateCartBean;
import com.hikvision.security.support.b2b.bean.ManageState;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.event.RefreshCartEvent;
import com.lidroid.xutils.http.ResponseStream;

import app.dialog.ConfirmDialog;
import app.common.base.util.list.adapter.item.CartItemProvider;
import app.common.util.json.JsonParser;
import app.router.ARouterKt;
import app.apply.image.CartMultiTypeAdapter;
import app.module.mall.shop.cart.callback.CartClearedConfirmListener;
import app.b2b.count.ui.CartDeleteEmitter;
import app.module.mall.shop.cart.callback.CartDialogCancelListener;
import app.module.mall.shop.cart.callback.CartDialogConfirmListener;
import app.b2b.count.ui.CartErrorConsumer;
import app.module.mall.shop.cart.callback.CartListPtrHandler;
import app.module.mall.shop.cart.callback.CartMultiItemClickListener;
import app.module.mall.shop.cart.callback.CartNumberConfirmListener;
import app.b2b.count.ui.CartResponseParser;
import app.b2b.count.ui.CartResultConsumer;
import app.module.mall.shop.cart.callback.CartUpdateConsumer;
import app.b2b.count.ui.CartUpdateEmitter;
import app.module.mall.shop.cart.callback.CartUpdateErrorConsumer;
import app.module.mall.shop.cart.callback.CartUpdateParser;
import app.module.mall.shop.cart.callback.InvalidDeleteConsumer;
import app.module.mall.shop.cart.callback.InvalidDeleteEmitter;
import app.module.mall.shop.cart.callback.InvalidDeleteErrorConsumer;
import app.module.mall.shop.cart.callback.InvalidDeleteParser;
import app.ui.binding.ManageListBinding;
import app.apply.dialog.NumberInputDialog;
import app.b2b.count.net.ApiClient;
import app.module.math.NumberUtils;
import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车商品展示页面
 */
public class CartListActivity extends NewBaseActivity implements View.OnClickListener {

    public ManageListBinding binding;
    /**
     * Set only by selectAll and cleared by resetSelection; the layout_select button reads it to
     * choose between the two.
     */
    public boolean allSelected;//全选按钮是否被点击过
    /**
     * The adapter's row list, built in this order: every effective item, then one
     * InvalidateCartBean header if there are invalid items, then every invalid item. Because of
     * this order, positions below the effective count point at EffectiveBean rows.
     */
    public List<CartItemProvider> items;
    public CartMultiTypeAdapter adapter;
    /**
     * Bound to the layout in onCreate, so changing it here updates the bottom bar without touching
     * views directly.
     */
    public ManageState manageState = new ManageState();//选中的总数和金额
    public boolean manageMode;//是否进入了管理模式
    /**
     * Cleared and completed only through stopRefresh.
     */
    public boolean refreshing;
    /**
     * For example, 3 invalid items give 4, counting the header row.
     */
    public int invalidCount;//失效商品区域的条目数,含标题
    /**
     * Always a subset of the EffectiveBean objects in items; resetSelection empties it and
     * selectAll refills it. The order totals and deletes work on these entries.
     */
    public List<ConcreteCartBean.DataBean.EffectiveBean> selectedItems = new ArrayList<>();
    public int cartItemType;
    public int shopId;//商家id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart_list);
        // manageState is bound before anything changes it, so the first totals and labels reach
        // the layout.
        binding.setManageState(manageState);
        registerEventBus();
        // Results come back through the main-thread scheduler, and showCart uses adapter, so
        // initList has to have run before a result arrives.
        loadCart();
        initList();
        initListeners();
        initPtr();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RefreshCartEvent event) {
        // The old selection would point at beans from the previous load, so it is cleared before
        // loadCart replaces items. This runs for the activity's own RefreshCartEvent posts as
        // well.
        resetSelection();
        loadCart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press tells the cart pages to reload before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventBus.getDefault().post(new RefreshCartEvent());
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initList() {
        adapter = new CartMultiTypeAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void loadCart() {
        // A fresh list is started on every load. Rows added by showCart never pile onto those from
        // a previous load.
        items = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // The extras are read again on each load, and shopId and cartItemType are kept for the
        // checkout and quantity requests.
        final String key = bundle.getString("key");
        this.shopId = bundle.getInt("shopId");
        this.cartItemType = bundle.getInt("cartItemType");
        disposable = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream responseStream = ApiClient.request(
                    URLs.getCartDetail(),
                    new String[]{"key"},
                    new String[]{key}
            );
            if (responseStream != null) {
                emitter.onNext(responseStream);
            } else {
                // With no response an error is emitted, so showCart is not called and the error
                // consumer handles the page.
                emitter.onError(new IllegalStateException("no cart response"));
            }
        }).map(responseStream -> {
            // A null body maps to null, which showCart treats as an error.
            String json = responseStream.readString();
            if (json != null) {
                Logger.tag("ogami")
                        .info(json);
                return JsonParser.fromJson(json, ConcreteCartBean.class);
            }
            return null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(concreteCartBean -> {
                    dismissLoading();
                    showCart(concreteCartBean);
                }, throwable -> {
                    dismissLoading();
                    stopRefresh();
                    adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
                    throwable.printStackTrace();
                });
    }

    public final void showCart(ConcreteCartBean concreteCartBean) {
        stopRefresh();
        if (concreteCartBean != null) {
            if ("0".equals(concreteCartBean.getCode())) {
                // Both lists empty closes the page, so the user goes back to the cart overview.
                if (concreteCartBean.getData().getInvalid().size() == 0 && concreteCartBean.getData().getEffective().size() == 0) {
                    //购物车是空的,就直接退出
                    finish();
                } else {
                    // Builds the row list. For example, 2 effective and 3 invalid items give 6
                    // rows, with the header at index 2 and invalidCount 4.
                    for (int i = 0; i < concreteCartBean.getData().getEffective().size(); i++) {
                        items.add(concreteCartBean.getData().getEffective().get(i));
                    }
                    if (concreteCartBean.getData().getInvalid().size() > 0) {
                        //失效商品
                        items.add(new InvalidateCartBean());
                        invalidCount = concreteCartBean.getData().getInvalid().size() + 1;
                        for (int i = 0; i < concreteCartBean.getData().getInvalid().size(); i++) {
                            items.add(concreteCartBean.getData().getInvalid().get(i));
                        }
                    }
                    if (items.size() == 0) {
                        adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                    } else {
                        adapter.setItems(items);
                    }
                }
            } else {
                // A non-"0" code shows the error layout with no message.
                adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            }

        } else {
            adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
        }
    }

    public final void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            binding.ptrFrameLayout.refreshComplete();
        }
    }

    public final void initListeners() {
        binding.layoutBuy.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.layoutSelect.setOnClickListener(this);
        binding.tvManage.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        // The item click listener is set here, after initList has created the adapter.
        adapter.setItemClickListener(new CartMultiItemClickListener(this));
    }

    public final void initPtr() {
        PtrDefaultHeader defaultHeader = new PtrDefaultHeader(this);
        binding.ptrFrameLayout.setHeaderView(defaultHeader);
        binding.ptrFrameLayout.addPtrUIHandler(defaultHeader);
        binding.ptrFrameLayout.setLoadingMinTime(1500);
        binding.ptrFrameLayout.setPtrHandler(new CartListPtrHandler(this));
    }


    public final void showNumberDialog(int groupPos, int reversType) {
        NumberInputDialog keyboardDialog = new NumberInputDialog(this, groupPos);
        keyboardDialog.showDialog();
        // reversType is passed through to CartNumberConfirmListener unchanged.
        keyboardDialog.getRightButton().setOnClickListener(new CartNumberConfirmListener(this, keyboardDialog, reversType));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                EventBus.getDefault().post(new RefreshCartEvent());
                finish();
                break;
            case R.id.tv_manage:
                // Switches the label between the two texts and keeps manageState.manage and
                // manageMode equal.
                if (!manageMode) {
                    manageState.setEdit("完成");
                    manageState.setManage(true);
                    manageMode = true;
                } else {
                    manageState.setEdit("管理");
                    manageState.setManage(false);
                    manageMode = false;
                }
                break;
            case R.id.tv_delete:
                // With nothing selected the click is ignored and no dialog opens.
                if (selectedItems.size() == 0) {
                    return;
                }
                // Confirm type 1 is handed to CartDialogConfirmListener, which decides what
                // confirming does.
                showConfirmDialog(1, "是否删除?");
                break;
            case R.id.layout_select:
                if (!allSelected) {
                    selectAll();
                } else {
                    resetSelection();
                }
                break;
            case R.id.layout_buy:
                goToConfirmOrder();
                break;
            default:
                break;
        }
    }

    public final void resetSelection() {
        // Clears the bar's totals and unchecks every effective row in place. Invalid rows and the
        // header are left untouched.
        manageState.setDrawable(R.drawable.img_uncheck);
        manageState.setSelectNum(0);
        manageState.setTotalPrice(0.0);
        allSelected = false;
        selectedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            CartItemProvider cartItemBean = items.get(i);
            if (cartItemBean instanceof ConcreteCartBean.DataBean.EffectiveBean) {
                ConcreteCartBean.DataBean.EffectiveBean concreteCartBean = (ConcreteCartBean.DataBean.EffectiveBean) cartItemBean;
                concreteCartBean.setDrawable(R.drawable.img_uncheck);
                concreteCartBean.setSelect(false);
            }
        }
    }

    /**
     * 全选
     */
    public final void selectAll() {
        // Clears the list first, so calling selectAll twice does not add the same beans twice.
        selectedItems.clear();
        // When the effective quantities add up to 0, including when there are no effective rows,
        // the method returns with nothing selected and allSelected unchanged.
        if (getEffectiveQuantity() == 0) {
            return;
        }
        manageState.setDrawable(R.drawable.img_check);
        // Totals cover every effective row. For example, price 2.5 with quantity 2 plus price 10
        // with quantity 1 give 15.0 and a count of 3.
        manageState.setTotalPrice(getEffectivePrice());
        manageState.setSelectNum(getEffectiveQuantity());
        allSelected = true;
        for (int i = 0; i < items.size(); i++) {
            CartItemProvider cartItemBean = items.get(i);
            if (cartItemBean instanceof ConcreteCartBean.DataBean.EffectiveBean) {
                ConcreteCartBean.DataBean.EffectiveBean concreteCartBean = (ConcreteCartBean.DataBean.EffectiveBean) cartItemBean;
                concreteCartBean.setDrawable(R.drawable.img_check);
                concreteCartBean.setSelect(true);
                selectedItems.add(concreteCartBean);
            }
        }
    }

    public final void goToConfirmOrder() {
        // This early return also keeps the trailing-comma trim below from cutting a string that is
        // already empty.
        if (selectedItems.size() == 0) {
            return;
        }
        StringBuffer  stringBuffer = new StringBuffer();
        for (int i = 0; i < selectedItems.size(); i++) {
            stringBuffer.append(selectedItems.get(i).getSkuId());
            stringBuffer.append(",");
        }
        // Selected skus 5 and 7 are sent as "5,7", together with the page's shopId and
        // cartItemType.
        ARouterKt.navigateWithExtras("/home/ConfirmOrderActivity", new Pair<>("skuIds", stringBuffer.substring(0, stringBuffer
                .length() - 1)), new Pair<>("shopId", shopId), new Pair<>("cartItemType", cartItemType));
    }


    /**
     * 删除购物车中选中的商品
     */
    public final void deleteSelected() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectedItems.size(); i++) {
            stringBuffer.append(selectedItems.get(i).getSkuId());
            stringBuffer.append(",");
        }
        // Drops the trailing comma. An empty selection would make the length -1 and throw, so at
        // least one item must be selected first.
        stringBuffer.setLength(stringBuffer.length() - 1);
        manageState.setLoading(true);
        // The comma-joined sku list goes to CartDeleteEmitter, and CartResultConsumer or
        // CartErrorConsumer handle the reply.
        disposable = Observable.create(new CartDeleteEmitter(this, stringBuffer))
                .map(new CartResponseParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartResultConsumer(this), new CartErrorConsumer(this));

    }

    /*******清除失效的商品************/
    public final void deleteInvalid() {
        StringBuffer stringBuffer = new StringBuffer();
        // Collects the skuId of every InvalidBean row. The header row and effective rows are
        // skipped by the instanceof check.
        for (int i = 0; i < items.size(); i++) {
            CartItemProvider cartItemProvider = items.get(i);
            if (cartItemProvider instanceof ConcreteCartBean.DataBean.InvalidBean) {
                stringBuffer.append(((ConcreteCartBean.DataBean.InvalidBean) cartItemProvider).getSkuId());
                stringBuffer.append(",");
            }
        }
        // The length would be -1 with no invalid rows, so this needs at least one InvalidBean in
        // items.
        stringBuffer.setLength(stringBuffer.length() - 1);
        manageState.setLoading(true);
        disposable = Observable.create(new InvalidDeleteEmitter(this, stringBuffer))
                .map(new InvalidDeleteParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvalidDeleteConsumer(this), new InvalidDeleteErrorConsumer(this));

    }

    public final void updateQuantity(int groupPosition, int reversType) {
        manageState.setLoading(true);

        // The cast needs groupPosition to point at an effective row, that is, below the number of
        // effective items.
        ConcreteCartBean.DataBean.EffectiveBean bean = (ConcreteCartBean.DataBean.EffectiveBean) items.get(groupPosition);
        int skuId = bean.getSkuId();
        disposable = Observable.create(new CartUpdateEmitter(this, skuId, reversType))
                .map(new CartUpdateParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartUpdateConsumer(this, bean, reversType), new CartUpdateErrorConsumer(this));
    }

    public final void changeQuantity(int groupPosition, int reversType) {
        manageState.setLoading(true);
        // Like updateQuantity, this needs an effective row at groupPosition.
        ConcreteCartBean.DataBean.EffectiveBean bean = (ConcreteCartBean.DataBean.EffectiveBean) items.get(groupPosition);
        int skuId = bean.getSkuId();
        disposable = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream stream = ApiClient.request(
                    URLs.getCartMinusAdd(),
                    new String[]{"skuId", "cartItemType", "changeType", "shopId"},
                    new String[]{String.valueOf(skuId), String.valueOf(cartItemType), String.valueOf(reversType), String.valueOf(shopId)});
            if (stream != null) {
                emitter.onNext(stream);
            } else {
                emitter.onError(new IllegalStateException("no quantity response"));
            }
        }).map(responseStream -> {
            String json = responseStream.readString();
            if (json != null) {
                return JsonParser.fromJson(json, BaseBean.class);
            }
            return null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    // Cleared before the result is checked, so the loading state ends for a failed
                    // reply too.
                    manageState.setLoading(false);
                    if (baseBean != null && baseBean.resultIsOk()) {
                        // The local quantity changes only after the server accepts the request.
                        // Totals are then recalculated from selectedItems, so they move only if
                        // this bean is selected. For example, a selected bean at price 3.0 going
                        // from quantity 2 to 3 adds 3.0. Any other reversType leaves the quantity
                        // as it was.
                        if (reversType == 1) {
                            //1  增加
                            bean.setQuantity(bean.getQuantity() + 1);
                            manageState.setSelectNum(getSelectedQuantity());
                            manageState.setTotalPrice(getSelectedPrice());
                        } else if (reversType == 2) {
                            //2 减少
                            bean.setQuantity(bean.getQuantity() - 1);
                            manageState.setSelectNum(getSelectedQuantity());
                            manageState.setTotalPrice(getSelectedPrice());
                        }

                    }
                }, throwable -> {
                    manageState.setLoading(false);
                    throwable.printStackTrace();
                });
    }

    /**
     * Adds up quantities over selected beans only. This is the count shown on the bar during
     * quantity changes.
     */
    public final int getSelectedQuantity() {
        int total = 0;
        for (int i = 0; i < selectedItems.size(); i++) {
            total += selectedItems.get(i).getQuantity();
        }
        return total;
    }

    public final double getSelectedPrice() {
        double totalPrice = 0;
        for (int i = 0; i < selectedItems.size(); i++) {
            // Each price times quantity is combined through NumberUtils, not with plain double
            // operators.
            totalPrice = NumberUtils.add(NumberUtils.multiply(selectedItems.get(i).getPrice(), selectedItems
                    .get(i)
                    .getQuantity()), totalPrice);
        }
        return totalPrice;
    }

    /**
     * Adds up quantities over every effective row, selected or not, and skips the header and
     * invalid rows. selectAll uses this for both its empty check and its count.
     */
    public final int getEffectiveQuantity() {
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            CartItemProvider cartItemProvider = items.get(i);
            if (cartItemProvider instanceof ConcreteCartBean.DataBean.EffectiveBean) {
                ConcreteCartBean.DataBean.EffectiveBean concreteCartBean = (ConcreteCartBean.DataBean.EffectiveBean) cartItemProvider;
                total += concreteCartBean.getQuantity();
            }
        }
        return total;
    }

    public final double getEffectivePrice() {
        double totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            CartItemProvider cartItemProvider = items.get(i);
            if (cartItemProvider instanceof ConcreteCartBean.DataBean.EffectiveBean) {
                ConcreteCartBean.DataBean.EffectiveBean concreteCartBean = (ConcreteCartBean.DataBean.EffectiveBean) cartItemProvider;
                // Uses plain double arithmetic, unlike getSelectedPrice, so the two totals can
                // differ in the last digits for the same items.
                totalPrice += concreteCartBean.getPrice() * concreteCartBean.getQuantity();
            }
        }
        return totalPrice;
    }

    public final void showClearedDialog() {
        // INVISIBLE hides the bottom bar but keeps its space in the layout.
        binding.bottomLayout.setVisibility(View.INVISIBLE);
        //购物车已清空
        ConfirmDialog dialog = new ConfirmDialog(this, true);
        dialog.setMessage("商品已清空", true);
        dialog.setSingleButtonText("确定");
        dialog.showDialog();
        // What happens after the user confirms is up to CartClearedConfirmListener.
        dialog.getSingleButton().setOnClickListener(new CartClearedConfirmListener(this, dialog));
    }


    /**
     * reversType only tells the confirm listener which action to run. The dialog text comes from
     * str.
     */
    public final void showConfirmDialog(int reversType, String str) {
        ConfirmDialog dialog = new ConfirmDialog(this, false);
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.setMessage(str, true);
        dialog.showDialog();
        dialog.getCancelButton().setOnClickListener(new CartDialogCancelListener(this, dialog));
        dialog.getConfirmButton().setOnClickListener(new CartDialogConfirmListener(this, dialog, reversType));
    }
}
