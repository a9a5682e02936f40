/*
 * Shows one reward task that is under way. onCreate reads the task id from the intent, wires the
 * header, an order list and a text list, builds a bottom dialog and then starts the load.
 * loadDetail runs a loader and a parser off the main thread and passes the result or the error to
 * consumer objects built with this activity. On success, showDetail fills the binding and both
 * adapters. Static accessors let outside objects read taskId, the dialog and its two text views,
 * and call showDetail.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import app.apply.image.BindingListAdapter;
import app.reward.detail.callback.DetailBeanConsumer;
import app.reward.detail.callback.DetailBeanParser;
import app.reward.detail.callback.DetailErrorConsumer;
import app.reward.detail.callback.DetailLoader;
import app.reward.detail.callback.DismissDialogClickListener;
import app.selririo.detail.adapter.StringListAdapter;
import app.ui.binding.SelriRioDetailBinding3;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 进行中的满送任务: the task's progress, the orders counted so far and its rules. Opened with an
 * int "taskId" extra.
 */
@Route(path = "/home/SelriRioDetailGoingActivity")
public class SelriRioDetailGoingActivity extends NewBaseActivity {
    public SelriRioDetailBinding3 binding;
    public BindingListAdapter<RewardTaskDetailBean.DataBean.OrdersBean.ListBean> orderAdapter;
    public StringListAdapter descAdapter;
    /**
     * This is the same list handed to orderAdapter. The item click reads it by position, so it
     * must be replaced together with the adapter items, as showDetail does.
     */
    public List<RewardTaskDetailBean.DataBean.OrdersBean.ListBean> orderList;
    public AlertDialog dialog;
    public RecyclerView dialogRecycler;
    public TextView dialogTitle;
    public TextView dialogFooter;
    public int taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_task_detail_going);
        binding.headerBar.setTitle("满送活动");
        // Back closes the screen first and then reports the click to the analytics helper.
        binding.headerBar.setBackListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Falls back to 0 when the intent carries no taskId extra.
        taskId = getIntent().getIntExtra("taskId", 0);
        orderAdapter = new BindingListAdapter<>(this, R.layout.item_task_finish_record, 58);
        binding.rewardGrid.setAdapter(orderAdapter);
        // position indexes orderList: for example, tapping position 1 whose orderId is 9001 sends
        // order_id "9001" and that row's int saleType as sale_type_key. orderList stays null until
        // the first successful load, so this handler relies on the grid having no rows before
        // then.
        binding.rewardGrid.setOnItemClickListener((parent, view, position, id) -> {
            ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                    .withString("order_id", String.valueOf(orderList.get(position).getOrderId()))
                    .withInt("sale_type_key", orderList.get(position).getSaleType())
                    .navigation();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        descAdapter = new StringListAdapter(this, R.layout.item_reward_task_detail_desc);
        binding.prizeGrid.setAdapter(descAdapter);
        // initDialog runs before loadDetail, so the dialog and its views exist before any load
        // result can arrive.
        initDialog();
        loadDetail();
    }

    /**
     * Builds the dialog once and keeps it and its views in fields. Nothing in this method shows
     * it.
     */
    public final void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reward_product_detail, null);
        dialogRecycler = view.findViewById(R.id.recyclerView);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(this));
        dialogTitle = view.findViewById(R.id.tv_1);
        dialogFooter = view.findViewById(R.id.tv_2);
        // The button's listener is built with this activity, not with the dialog, which is created
        // on the following line.
        view.findViewById(R.id.btn).setOnClickListener(new DismissDialogClickListener(this));
        dialog = new AlertDialog.Builder(this).setView(view).create();
        Window window = dialog.getWindow();
        // A transparent background, zero decor padding, bottom gravity and MATCH_PARENT width
        // together make the dialog span the full width at the bottom of the screen without the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * Shows the loading dialog first. The create and map steps run on an io thread, and both
     * consumers run on the main thread. The Disposable that subscribe returns is kept in the
     * inherited subscription field.
     */
    public final void loadDetail() {
        showLoadingDialog();
        subscription = Observable.create(new DetailLoader(this))
                .map(new DetailBeanParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailBeanConsumer(this), new DetailErrorConsumer(this));
    }

    public final void showDetail(RewardTaskDetailBean detailBean) {
        // The dismiss runs before any check, so the loading dialog closes on every branch,
        // including a null result.
        dismissLoadingDialog();
        if (detailBean == null) {
            ToastUtils.show("系统异常,请稍后重试");
        } else if ("0".equals(detailBean.getCode())) {
            binding.setTaskDetail(detailBean.getData());
            binding.setCountdown(new CountdownBean(detailBean.getData().getTask().getCountDown(), this, 0, true));
            descAdapter.setItems(detailBean.getData().getTask().getDesc());
            orderList = detailBean.getData().getOrders().getList();
            orderAdapter.setItems(orderList, 3);
        } else {
            ToastUtils.show(detailBean.getMessage());
        }
    }

    /**
     * These static helpers take the activity as an argument and only read its fields or forward
     * calls to it.
     */
    public static int getTaskId(SelriRioDetailGoingActivity activity) {
        return activity.taskId;
    }

    /**
     * Forwards to showDetail, which updates views, so it must be called on the main thread.
     */
    public static void bindTaskDetail(SelriRioDetailGoingActivity activity, RewardTaskDetailBean detailBean) {
        activity.showDetail(detailBean);
    }

    public static AlertDialog getDialog(SelriRioDetailGoingActivity activity) {
        return activity.dialog;
    }

    public static TextView getDialogTitleView(SelriRioDetailGoingActivity activity) {
        return activity.dialogTitle;
    }

    public static TextView getDialogFooterView(SelriRioDetailGoingActivity activity) {
        return activity.dialogFooter;
    }
}
