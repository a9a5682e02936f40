/*
 * Loads and lists the deliveries of one order. onCreate sets up the list with an empty adapter and
 * reads the orderId extra. It then runs one request for the order's logistics items on a
 * background thread. The parsed sapDeliveries reach the adapter on the main thread. A loading
 * dialog covers the request and is dismissed on both the success and the error path. A failed
 * response or one without data leaves the list empty.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.bean.LogisticsItemBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.apply.image.LogisticsDeliveryAdapter;
import app.b2b.count.net.ApiClient;
import app.common.util.json.JsonParser;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 海康发货信息: the deliveries of an order shipped by Hik, one row per delivered product.
 */
@Route(path = "/yun/SendGoodsInfoActivity")
public class SendGoodsInfoActivity extends NewBaseActivity {

    public LogisticsDeliveryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods_info);
        findViewById(com.hikvision.aop.R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.delivery_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsDeliveryAdapter(R.layout.item_send_goods_info);
        list.setAdapter(adapter);
        String orderId = getIntent().getStringExtra("orderId");
        showLoadingDialog();
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            // Runs on an io thread because of subscribeOn below. Names and values go in two
            // parallel arrays, so orderId pairs with the value at the same index; a missing extra
            // is sent as null.
            ResponseStream stream = ApiClient.request(URLs.getLogisticsItem(), new String[]{"orderId"}, new String[]{orderId});
            if (stream != null) {
                emitter.onNext(stream);
            } else {
                // A null stream is signalled as an error rather than an empty item, so it ends in
                // the toast branch below.
                emitter.onError(new IllegalStateException("No response for logistics items"));
            }
        }).map(stream -> JsonParser.parse(stream.readString(), LogisticsItemBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog();
                    // A response without data only closes the dialog; the adapter keeps what it
                    // had and no message is shown.
                    if (bean.getData() != null) {
                        adapter.setItems(bean.getData().getSapDeliveries());
                    }
                }, e -> {
                    dismissLoadingDialog();
                    // Exceptions thrown inside map, from readString or parsing, arrive here as
                    // well as request errors.
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                });
    }
}
