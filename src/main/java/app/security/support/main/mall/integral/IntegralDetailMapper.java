/*
 * Used as the map step of an RxJava chain: reads the whole response body as a string and parses it
 * as JSON into an IntegralNumDetailBean.
 */
package app.security.support.main.mall.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.IntegralDetailActivity;
import com.hikvision.security.support.b2b.integralmall.bean.IntegralNumDetailBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.functions.Function;

/* 将接口返回的json数据转化成实体对象 */
public class IntegralDetailMapper implements Function<ResponseStream, IntegralNumDetailBean> {
    public final IntegralDetailActivity activity;

    public IntegralDetailMapper(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public IntegralNumDetailBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        // A null body gives a null result, and RxJava 2 does not allow null from a mapper, so the
        // stream then ends with an error instead of emitting a value.
        if (json != null)
            return JsonParser.fromJson(json, IntegralNumDetailBean.class);
        return null;
    }
}
