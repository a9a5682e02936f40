/*
 * Observable source that submits the exchange of a single gift. On subscribe it reads the gift id,
 * quantity, address id and remark from the activity, posts them as four name/value pairs, and
 * emits the response stream, or an error when the request returns nothing.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;
import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/* 提交单个礼品的兑换 */
public class ExchangeSubmitSource implements ObservableOnSubscribe<ResponseStream> {
    public final ExchangeConfirmActivity activity;

    public ExchangeSubmitSource(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // The two arrays pair by index, so id goes with the gift id and num with the quantity. The
        // numbers go out as decimal text through String.valueOf, while the remark is passed as it
        // is.
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeSubmit(), new String[]{"id", "num", "addressId", "remark"},
                new String[]{String.valueOf(ExchangeConfirmActivity.getGiftId(activity)), String.valueOf(ExchangeConfirmActivity.getNum(activity)),
                        String.valueOf(ExchangeConfirmActivity.getAddressId(activity)), ExchangeConfirmActivity.getRemark(activity)});
        if (responseStream != null)
            e.onNext(responseStream);
        else
            e.onError(new Exception("exchange submit returned no response"));
    }
}
