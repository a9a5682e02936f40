/*
 * Map step for the exchange list: reads the full response body and deserializes it into an
 * ExchangeListBean with JsonParser. The activity field is stored but unused.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

public class ExchangeListParser implements Function<ResponseStream, ExchangeListBean> {

    public final ExchangeListActivity activity;

    public ExchangeListParser(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ExchangeListBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        // When readString yields null, null is returned; RxJava 2 operators such as map report
        // that as an error.
        if (json != null)
            return JsonParser.fromJson(json,ExchangeListBean.class);
        return null;
    }
}
