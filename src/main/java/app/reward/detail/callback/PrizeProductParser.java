/*
 * Converts the prize product response into a PrizeProductBean by reading the body as text and
 * passing it to the shared JSON parser.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import base.date.BlankUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class PrizeProductParser implements Function<ResponseStream, PrizeProductBean> {

    public final SelriRioDetailGoingActivity activity;

    public PrizeProductParser(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    public PrizeProductBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String string = responseStream.readString();
        // A blank body is not parsed and null is returned; if this runs as an RxJava map function,
        // that null becomes an error instead of reaching the consumer.
        if (BlankUtils.isNotBlank(string)) {
            PrizeProductBean prizeProductBean = JsonParser.parse(string, PrizeProductBean.class);
            return prizeProductBean;
        }
        return null;
    }
}
