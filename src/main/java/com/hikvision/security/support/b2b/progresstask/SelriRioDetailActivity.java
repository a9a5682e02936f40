/*
 * Shows one reward task's detail: a horizontal list of scales, the task's description lines and
 * its orders, plus a bottom dialog listing the products of a scale or the vouchers of an order.
 * onCreate binds the layout and creates the adapters before bindListeners uses them. It then
 * builds the shared dialog and starts two requests whose results arrive on the main thread at
 * callback objects built with this activity. handleDetail fills the binding, the description list
 * and the order list from a task detail response. The static methods give code that holds the
 * activity its fields, and forward calls to show the dialogs, load orders and handle the detail.
 */
package com.hikvision.security.support.b2b.progresstask;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.b2b.bean.MomentPrizeBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.apply.image.BindingListAdapter;
import app.reward.adapter.RewardScaleAdapter;
import app.ui.reward.task.detail.callback.DialogCloseListener;
import app.reward.detail.callback.ErrorHandler;
import app.reward.detail.callback.GrantPrizeConsumer;
import app.reward.detail.callback.GrantPrizeParser;
import app.reward.detail.callback.GrantPrizeRequest;
import app.reward.detail.callback.MomentPriceLoader;
import app.reward.detail.callback.MomentPrizeConsumer;
import app.reward.detail.callback.MomentPrizeErrorConsumer;
import app.reward.detail.callback.MomentPrizeParser;
import app.reward.detail.callback.PrizeItemClickListener;
import app.ui.reward.task.detail.callback.PrizeProductConsumer;
import app.ui.reward.task.detail.callback.PrizeProductErrorConsumer;
import app.reward.detail.callback.PrizeProductLoader;
import app.ui.reward.task.detail.callback.PrizeProductParser;
import app.reward.detail.callback.PrizeVoucherConsumer;
import app.reward.detail.callback.PrizeVoucherErrorConsumer;
import app.reward.detail.callback.PrizeVoucherLoader;
import app.reward.detail.callback.PrizeVoucherParser;
import app.ui.reward.task.detail.callback.ScaleListConsumer;
import app.ui.reward.task.detail.callback.ScaleListErrorConsumer;
import app.ui.reward.task.detail.callback.ScaleListLoader;
import app.ui.reward.task.detail.callback.ScaleListParser;
import app.selririo.detail.adapter.PrizeProductAdapter;
import app.selririo.detail.adapter.PrizeVoucherAdapter;
import app.selririo.detail.adapter.StringListAdapter;
import app.ui.binding.SelriRioDetailBinding;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.Observable;

import java.util.List;
import com.orhanobut.logger.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/home/SelriRioDetailActivity")
public class SelriRioDetailActivity extends NewBaseActivity implements View.OnClickListener {


    /**
     * A single dialog built in initDialog and reused; each opening swaps the adapter on
     * dialogRecycler.
     */
    public AlertDialog dialog;
    public RecyclerView dialogRecycler;
    public TextView dialogTitle;
    public TextView dialogSubtitle;
    public SelriRioDetailBinding binding;
    public RewardScaleAdapter scaleAdapter;
    public BindingListAdapter orderAdapter;
    public StringListAdapter descAdapter;

    /**
     * Assigned only through setScaleList, never by this class's own instance methods.
     */
    public List<MomentPrizeBean.DataBean.ScaleListBean> scaleList;
    /**
     * Filled by handleDetail; the order click handler reads it by list position.
     */
    public List<RewardTaskDetailBean.DataBean.OrdersBean.ListBean> orderList;
    public RewardTaskDetailBean.DataBean.TaskBean task;
    /**
     * Read again from the intent by the load methods just before each request chain is built.
     */
    public int taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SelriRioDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_reward_task_detail);
        binding.headerBar.setTitle("满送活动");

        // The adapters must exist before bindListeners, which sets a listener on scaleAdapter, and
        // the dialog is built before any request starts.
        initTaskAdapter();
        initOrderAdapter();
        initDescAdapter();
        bindListeners();
        initDialog();

        // Scales and task detail are both fetched; every subscription is kept in disposable, which
        // the base class releases at destroy.
        loadScales();
        loadTaskDetail();
        Logger.t("jdoe").d("SelriRioDetailActivity");
    }

    public final void loadScales() {
        // Shows the loading dialog; handleDetail is the method here that dismisses it.
        showLoadingDialog();

        taskId = this.getIntent().getExtras().getInt("taskId");

        // taskId is assigned before the chain is built, so getTaskId returns the current value
        // from then on.
        disposable.add(Observable.create(new ScaleListLoader(this))
                .map(new ScaleListParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ScaleListConsumer(this), new ScaleListErrorConsumer(this)));

    }

    public final void initOrderAdapter() {
        orderAdapter = new BindingListAdapter<>(this, R.layout.item_task_finish_record, 58);

        binding.gridView.setAdapter(orderAdapter);
    }


    public final void bindListeners() {
        // The activity itself handles header-back and empty-view clicks in onClick.
        binding.headerBar.setBackListener(this);

        binding.emptyView.setOnClickListener(this);
        scaleAdapter.setListener(new PrizeItemClickListener(this));

        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Opens the order detail route with the tapped order's id as a string and its sale
            // type as an int; the position indexes orderList as handleDetail set it.
            Postcard postcard = ARouter.getInstance().build("/b2b/B2BOrderDetailActivity");
            postcard.withString("order_id", String.valueOf(orderList.get(position).getOrderId()));
            postcard.withInt("sale_type_key", orderList.get(position).getSaleType());
            postcard.navigation();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reward_product_detail, null);
        dialogRecycler = view.findViewById(R.id.recyclerView);
        Button btn = view.findViewById(R.id.btn);
        dialogTitle = view.findViewById(R.id.tv_1);
        dialogSubtitle = view.findViewById(R.id.tv_2);

        dialogRecycler.setLayoutManager(new LinearLayoutManager(this));

        builder.setView(view);

        dialog = builder.create();

        Window window = dialog.getWindow();

        // A transparent background, zero decor padding and bottom gravity together let the dialog
        // content sit flush against the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is set through the window attributes after create, so the dialog spans the full
        // screen width.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);

        window.setWindowAnimations(R.style.AnimTop);

        // The only close control wired here; DialogCloseListener gets the activity.
        btn.setOnClickListener(new DialogCloseListener(this));
    }


    public final void initTaskAdapter() {
        scaleAdapter = new RewardScaleAdapter(this);

        // Horizontal and not reversed, so scales run from left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(scaleAdapter);

    }

    public final void initDescAdapter() {
        descAdapter = new StringListAdapter(this, R.layout.item_reward_task_detail_desc);

        binding.secondGridView.setAdapter(descAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Only the back id finishes the activity; the empty-view case is accepted but does
        // nothing, and every click is still tracked after the switch.
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.emptyView:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public final void loadTaskDetail() {
        taskId = this.getIntent().getExtras().getInt("taskId");

        // Same chain shape as loadScales, but without its own loading dialog; both subscriptions
        // go into disposable.
        disposable.add(Observable.create(new MomentPriceLoader(this))
                .map(new MomentPrizeParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MomentPrizeConsumer(this), new MomentPrizeErrorConsumer(this)));

    }

    public static int getTaskId(SelriRioDetailActivity activity) {
        return activity.taskId;
    }

    public static TextView getDialogTitle(SelriRioDetailActivity activity) {
        return activity.dialogTitle;
    }

    public static TextView getDialogSubtitle(SelriRioDetailActivity activity) {
        return activity.dialogSubtitle;
    }

    public static RewardScaleAdapter getScaleAdapter(SelriRioDetailActivity activity) {
        return activity.scaleAdapter;
    }

    public static SelriRioDetailBinding getBinding(SelriRioDetailActivity activity) {
        return activity.binding;
    }


    /**
     * Raw List type: any list is stored without a check, and getScaleList hands it back typed as
     * scale beans.
     */
    public static List setScaleList(SelriRioDetailActivity activity, List list) {
        activity.scaleList = list;
        return list;
    }

    /**
     * totalQuantity is passed on to GrantPrizeConsumer, and errors go to ErrorHandler.
     */
    public final void loadOrders(int taskId, int totalQuantity){

        disposable.add(Observable.create(new GrantPrizeRequest(this, taskId))
                .map(new GrantPrizeParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GrantPrizeConsumer(this, totalQuantity), new ErrorHandler(this)));
    }


    public static List<MomentPrizeBean.DataBean.ScaleListBean> getScaleList(SelriRioDetailActivity activity) {
        return activity.scaleList;
    }

    public static AlertDialog getDialog(SelriRioDetailActivity activity) {
        return activity.dialog;
    }


    public static void loadOrdersFor(final SelriRioDetailActivity activity, int taskId, int totalQuantity) {
        activity.loadOrders(taskId, totalQuantity);
    }


    public final void handleDetail(RewardTaskDetailBean detailBean) {
        // Dismissed first, so the loading dialog closes on every outcome.
        dismissLoadingDialog();
        if (detailBean != null) {
            // A code of "0" means success; any other code toasts the server's message, and a null
            // response toasts a generic retry message.
            if ("0".equals(detailBean.getCode())) {
                Logger.t("jdoe").d(detailBean.getData());
                // The whole data object goes to the binding for the layout's own expressions,
                // while lists that need adapters are set here.
                binding.setTask(detailBean.getData());
                ///小的数组用adapter适配
                descAdapter.setItems(detailBean.getData().getTask().getDesc());
                orderList = detailBean.getData().getOrders().getList();
                // Kept in orderList as well so the grid click handler can map a position back to
                // its order.
                orderAdapter.setItems(orderList, 3);
                task = detailBean.getData().getTask();
            } else {
                //处理异常情况
                ToastUtils.show(detailBean.getMessage());
            }
        } else {
            ToastUtils.show("系统异常,请稍后重试");
        }
    }

    public final void showScaleDialog(int scaleId){
        // A new adapter for each opening, so a response fills only the adapter it was requested
        // with.
        PrizeProductAdapter adapter = new PrizeProductAdapter(R.layout.item_reward_product_detail);
        dialogRecycler.setAdapter(adapter);

        loadScaleDetail(scaleId, adapter);
        // Shown at once, without waiting for loadScaleDetail's result.
        dialog.show();
    }

    public final void showOrderDialog(int orderId){
        PrizeVoucherAdapter adapter = new PrizeVoucherAdapter(R.layout.item_reward_product_voucher);
        dialogRecycler.setAdapter(adapter);

       loadOrderDetail(orderId, adapter);
        dialog.show();
    }

    public final void loadScaleDetail(int scaleId, PrizeProductAdapter adapter) {
        // taskId is refreshed here even though the loader is given only the activity and the scale
        // id.
        taskId = this.getIntent().getExtras().getInt("taskId");

        disposable.add(Observable.create(new PrizeProductLoader(this, scaleId))
                .map(new PrizeProductParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PrizeProductConsumer(this, adapter), new PrizeProductErrorConsumer(this)));

    }

    public final void loadOrderDetail(int orderId, PrizeVoucherAdapter adapter) {
        // Same as loadScaleDetail, but the loader receives the order id and the voucher adapter
        // gets the result.
        taskId = this.getIntent().getExtras().getInt("taskId");

        disposable.add(Observable.create(new PrizeVoucherLoader(this, orderId))
                .map(new PrizeVoucherParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PrizeVoucherConsumer(this, adapter), new PrizeVoucherErrorConsumer(this)));
    }

    public static void showScaleDialogFor(SelriRioDetailActivity activity, int scaleId){
        activity.showScaleDialog(scaleId);
    }

    public static void showOrderDialogFor(SelriRioDetailActivity activity, int orderId){
        activity.showOrderDialog(orderId);
    }

    public static void handleDetailFor(SelriRioDetailActivity activity, RewardTaskDetailBean detailBean){
        activity.handleDetail(detailBean);
    }


}
