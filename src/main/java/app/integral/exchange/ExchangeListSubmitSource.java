/*
 * Observable source that submits the selected gift list for exchange. On subscribe it reads the
 * ids, address id and remark from the activity, posts them in one request, and emits the response
 * stream, or an error when none comes back.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;
import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/* 提交兑换清单中选中的礼品 */
public class ExchangeListSubmitSource implements ObservableOnSubscribe<ResponseStream> {
    public final ExchangeConfirmActivity activity;

    public ExchangeListSubmitSource(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // Names and values pair by position, so the two arrays must keep the same order and
        // length. The address id goes out as its decimal text.
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeSubmitList(), new String[]{"ids", "addressId", "remark"},
                new String[]{ExchangeConfirmActivity.getIds(activity), String.valueOf(ExchangeConfirmActivity.getAddressId(activity)),
                        ExchangeConfirmActivity.getRemark(activity)});
        // A null response is turned into onError, so the error path runs and nothing downstream
        // receives null.
        if (responseStream != null)
            e.onNext(responseStream);
        else
            e.onError(new Exception("Exchange list submit returned no response"));
    }
}
