/*
 * Turns the prize voucher response into a PrizeVoucherBean by reading the whole body as a string
 * and passing it to the shared JSON parser.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class PrizeVoucherParser implements Function<ResponseStream, PrizeVoucherBean> {

    public final SelriRioDetailActivity activity;

    public PrizeVoucherParser(SelriRioDetailActivity selriRioDetailActivity) {
        this.activity = selriRioDetailActivity;
    }

    @Override
    public PrizeVoucherBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String readString = responseStream.readString();
        // Only null skips parsing, so an empty body still goes to the parser; a null returned here
        // becomes an error if this runs as an RxJava map function.
        if (readString != null) {
            PrizeVoucherBean prizeVoucherBean = JsonParser.parse(readString, PrizeVoucherBean.class);
            return prizeVoucherBean;
        }
        return null;
    }
}
