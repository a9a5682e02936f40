/*
 * Map step for the prize list: reads the response body as a string and deserializes it into a
 * LuckWheelBean through JsonParser. The stored activity is not used.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.bean.LuckWheelBean;
import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class LuckWheelParser implements Function<ResponseStream, LuckWheelBean> {

    public final IntegralDrawPrizeActivity activity;

    public LuckWheelParser(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public LuckWheelBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        // When the body is null, null is returned, which RxJava 2 operators such as map turn into
        // an error.
        if (json != null)
            return JsonParser.fromJson(json,LuckWheelBean.class);
        return null;
    }
}
