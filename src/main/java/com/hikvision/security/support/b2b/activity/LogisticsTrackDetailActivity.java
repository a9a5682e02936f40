/*
 * Loads an order's logistics track once on start and shows it as a header plus a list of steps.
 * The order id and the sale type come from the intent. The request runs blocking on an I/O thread,
 * and its JSON is parsed into a typed response. The result comes back on the main thread, where
 * the loading dialog is closed on both the success and the error path.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.net.retrofit.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.b2b.bean.LogisticsTrackDetailBean;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.apply.image.LogisticsTrackAdapter;
import app.b2b.count.net.ApiClient;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 经销商物流跟踪: the carrier and number of an order's dealer shipment, then its steps.
 */
@Route(path = "/yun/LogisticsTrackDetailActivity")
public class LogisticsTrackDetailActivity extends NewBaseActivity {

    public LogisticsTrackAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_track_detail);
        findViewById(com.hikvision.aop.R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.logistics_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsTrackAdapter(R.layout.item_logistics);
        // Step rows use item_logistics, and all of them sit under this single header layout.
        adapter.setHeaderLayout(R.layout.logistics_header);
        list.setAdapter(adapter);
        // A missing "saleType" extra sends 0.
        loadTrack(getIntent().getStringExtra("orderId"), getIntent().getIntExtra("saleType", 0));
    }

    public final void loadTrack(String orderId, int saleType) {
        showLoadingDialog();
        subscription = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            ResponseStream stream = ApiClient.request(URLs.getLogistics(), new String[]{"orderId", "saleType"},
                    new String[]{orderId, String.valueOf(saleType)});
            // A null stream becomes an error, so the error branch shows the general message.
            if (stream != null) {
                emitter.onNext(stream);
                emitter.onComplete();
            } else {
                emitter.onError(new IllegalStateException("No logistics response"));
            }
        }).map(stream -> new Gson().<BaseResponse<LogisticsTrackDetailBean>>fromJson(stream.readString(),
                new TypeToken<BaseResponse<LogisticsTrackDetailBean>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    dismissLoadingDialog();
                    // A failed reply, or one without data, shows the server's message and leaves
                    // the list as it was.
                    if (reply.isSuccess() && reply.getData() != null) {
                        adapter.setTrackDetail(reply.getData());
                        // The header takes the whole detail, and the list takes the detail's inner
                        // step list.
                        adapter.setItems(reply.getData().getData());
                    } else {
                        ToastUtils.show(reply.getMessage());
                    }
                }, e -> {
                    dismissLoadingDialog();
                    ToastUtils.show(getString(com.hikvision.aop.R.string.http_error_general_message));
                });
    }
}
