/*
 * Source for the prize voucher request: on subscription it makes a blocking ApiClient request to
 * the prize voucher URL with the stored index as scaleId, and emits the response stream if one
 * returns.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class PrizeVoucherLoader implements ObservableOnSubscribe<ResponseStream> {

    public final SelriRioDetailActivity activity;

    public final int index;

    public PrizeVoucherLoader(SelriRioDetailActivity selriRioDetailActivity, int adapterPosition) {
        this.activity = selriRioDetailActivity;
        this.index = adapterPosition;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.progressTaskPrizeVoucher(), new String[]{"scaleId"}, new String[]{String.valueOf(index)});
        // A null response produces no emission, no error and no completion.
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
