/*
 * Shows one order's details and lets the user pay, confirm receipt, cancel or refund it, and open
 * its logistics screens. onCreate reads the order identifiers from the intent, wires the views and
 * starts loadOrderDetail. That method fetches and parses the order on an IO thread and hands the
 * result to bindOrderDetail on the main thread. bindOrderDetail fills the layout and stores
 * payAmount, payType and orderStatus, which the action methods later read. Each action posts one
 * request and, on success, either reloads the detail at once or sets needRefreshOnResume so
 * onResume reloads it after the pay screen returns.
 */
package com.hikvision.security.support.b2b.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.richtext.StringUtils;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.LogisticsTrackDetailActivity;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.b2b.activity.SendGoodsInfoActivity;
import com.hikvision.security.support.b2b.bean.OrderDetailBean;
import com.hikvision.security.support.b2b.bean.OrderStatusBean;
import com.hikvision.security.support.bean.PayBean;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import base.date.DateUtils;
import app.ui.binding.OrderDetailBindingImpl;
import com.support.module.app.feature.decoration.ProductsBigItemDecoration;
import app.order.adapter.OrderItemAdapter;
import app.order.list.ArrowAnimationListener;
import app.order.list.OrderCountdownTimer;
import app.b2b.count.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import com.orhanobut.logger.Logger;
import androidx.databinding.DataBindingUtil;

/**
 * 订单详情
 */
@Deprecated
@Route(path = "/home/OrderDetailActivity")
public class OrderDetailActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Data-binding object for R.layout.order_detail, set in onCreate; every view reference in this
     * class goes through it, so nothing here may run before onCreate assigns it.
     */
    public OrderDetailBindingImpl binding;
    /**
     * orderId is sent with the detail, receipt and cancel requests and passed to both logistics
     * screens, while orderSid is sent with the pay, cash-receipt and refund requests.
     */
    public String orderId;
    public String orderSid;
    /**
     * Read from the intent; it becomes searchType in the detail request and saleType in the
     * receipt and cancel requests, and is forwarded to the dealer logistics screen.
     */
    public int saleType;
    public OrderItemAdapter adapter;
    /**
     * Holds at most one running timer; startCountDown cancels the old one before replacing it, and
     * onDestroy cancels the last one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Rotation angles in degrees for the expand arrow; no code here reassigns them, so each
     * rotateArrow call runs from 0 to 180.
     */
    public float rotateFrom = 0, rotateTo = 180;
    /**
     * Set by bindOrderDetail from the order's actual receipt and sent as trxAmount by payOrder and
     * refundOrder; before the first successful load it is 0.0, so String.valueOf sends "0.0".
     */
    public double payAmount;
    public String orderType;
    public String userSid;

    // 付款类型
    public int payType;
    /**
     * Raw order status from the last successful load; together with payType it decides whether the
     * confirm button in the cancel dialog refunds or cancels.
     */
    public int orderStatus;
    /**
     * Set after the pay screen is opened so the order is reloaded once when this screen comes back
     * to the front.
     */
    public boolean needRefreshOnResume;
    /**
     * Copied from the response; a value of 0 stops the seckill countdown from starting and is also
     * passed into OrderStatusBean.
     */
    public int autoCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.order_detail);
        // Starts the logistics area collapsed before any data arrives.
        binding.expandLayout.initExpand(false);
        // Must run before loadOrderDetail, because the request reads saleType and orderId from
        // these fields.
        readIntentExtras();
        bindClickListeners();
        initRecyclerView();
        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick callbacks cannot reach this activity after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshOnResume) {
            // The flag is cleared before reloading so each return from the pay screen triggers
            // exactly one extra load.
            needRefreshOnResume = false;
            loadOrderDetail();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch falls through to the tracking call at the end, so each click is reported,
        // including the back button and unmatched ids.
        switch (v.getId()) {
            case com.hikvision.aop.R.id.img_back:
                finish();
                break;
            case R.id.pay_button: { // 付款
                payOrder();
                break;
            }
            case R.id.receive_button: { // 收货
                // The payType value from the last load picks the endpoint: 8 uses the cash-receipt
                // request, which may open the pay screen, and any other value confirms receipt
                // directly.
                if (payType == 8) {
                    // 需要先补款
                    receiveOrderCash();
                } else {
                    receiveOrder();
                }
                break;
            }

            case R.id.cancel_button:
            // Both buttons open the same confirmation dialog, and the dialog decides between
            // refund and cancel.
            case R.id.refund_button: { // 取消订单或退款
                showCancelDialog();
                break;
            }
            case R.id.hik_logistics_layout: {
                Intent intent = new Intent(this, SendGoodsInfoActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            }
            case R.id.dealer_logistics_layout: {
                Intent intent = new Intent(this, LogisticsTrackDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("saleType", saleType);
                startActivity(intent);
                break;

            }
            // Toggles the logistics area and rotates the arrow with the same fixed 0 to 180 angles
            // on each tap.
            case R.id.arrow_group: { // 展开收起物流, 箭头动画
                binding.expandLayout.toggleExpand();
                rotateArrow(binding.refundIcon, rotateFrom, rotateTo);
                break;

            }
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a two-button dialog; both buttons dismiss it, and only the confirm button sends a
     * request.
     */
    public final void showCancelDialog() {
        ConfirmDialog d = new ConfirmDialog(this, false);
        d.setConfirmText("确认");
        d.setCancelText("取消");
        d.setMessage("确认要取消该订单?", true);
        d.show();
        d.getCancelView().setOnClickListener(v -> {
            d.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        d.getConfirmView().setOnClickListener(v -> {
            d.dismiss();
            // Refund is chosen only when payType is 8 and orderStatus is not 2; for example
            // payType 8 with orderStatus 2, or payType 3 with any status, calls cancelOrder
            // instead.
            if (payType == 8 && 2 != orderStatus) { // 已支付 退款取消
                refundOrder();
            } else { // 未支付的直接取消
                cancelOrder();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 绑定监听
     */
    public final void bindClickListeners() {
        // Registers this activity as the listener for the clickable views so that onClick can
        // dispatch on the view id.
        binding.shareIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
        binding.receiveButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.refundButton.setOnClickListener(this);
        binding.hikLogisticsLayout.setOnClickListener(this);
        binding.dealerLogisticsLayout.setOnClickListener(this);
    }

    /**
     * 读取来自intent的额外信息
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras every field keeps its default, so orderId and orderSid stay null and
        // saleType stays 0.
        if (extras != null) {
            orderId = extras.getString("orderId");
            orderSid = extras.getString("orderSid");
            saleType = extras.getInt("saleType");
            orderType = extras.getString("orderType");
            userSid = extras.getString("userSid");
        }
    }

    /**
     * RecyclerView初始化
     */
    public final void initRecyclerView() {
        // Each product row in the order uses R.layout.item_order_on_detail; bindOrderDetail
        // supplies the items later through setItems.
        adapter = new OrderItemAdapter(R.layout.item_order_on_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.goodsList.setLayoutManager(layoutManager);
        binding.goodsList.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with the enclosing page instead of
        // scrolling on its own.
        binding.goodsList.setNestedScrollingEnabled(false);
        // Adds divider drawables between product rows.
        ProductsBigItemDecoration itemDecoration = new ProductsBigItemDecoration(this, 0, getDrawable(R.drawable.order_divider));
        binding.goodsList.addItemDecoration(itemDecoration);
        binding.goodsList.setAdapter(adapter);
    }

    /**
     * 数据加载
     */
    public final void loadOrderDetail() {
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog();
        // Assigning to the inherited subscription field replaces whatever reference the previous
        // request left there.
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // The request runs on the IO scheduler; String.valueOf turns a null orderId into the
            // text "null" and saleType into its decimal text.
            ResponseStream mResponseStream = ApiClient.request(URLs.getOrderDetail(), new String[]{"searchType", "orderId"}, new String[]{String.valueOf(saleType), String.valueOf(orderId)});
            // With no response stream, an error is signalled, so the error callback runs for this
            // load.
            if (mResponseStream != null) {
                emitter.onNext(mResponseStream);
            } else {
                emitter.onError(new IllegalStateException("No response stream"));
            }
        }).map(responseStream -> {
            // A null body maps to null, and RxJava 2 rejects a null from map with a
            // NullPointerException, so that case reaches the error callback and not
            // bindOrderDetail.
            String s = responseStream.readString();
            Logger.t("orderDetail").d(s);
            if (s != null) {
                return JsonParser.parse(s, OrderDetailBean.class);
            } else {
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<OrderDetailBean>) bean -> {
                    dismissLoadingDialog();
                    // The mask view is hidden on both success and failure, so the page content
                    // shows either way.
                    binding.maskView.setVisibility(View.GONE);
                    bindOrderDetail(bean);
                }, e -> {
                    binding.maskView.setVisibility(View.GONE);
                    dismissLoadingDialog();
                    e.printStackTrace();
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                    // On failure the goods section is still made visible, so the user sees the
                    // page rather than an empty screen.
                    binding.goodsLayout.setVisibility(View.VISIBLE);
                });
    }

    /**
     * 开始订单倒计时
     */
    public final void startCountDown(long delayInMills) {
        // Cancels any earlier timer so that a reload cannot leave two countdowns ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second until delayInMills has elapsed.
        countDownTimer = new OrderCountdownTimer(this, delayInMills, 1000L);
        countDownTimer.start();
    }

    /**
     * 绑定数据
     */
    public final void bindOrderDetail(OrderDetailBean bean) {
        if (bean != null) {
            // Only code "0" counts as success; any other code shows the server message and leaves
            // the fields from the last load unchanged.
            if ("0".equals(bean.getCode())) {
                this.autoCancel = bean.getData().getAutoCancel();
                // The countdown applies only to status 2 orders of type QDMS.
                if (2 == bean.getData().getOrderStatus() && "QDMS".equals(bean.getData().getOrderType())) {
                    // The timeout in minutes is turned into milliseconds and the time already
                    // elapsed since creation is subtracted; for example a 30-minute timeout with
                    // 600000 elapsed gives 1800000 minus 600000, which is 1200000 ms, and the
                    // timer starts only if this is positive and autoCancel is not 0.
                    long distance = bean.getData().getSecKillTimeout() * 60L
                            * 1000L - bean.getData().getCreateTimeBeforeNow();
                    if (distance > 0 && autoCancel != 0) {
                        startCountDown(distance);
                    }
                }
                binding.setOrderDetail(bean.getData());
                adapter.setItems(bean.getData().getOrderItems());

                // This local OrderStatusBean shadows the int field orderStatus inside this method,
                // so the later orderStatus.status reads the bean and this.orderStatus is used to
                // write the field.
                OrderStatusBean orderStatus = new OrderStatusBean();
                orderStatus.setStatus(bean.getData().getOrderStatus(), bean.getData().getOrderType());
                orderStatus.setCancelReason(bean.getData().getOrderInfoDO().getCancelReason());
                orderStatus.autoCancel = autoCancel;
                binding.setOrderStatus(orderStatus);

                onStatusChanged(orderStatus.status);

                // These three fields drive the action buttons later: payAmount goes to the pay and
                // refund requests, while payType and orderStatus choose receipt and refund routes.
                payAmount = bean.getData().getOrderPriceDO().getOrderActualReceipt();
                payType = bean.getData().getPayType();
                this.orderStatus = bean.getData().getOrderStatus();
                // Applies the binding values now, so the layout reflects the new data before the
                // logistics views are measured and changed below.
                binding.executePendingBindings();
                // Neither logistics record present hides both rows.
                if (bean.getData().getDealerLogistics() == null
                        && bean.getData().getHikLogistics() == null) {
                    binding.dealerLogisticsLayout.setVisibility(View.GONE);
                    binding.hikLogisticsLayout.setVisibility(View.GONE);
                } else if (bean.getData().getDealerLogistics() != null
                        && bean.getData().getHikLogistics() != null) {
                    // Both records present shows both rows, then turns the arrow and collapses the
                    // area.
                    binding.dealerLogisticsLayout.setVisibility(View.VISIBLE);
                    binding.hikLogisticsLayout.setVisibility(View.VISIBLE);
                    rotateArrow(binding.refundIcon, rotateFrom, rotateTo);//旋转箭头
                    binding.expandLayout.collapse();
                } else {
                    // In this branch exactly one record is present, and the expand height is taken
                    // from the dealer row's current measured height.
                    binding.expandLayout.setHeight(binding.dealerLogisticsLayout.getHeight());

                    boolean showDealer = bean.getData().getDealerLogistics() != null;
                    if (!showDealer) {
                        binding.dealerLogisticsLayout.setVisibility(View.GONE);
                    } else {
                        binding.dealerLogisticsLayout.setVisibility(View.VISIBLE);
                    }
                    boolean showHik = bean.getData().getHikLogistics() != null;
                    if (!showHik) {
                        binding.hikLogisticsLayout.setVisibility(View.GONE);
                    } else {
                        binding.hikLogisticsLayout.setVisibility(View.VISIBLE);
                    }
                    // Because exactly one record is non-null here, this condition is always true
                    // in this branch.
                    if (showDealer || showHik) {
                        rotateArrow(binding.refundIcon, rotateFrom, rotateTo);//旋转箭头
                        binding.expandLayout.collapse();
                    }
                }

                //订单详情
                String createDateStr = null;
                String modifyDateStr = null;
                OrderDetailBean.DataBean data = bean.getData();
                OrderDetailBean.DataBean.OrderInfoDOBean orderInfoDO = data != null ? data.getOrderInfoDO() : null;
                if (orderInfoDO != null) {
                    // A positive timestamp is formatted as year-month-day hour:minute:second; if
                    // formatting gives an empty result, or the timestamp is 0 or less, the
                    // server's preformatted string is used instead.
                    if (orderInfoDO.getGetGmtCreate() > 0) {
                        createDateStr = DateUtils.formatTimestamp(orderInfoDO.getGetGmtCreate(), "yyyy-MM-dd HH:mm:ss");
                    }
                    if (TextUtils.isEmpty(createDateStr)) {
                        createDateStr = orderInfoDO.getCreateDateStr();
                    }
                }
                // The creation line is shown only when some non-blank date text was found,
                // prefixed with the R.string.create_date text.
                if (!StringUtils.isBlank(createDateStr)) {
                    StringBuilder createDateBuilder = new StringBuilder();
                    createDateBuilder.append(getString(R.string.create_date)).append(createDateStr);
                    binding.createTimeText.setText(createDateBuilder.toString());
                    binding.createTimeText.setVisibility(View.VISIBLE);
                } else {
                    binding.createTimeText.setVisibility(View.GONE);
                }
                if (orderInfoDO != null) {
                    // Same fallback as for the creation date: a formatted modify timestamp first,
                    // then the server's string.
                    if (orderInfoDO.getGmtModify() > 0) {
                        modifyDateStr = DateUtils.formatTimestamp(orderInfoDO.getGmtModify(), "yyyy-MM-dd HH:mm:ss");
                    }
                    if (TextUtils.isEmpty(modifyDateStr)) {
                        modifyDateStr = orderInfoDO.getModityDateStr();
                    }
                }
                String prefix = null;
                if (!TextUtils.isEmpty(modifyDateStr)) {
                    // Only statuses 6, 7, 205, 11 and 4 get a label prefix; any other status
                    // leaves prefix null, so the modify-time line is hidden even when a date
                    // exists.
                    int status = orderStatus.status;
                    if (status == 6) {
                        prefix = getString(R.string.order_delivery_status);
                    } else if (status == 7) {
                        prefix = getString(R.string.order_receive_status);
                    } else if (status == 205) {
                        prefix = getString(R.string.order_cancel_status);
                    } else if (status == 11) {
                        prefix = getString(R.string.order_refuse_status);
                    } else if (status == 4) {
                        prefix = getString(R.string.order_refused_status);
                    }
                }
                // Both a label and a date are required before the modify-time line is shown.
                if (!StringUtils.isBlank(prefix) && !StringUtils.isBlank(modifyDateStr)) {
                    StringBuilder modifyDateBuilder = new StringBuilder();
                    modifyDateBuilder.append(prefix).append(modifyDateStr);
                    binding.modifyTimeText.setText(modifyDateBuilder.toString());
                    binding.modifyTimeText.setVisibility(View.VISIBLE);
                } else {
                    binding.modifyTimeText.setVisibility(View.GONE);
                }

            } else {
                // A non-zero code from the server shows its message and still reveals the goods
                // section.
                ToastUtils.show(bean.getMessage());
                binding.goodsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
            binding.goodsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once per successful bind with the computed status; the body is empty, so the call has
     * no effect in this class.
     */
    public final void onStatusChanged(int status) {
    }

    /**
     * 支付定款和尾款
     */
    public final void payOrder() {
        // Unlike loadOrderDetail, this method shows no loading dialog, although the callbacks
        // below dismiss it.
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // The order is identified by orderSid, and trxAmount is the payAmount stored by the
            // last bind.
            ResponseStream mResponseStream = ApiClient.request(
                    URLs.payOrder(),
                    new String[]{"orderId", "trxAmount", "orderType", "userSid"},
                    new String[]{orderSid, String.valueOf(payAmount), String.valueOf(orderType), userSid});
            // A null stream emits nothing, so neither callback runs and no message is shown for
            // that case.
            if (mResponseStream != null) {
                emitter.onNext(mResponseStream);
            }
        }).map(responseStream -> {
            String s = responseStream.readString();
            if (s != null) {
                return JsonParser.parse(s, PayBean.class);
            } else {
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<PayBean>) bean -> {
                    dismissLoadingDialog();
                    if (bean != null) {
                        // On code "0" the pay screen opens with the returned data, the page is
                        // marked for reload on resume, and RESULT_OK tells the caller that the
                        // order changed.
                        if ("0".equals(bean.getCode())) {
                            Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                            intent.putExtra("payInfo", bean.getData());
                            startActivity(intent);
                            needRefreshOnResume = true;
                            setResult(RESULT_OK);
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    } else {
                        ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                    }
                }, e -> {
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                    e.printStackTrace();
                    dismissLoadingDialog();
                });
    }

    /**
     * 确认收货
     */
    public final void receiveOrder() {
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // Confirms receipt using orderId and saleType, not orderSid.
            ResponseStream mResponseStream = ApiClient.request(URLs.receiveOrder(), new String[]{"orderId", "saleType"}, new String[]{orderId, String.valueOf(saleType)});
            if (mResponseStream != null) {
                emitter.onNext(mResponseStream);
            }
        }).map(responseStream -> {
            String s = responseStream.readString();
            if (s != null) {
                return JsonParser.parse(s, BaseBean.class);
            } else {
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseBean>) bean -> {
                    if (bean != null) {
                        // On success the result is set and the detail is reloaded at once, so the
                        // buttons reflect the new status.
                        if (bean.resultIsOk()) {
                            setResult(RESULT_OK);
                            ToastUtils.show("收货成功");
                            loadOrderDetail();
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    } else {
                        ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                });


    }

    /**
     * 电子支付的确认收货，需要补款
     */
    public final void receiveOrderCash() {
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // Cash receipt identifies the order by orderSid and the user by userSid.
            ResponseStream mResponseStream = ApiClient.request(URLs.receiveOrderCash(), new String[]{"orderId", "userSid"}, new String[]{orderSid, userSid});
            if (mResponseStream != null) {
                emitter.onNext(mResponseStream);
            }
        }).map(responseStream -> {
            String s = responseStream.readString();
            if (s != null) {
                return JsonParser.parse(s, PayBean.class);
            } else {
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<PayBean>) bean -> {
                    dismissLoadingDialog();
                    if (bean != null) {
                        if ("0".equals(bean.getCode())) {
                            String payStatus = bean.getData();
                            // Returned data equal to "ANONYMOUS" closes the page with a success
                            // toast; any other data is passed to the pay screen as payment info,
                            // with a reload set for resume.
                            if ("ANONYMOUS".equals(payStatus)) {
                                // 已确认收货，关闭页面
                                ToastUtils.show("确认收货成功");
                                finish();
                            } else {
                                Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                                intent.putExtra("payInfo", bean.getData());
                                startActivity(intent);
                                needRefreshOnResume = true;
                            }
                            // RESULT_OK is set for both success paths so the caller refreshes its
                            // list.
                            setResult(RESULT_OK);
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    } else {
                        // A null parsed bean shows a fixed retry message instead of the general
                        // HTTP error string.
                        ToastUtils.show("系统异常,请稍后重试");
                    }
                }, e -> {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                });
    }

    /**
     * 退款
     */
    public final void refundOrder() {
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // Refund sends the stored payAmount, orderSid and a fixed cancel reason, so it depends
            // on a prior successful bindOrderDetail.
            ResponseStream mResponseStream = ApiClient.request(URLs.refundOrder(), new String[]{"trxAmount", "orderId", "cancelReason"}, new String[]{String.valueOf(payAmount), orderSid, "手动取消订单"});
            if (mResponseStream != null) {
                emitter.onNext(mResponseStream);
            }
        }).map(responseStream -> {
            String s = responseStream.readString();
            if (s != null) {
                return JsonParser.parse(s, BaseBean.class);
            } else {
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseBean>) bean -> {
                    if (bean != null) {
                        // On success the detail is reloaded so the page shows the updated status.
                        if (bean.resultIsOk()) {
                            setResult(RESULT_OK);
                            ToastUtils.show("取消成功");
                            loadOrderDetail();
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    } else {
                        ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                });
    }

    /**
     * 取消订单
     */
    public final void cancelOrder() {
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // Cancel sends orderId and saleType with the same fixed reason text used by
            // refundOrder.
            ResponseStream mResponseStream = ApiClient.request(URLs.cancelOrder(), new String[]{"orderId", "saleType", "cancelReason"}, new String[]{orderId, String.valueOf(saleType), "手动取消订单"});
            if (mResponseStream != null) {
                emitter.onNext(mResponseStream);
            }
        }).map(responseStream -> {
            String s = responseStream.readString();
            if (s != null) {
                return JsonParser.parse(s, BaseBean.class);
            } else {
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseBean>) bean -> {
                    if (bean != null) {
                        if (bean.resultIsOk()) {
                            ToastUtils.show("取消成功");
                            // The reload is started before setResult, but both run on the main
                            // thread in this callback, so the caller sees RESULT_OK whenever the
                            // activity finishes.
                            loadOrderDetail();
                            setResult(RESULT_OK);
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    } else {
                        ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                });
    }

    /**
     * 箭头转动动画
     * Method for rotating arrow
     *
     * @param view       需要旋转的view
     * @param rotateFrom From which to rotate
     * @param rotateTo   On which to rotate
     */
    public final void rotateArrow(ImageView view, float rotateFrom, float rotateTo) {
        // The pivot is the view's centre, since 0.5 relative to itself on both axes turns the
        // arrow in place.
        Animation rotate = new RotateAnimation(rotateFrom, rotateTo, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300); //动画时长300毫秒
        rotate.setFillEnabled(true);//使其可以填充效果从而不回到原地
        rotate.setRepeatCount(0);//设置旋转的次数0次，也就是不做重复动作
        rotate.setInterpolator(new LinearInterpolator());//不停顿
        // Together with setFillEnabled, this keeps the arrow at rotateTo after the 300 ms
        // animation ends.
        rotate.setFillAfter(true);//如果不设置这个，动画完成后会返回初始状态
        view.startAnimation(rotate);
        // The listener is attached after startAnimation but within the same main-thread call,
        // before any animation frame runs.
        rotate.setAnimationListener(new ArrowAnimationListener(this));
    }


}
