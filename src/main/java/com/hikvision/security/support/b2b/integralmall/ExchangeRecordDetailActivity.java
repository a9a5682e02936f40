/*
 * Shows one exchange order. It reads orderId from the intent, requests the order detail, and binds
 * the result to the data-binding layout, with the order's gifts in a grid. Two text views open a
 * confirm dialog with itemId 1 or 2, whose right button goes to ExchangeRecordDetailClickListener.
 * cancelOrder and loadOrderInfo run separate RxJava chains built from helper source, parser and
 * consumer classes. Each chain does its network work on the io scheduler, handles results on the
 * main thread and reassigns the inherited subscription field.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordDetailBean;
import com.hikvision.security.support.b2b.integralmall.bean.GiftEntityBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.apply.image.BindingListAdapter;
import app.integral.exchange.ExchangeRecordDetailClickListener;
import app.integral.exchange.ExchangeRecordDetailConsumer;
import app.integral.exchange.ExchangeRecordDetailErrorConsumer;
import app.integral.exchange.ExchangeRecordDetailResponseParser;
import app.module.support.main.ui.integral.ExchangeRecordDetailSource;
import app.module.support.main.ui.integral.ExchangeRecordDetailCancelListener;
import app.integral.exchange.ExchangeRecordCancelSource;
import app.integral.exchange.ExchangeRecordCancelConsumer;
import app.integral.exchange.ExchangeRecordCancelErrorConsumer;
import app.integral.exchange.ExchangeRecordCancelResponseParser;
import app.ui.binding.ExchangeRecordDetailBinding;

import app.b2b.count.net.ApiClient;
import app.common.util.json.JsonParser;
import app.log.Logger;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ExchangeRecordDetailActivity")
public class ExchangeRecordDetailActivity extends NewBaseActivity {

    public ExchangeRecordDetailBinding binding;
    public BindingListAdapter giftAdapter;
    public int orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_record_detail);
        //初始化数据
        initHeader();
        initAdapter();
        // initAdapter also reads orderId, so it must run before loadDetail, which sends that id.
        loadDetail();
        bindClicks();
    }

    public final void initAdapter() {

        giftAdapter = new BindingListAdapter<>(this, R.layout.item_gift, 38);
        binding.mImageGrid.setAdapter(giftAdapter);
        // Reads as 0 when the intent carries no orderId extra.
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    public final void loadDetail() {

        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // Parameter names and values are parallel arrays, here a single orderId pair.
            ResponseStream responseStream = ApiClient.request(URLs.getExchangeRecordDetail(),
                    new String[]{"orderId"}, new String[]{String.valueOf(orderId)});
            // A null response is turned into an error, so the error consumer shows the error view
            // and the success path does not run.
            if (responseStream != null) {
                emitter.onNext(responseStream);
            } else {
                emitter.onError(new Exception("Exchange record detail returned no response"));
            }
        }).map((io.reactivex.functions.Function<ResponseStream, ExchangeRecordDetailBean>) responseStream -> {
            // The whole body is read as a string and parsed into ExchangeRecordDetailBean.
            String body = responseStream.readString();
            if (body != null) {
                return JsonParser.fromJson(body, ExchangeRecordDetailBean.class);
            }
            return null;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<ExchangeRecordDetailBean>) item -> {

            if (null!= item){
                // On the accepted code, the price text is hidden, the data object is bound to the
                // layout and the gifts are listed. Any other code shows the server message both in
                // the error view and as a toast.
                if ("".equals(item.getCode())){
                    binding.mPriceText.setVisibility(View.GONE);
                    binding.setItem(item.getData());
                    List<GiftEntityBean> list = new ArrayList<>();
                    // Each gift is copied into a GiftEntityBean with its name, picture URL, count
                    // and points, plus a fixed white color resource.
                    for (int i = 0; i < item.getData().getGift().size();i++){
                        GiftEntityBean giftEntityBean = new GiftEntityBean();
                        giftEntityBean.setName(item.getData().getGift().get(i).getGiftName());
                        giftEntityBean.setImgUrl(item.getData().getGift().get(i).getPicUrl());
                        giftEntityBean.setNum(item.getData().getGift().get(i).getGiftCount());
                        giftEntityBean.setIntegral(item.getData().getGift().get(i).getIntegralNum());
                        giftEntityBean.setColor(R.color.white);
                        list.add(giftEntityBean);
                    }
                    giftAdapter.setItems(list, -1);
                }else{
                    showError(item.getMessage());
                    ToastUtils.show(item.getMessage(),1);
                }
            }else{
                showError(item.getMessage());
            }

        }, (Consumer<Throwable>) throwable -> {

            // Network and parse failures show the error view and log the throwable.
            showError("");
            Logger.error(throwable);
        });
    }

    /**
     * 绑定点击
     */
    public final void bindClicks() {
        // The status text opens the dialog with itemId 1 and the remark text with itemId 2. The
        // dialog's click listener receives that id.
        binding.mStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog(1, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.mRemarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog(2, "\u786e\u8ba4\u6536\u8d27\u540e\u5c06\u5b8c\u6210\u5151\u6362\uff0c\u662f\u5426\u786e\u8ba4\u6536\u8d27?");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 初始化头部相关的内容
     */
    public final void initHeader() {
        binding.mHeaderBar.setTitle("");
        binding.mHeaderBar.setBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void cancelOrder() {
        // ExchangeRecordCancelSource is built from this activity and its output goes through
        // ExchangeRecordCancelResponseParser. The cancel consumer or the error consumer then
        // handles the result on the main thread.
        subscription = Observable.create(new ExchangeRecordCancelSource(this)).map(new ExchangeRecordCancelResponseParser(this))
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ExchangeRecordCancelConsumer(this),
                                      new ExchangeRecordCancelErrorConsumer(this));
    }

    public final void loadOrderInfo() {
        // A separate order-info chain from loadDetail, built from helper classes instead of inline
        // lambdas.
        ExchangeRecordDetailSource source = new ExchangeRecordDetailSource(this);
        subscription = Observable.create(source).map(new ExchangeRecordDetailResponseParser(this))
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new ExchangeRecordDetailConsumer(this),
                                      new ExchangeRecordDetailErrorConsumer(this));
    }

    public final void showError(String error) {

        // A ViewStub leaves the hierarchy once inflated, so later lookups return null. The check
        // lets repeat calls just replace the message.
        ViewStub errorStub = (ViewStub) findViewById(R.id.ic_error);
        if (errorStub != null)
            errorStub.inflate();
        TextView errorText = findViewById(R.id.tv_error);
        errorText.setText(error);
    }

    public final void showConfirmDialog(final int itemId, String content) {

        final ConfirmDialog dialog = new ConfirmDialog(this, false);
        dialog.setRightText("");
        dialog.setLeftText("");
        dialog.setContent(content, true);
        // Listeners are attached after show. The left button goes to
        // ExchangeRecordDetailCancelListener and the right button to
        // ExchangeRecordDetailClickListener, together with itemId.
        dialog.show();
        dialog.getLeftButton().setOnClickListener(new ExchangeRecordDetailCancelListener(this, dialog));
        dialog.getRightButton().setOnClickListener(new ExchangeRecordDetailClickListener(this, dialog, itemId));
    }

    /**
     * Static entry points let other classes that hold this activity reload the detail, read
     * orderId, cancel the order or load the order info.
     */
    public static void loadDetail(ExchangeRecordDetailActivity activity) {
        activity.loadDetail();
    }

    public static int getOrderId(ExchangeRecordDetailActivity activity) {
        return activity.orderId;
    }

    public static void cancelOrder(ExchangeRecordDetailActivity activity) {
        activity.cancelOrder();
    }

    public static void loadOrderInfo(ExchangeRecordDetailActivity activity) {
        activity.loadOrderInfo();
    }

}
