/*
 * Shows a paged, pull-to-refresh list of orders, filtered by the sale channel and order status
 * passed in its arguments, and runs the actions on each order: opening its detail, paying,
 * cancelling or refunding, and cash or quick payment. Each request is an RxJava stream that runs
 * the network call and parsing on the IO thread and handles the result on the main thread, keeping
 * its subscription in the inherited disposable field. pageIndex drives every load. A pull refresh,
 * a RefreshOrderEvent, an OK result from the detail screen or a return from payment all reset it
 * to page 1, while the adapter's load-more listener moves it forward. Successful actions post
 * RefreshOrderEvent, and this fragment subscribes to that event itself.
 */
package app.order.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.MaskView;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.b2b.bean.MineOrderBean;
import com.hikvision.security.support.bean.PayBean;
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent;
import com.hikvision.security.support.b2b.order.ui.OrderDetailActivity;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.task.DisposableFragment;
import app.b2b.count.net.ApiClient;
import app.apply.image.MineOrderAdapter;
import app.support.nav.DividerItemDecoration;
import app.apply.dialog.PageLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.PtrDefaultHeader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
@Deprecated
public class OrderListFragment extends DisposableFragment {

    //订单详情请求码
    private static final int REQ_ORDER_DETAIL = 4;

    /**
     * Shown when an action is tapped and hidden by that action's result or error path, including
     * the separate callback classes, which reach it through getLoadingDialog.
     */
    public PageLoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public MineOrderAdapter adapter;
    /**
     * Page number sent with the list request, starting at 1; handleOrderList treats 1 as a fresh
     * list and any higher value as a page to append.
     */
    public int pageIndex = 1;
    //销售渠道
    public int saleType;
    //订单状态,为0时传空
    public int orderStatus;
    /**
     * Order list taken from the first page's response and set on the adapter; the positions passed
     * to click handlers are used to index it.
     */
    public List<MineOrderBean.DataBean> orders;
    /**
     * Set only from a non-empty first page and compared with pageIndex when later pages arrive.
     */
    public int totalPage;//总页数
    public String orderKey;
    public PtrFrameLayout refreshLayout;
    /**
     * True while a pull refresh is running, set through PullRefreshHandler, so that stopRefreshing
     * knows to end the header animation.
     */
    public boolean refreshing;
    //跳转支付后返回需要刷新
    public boolean payPending;
    public MaskView maskView;

    /**
     * Static bridges for the handler and callback classes in this package; each setter returns the
     * value it stored.
     */
    public static boolean setRefreshing(OrderListFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
        return refreshing;
    }

    public static PageLoadingDialog getLoadingDialog(OrderListFragment fragment) {
        return fragment.loadingDialog;
    }

    public static int getSaleType(OrderListFragment fragment) {
        return fragment.saleType;
    }

    /**
     * The order of calls matters. Views must exist before the adapter is attached. The arguments
     * must be read before the first load sends saleType and orderStatus. The adapter must exist
     * before listeners are set on it. Registering for events here is paired with unregistering in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine_order_list, container, false);
        //注册订单刷新事件
        EventBus.getDefault().register(this);
        initViews(rootView);
        initAdapter();
        readArguments();
        loadOrders();
        initRefresh();
        setListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to page 1 makes a recreated view load from the first page. Unregistering is
        // needed because EventBus throws if the same subscriber is registered again in the next
        // onCreateView.
        pageIndex=1;
        EventBus.getDefault().unregister(this);
    }

    public final void initAdapter() {
        adapter = new MineOrderAdapter(R.layout.item_order_b2b, activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadOrders() {
        // Sends the sale channel, the order status and the current page as strings; a nonzero
        // status such as 3 is sent as "3".
        disposable = Observable.create(emitter -> {
            ResponseStream responseStream = ApiClient.request(URLs.getOrderList(), new String[]{
                    "",
                    "",
                    ""
            }, new String[]{
                    String.valueOf(saleType),
                    String.valueOf(orderStatus == 0 ? "" : orderStatus),
                    String.valueOf(pageIndex)
            });
            // Only a non-null response is passed on to parsing.
            if (responseStream != null) {
                emitter.onNext(responseStream);
            }
        })
                .map(o -> {
                    ResponseStream responseStream = (ResponseStream) o;
                    MineOrderBean mineOrderBean = null;
                    String temp = responseStream.readString();
                    // A parse exception, or a null result from this mapper (RxJava rejects null
                    // values), ends in the error branch below.
                    if (temp != null) {
                        mineOrderBean = JsonParser.fromJson(temp, MineOrderBean.class);
                    }
                    return mineOrderBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineOrderBean -> {
                    maskView.setVisibility(View.GONE);
                    stopRefreshing();
                    handleOrderList(mineOrderBean);
                }, throwable -> {
                    maskView.setVisibility(View.GONE);
                    stopRefreshing();
                    // A failed load replaces the load-more footer with the error layout.
                    adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
                });
    }

    /**
     * If there are no arguments, saleType and orderStatus stay 0, so the request sends channel 0
     * and an empty status.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            //销售渠道
            saleType = bundle.getInt("saleType");
            //订单状态
            orderStatus = bundle.getInt("orderStatus");
        }
    }

    public final void setListeners() {

        // The position from the adapter indexes orders, so it has to match that item's place in
        // the list.
        adapter.setListener((view, i) -> {
            switch (view.getId()) {
                case R.id.view://订单详情
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    intent.putExtra("orderId", String.valueOf(orders.get(i).getId()));
                    intent.putExtra("orderSid", orders.get(i).getSid());
                    intent.putExtra("saleType", orders.get(i).getSaleType());
                    intent.putExtra("orderType", orders.get(i).getOrderType());
                    intent.putExtra("", orderKey);
                    // Starting for a result lets onActivityResult refresh the list when the detail
                    // screen finishes with RESULT_OK.
                    startActivityForResult(intent, REQ_ORDER_DETAIL);
                    break;
                case R.id.tv_order_list_item_pay://支付
                    payOrder(i);
                    break;
                case R.id.tv_order_list_item_cancel://取消订单
                case R.id.tv_order_list_item_cancel_and_refund://取消订单
                    showCancelConfirm(i);
                    break;
                case R.id.tv_order_list_item_receive://缴款
                    // Shown before either request; payCash and receiveOrder hide it in both their
                    // result and error paths.
                    loadingDialog.showLoading();
                    // Orders with pay type 8 go through payCash, which may open the payment
                    // screen; any other pay type uses the receive request.
                    if (8 == (orders.get(i).getPayType())) {
                        payCash(i);
                    } else {
                        receiveOrder(i);
                    }
                    break;
            }
        });
        // The page number is raised before loading, so handleOrderList sees a page above 1 and
        // appends the results instead of replacing the list.
        adapter.setLoadMoreListener(() -> {
            //加载更多
            pageIndex++;
            loadOrders();
        });
    }

    /**
     * Requests payment for a cash order. On code "0" the returned data either marks an anonymous
     * payment, which refreshes the list and shows a toast, or carries payment info that opens the
     * payment screen. Any other code toasts the server's message, and an error shows a toast.
     */
    public final void payCash(int pos) {
        String sid = orders.get(pos).getSid();
        disposable = Observable.create(emitter -> {
            //请求
            ResponseStream responseStream = ApiClient.request(URLs.receiveOrderCash(),
                    new String[]{

                    }, new String[]{
                    });
            if (responseStream != null) {
                emitter.onNext(responseStream);
            }
        })
                .map(o -> {
                    ResponseStream responseStream = (ResponseStream) o;
                    PayBean payBean = null;
                    String temp = responseStream.readString();
                    if (temp != null) {
                        payBean = JsonParser.fromJson(temp, PayBean.class);
                    }
                    return payBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payBean -> {
                    //关闭异步处理的dialog
                    loadingDialog.hideLoading();
                    if (payBean != null) {
                        if ("0".equals(payBean.getCode())) {
                            //0为成功
                            if ("ANONYMOUS".equals(payBean.getData().toUpperCase())) {
                                //ANONYMOUS标志快速缴款成功
                                EventBus.getDefault().post(new RefreshOrderEvent());
                                ToastUtils.show("");

                            } else {
                                Intent intent = new Intent(activity, PayActivity.class);
                                intent.putExtra("payInfo", payBean.getData());
                                startActivity(intent);
                                //支付返回后需要刷新
                                payPending = true;
                            }
                        } else {
                            ToastUtils.show(payBean.getMessage());
                        }
                    } else {
                        ToastUtils.show("");
                    }
                }, throwable -> {
                    //关闭异步处理的dialog
                    loadingDialog.hideLoading();
                    ToastUtils.show("");
                });
    }

    /**
     * 快速缴款
     */
    public final void receiveOrder(int pos) {
        // Delegates to the emitter, parser and callback classes, which reach back to this fragment
        // for its loading dialog.
        int id = orders.get(pos).getId();
        disposable = Observable.create(new ReceiveOrderEmitter(this, id))
                .map(new ReceiveOrderParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveOrderSuccessCallback(this),
                        new ReceiveOrderErrorCallback(this));
    }

    /**
     * The default header is added both as the header view and as a UI handler so that it animates
     * the pull and refresh states. The minimum loading time keeps it visible even when the reload
     * returns quickly.
     */
    public final void initRefresh() {
        PtrDefaultHeader header = new PtrDefaultHeader(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        //刷新动画最短1.5s
        refreshLayout.setLoadingMinTime(1500);
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
    }

    public static int setPageIndex(OrderListFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Loads whatever page pageIndex holds; PullRefreshHandler sets it to 1 before calling this.
     */
    public static void reloadOrders(OrderListFragment fragment) {
        fragment.loadOrders();
    }

    public static void showErrorDialogOf(OrderListFragment fragment, String msg) {
        fragment.showErrorDialog(msg);
    }

    /**
     * Only a response with code "0" changes the list; any other code puts the error layout in the
     * footer.
     */
    public final void handleOrderList(MineOrderBean mineOrderBean) {
        if (mineOrderBean != null) {
            if ("0".equals(mineOrderBean.getCode())) {
                if (pageIndex == 1) {
                    //清空列表
                    adapter.clearItems();
                    orders = mineOrderBean.getData();
                    // An empty first page replaces the footer with the empty layout instead of
                    // showing rows.
                    if (orders.size() > 0) {
                        totalPage = mineOrderBean.getTotalPage();
                        adapter.setItems(orders);
                        // With more than one page the footer keeps the loading state so scrolling
                        // can trigger load-more; with a single page it shows the no-more state.
                        if (totalPage > 1) {
                            //还有更多
                            adapter.showLoading();
                        } else {
                            //没有更多
                            adapter.showLoadFailed();
                        }
                    } else {
                        //空页面
                        adapter.setLoadMoreLayout(R.layout.default_empty_on_mvvm);
                    }
                } else {
                    adapter.addItems(mineOrderBean.getData());
                    // For example, with totalPage 3, page 2 keeps the loading footer and page 3
                    // switches it to the no-more state.
                    if (pageIndex >= totalPage) {
                        //没有更多
                        adapter.showLoadFailed();
                    } else {
                        //还有更多
                        adapter.showLoading();
                    }
                }
            } else {
                //提示错误
                adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
            }
        }
    }

    /**
     * 退款
     */
    public final void refundOrder(int pos) {
        // Sends the refund request chosen in showCancelConfirm. An OK result posts
        // RefreshOrderEvent, while a result that is not OK, or any error, shows the order-closed
        // dialog. Its button refreshes the list.
        String sid = orders.get(pos).getSid();
        double totalPrice = orders.get(pos).getTotalPrice();
        disposable = Observable.create(emitter -> {
            //退款请求
            ResponseStream responseStream = ApiClient.request(URLs.refundOrder(), new String[]{

            }, new String[]{

            });

            if (responseStream != null) {
                emitter.onNext(responseStream);
            }
        }).map(o -> {
            ResponseStream responseStream = (ResponseStream) o;
            BaseBean baseBean = null;
            String temp = responseStream.readString();
            if (temp != null) {
                //上层会捕获异常的
                baseBean = JsonParser.fromJson(temp, BaseBean.class);
            }
            return baseBean;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    loadingDialog.hideLoading();
                    if (baseBean != null) {
                        //成功,刷新
                        if (baseBean.resultIsOk()) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
                        } else {
                            showErrorDialog("抱歉,当前订单已关闭,无法取消订单");
                        }
                    } else {
                        showErrorDialog("抱歉,当前订单已关闭,无法取消订单");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loadingDialog.hideLoading();
                    showErrorDialog("抱歉,当前订单已关闭,无法取消订单");
                });
    }

    public final void cancelOrder(int pos) {
        int id = orders.get(pos).getId();
        // The explicit ResponseStream type lets CancelOrderParser, typed on ResponseStream, be
        // used in map; parsing and both outcomes are handled by the separate cancel classes.
        disposable = Observable.<ResponseStream>create(emitter -> {
            //取消请求
            ResponseStream responseStream = ApiClient.request(URLs.cancelOrder(), new String[]{

            }, new String[]{

            });
            if (responseStream != null) {
                emitter.onNext(responseStream);
            }
        })
                .map(new CancelOrderParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSuccessCallback(this),
                        new CancelOrderErrorCallback(this));
    }

    public final void payOrder(int pos) {
        // Requests payment parameters for the order. Code "0" opens the payment screen with the
        // returned data and sets payPending; any other code, or an error, shows the order-closed
        // dialog.
        disposable = Observable.create(emitter -> {
            //刷支付请求,返回支付参数
            ResponseStream responseStream = ApiClient.request(URLs.payOrder(), new String[]{

            }, new String[]{

            });
            if (responseStream != null) {
                emitter.onNext(responseStream);
            }
        })
                .map(o -> {
                    ResponseStream responseStream = (ResponseStream) o;
                    PayBean payBean = null;
                    String temp = responseStream.readString();
                    if (temp != null) {
                        //上层会捕获异常的
                        payBean = JsonParser.fromJson(temp, PayBean.class);
                    }
                    return payBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payBean -> {
                    loadingDialog.hideLoading();
                    if (payBean != null) {
                        if ("0".equals(payBean.getCode())) {
                            //0为成功
                            Intent intent = new Intent(activity, PayActivity.class);
                            intent.putExtra("payInfo", payBean.getData());
                            startActivity(intent);
                            //支付返回后需要刷新
                            payPending = true;
                        } else {
                            showErrorDialog("抱歉,当前订单已关闭,无法支付");
                        }
                    } else {
                        showErrorDialog("抱歉,当前订单已关闭,无法支付");
                    }
                }, throwable -> {
                    showErrorDialog("抱歉,当前订单已关闭,无法支付 ");
                    loadingDialog.hideLoading();
                    throwable.printStackTrace();
                });
    }

    /**
     * Asks for confirmation before cancelling. Dismissing does nothing else; confirming shows the
     * loading dialog, which refundOrder and cancelOrder later hide.
     */
    public final void showCancelConfirm(int pos) {
        //取消弹框
        ConfirmDialog cancelDialog = new ConfirmDialog(activity, false);
        cancelDialog.setTitle("");
        cancelDialog.setCancelText("");
        cancelDialog.setMessage("确认要取消该订单?", true);
        cancelDialog.show();
        //不需要处理取消,直接关闭
        cancelDialog.getCancelView().setOnClickListener(v -> {
            cancelDialog.dismiss();
            // Reports the click to the analytics tracker after the dialog is handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //确认取消
        cancelDialog.getConfirmView().setOnClickListener(v -> {
            cancelDialog.dismiss();
            loadingDialog.showLoading();
            // For example, pay type 8 with status 3 is refunded, while pay type 8 with status 2,
            // or any other pay type, is cancelled.
            if ((8 == orders.get(pos).getPayType()) && (2 != orders.get(pos).getOrderStatus())) {
                //支付类型为8且订单状态不为2时退款
                refundOrder(pos);
            } else {
                //其他类型,取消订单即可
                cancelOrder(pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Completes the layout's refresh only when a pull refresh started it, so load-more results do
     * not touch the header.
     */
    public final void stopRefreshing() {
        if (refreshing) {
            refreshing = false;
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Shows a dialog whose single button dismisses it and starts an automatic pull refresh, which
     * reloads from page 1 through PullRefreshHandler.
     */
    public final void showErrorDialog(String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
        confirmDialog.setConfirmText("");
        confirmDialog.setMessage(msg, true);
        confirmDialog.show();
        confirmDialog.getSureButton().setOnClickListener(v -> {
            //手动刷新列表 
            refreshLayout.autoRefresh();
            confirmDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Has to run before initAdapter and initRefresh, which use the recycler view and refresh
     * layout found here.
     */
    public final void initViews(View view) {
        loadingDialog = new PageLoadingDialog(activity);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        maskView = (MaskView) view.findViewById(R.id.loading);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.ptrFrameLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(activity, R.color.order_list_divider,
                        R.dimen.dp_size_7, 1));
    }

    /**
     * Posted by successful actions and by onResume after a payment. autoRefresh goes through the
     * pull refresh path, so the list reloads from page 1.
     */
    @Subscribe
    public void onEvent(RefreshOrderEvent event) {
        //收到刷新事件,刷新列表
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ORDER_DETAIL && resultCode == Activity.RESULT_OK) {
            //刷新
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Posting the event instead of refreshing directly sends it through onEvent, and every other
     * RefreshOrderEvent subscriber receives it too.
     */
    @Override
    public void onResume() {
        super.onResume();
        //支付选项导致的返回,直接刷新
        if (payPending) {
            payPending = false;
            EventBus.getDefault().post(new RefreshOrderEvent());
        }
    }
}
