/*
 * Reads the whole body of the exchange-list response as one string and hands it to
 * JsonParser.fromJson, producing the count bean that the success consumer checks. A body that
 * reads as null returns null without reaching the parser.
 */
package app.security.support.main.mall.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListNumBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.functions.Function;

/* 将接口返回的json数据转化成实体对象 */
public class GiftExchangeMapper implements Function<ResponseStream, ExchangeListNumBean> {
    public final GiftDetailActivity activity;

    public GiftExchangeMapper(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ExchangeListNumBean apply(@NonNull ResponseStream responseStream) throws Exception {
        // The stream is consumed here and cannot be read a second time.
        String json = responseStream.readString();
        if (json != null)
            return JsonParser.fromJson(json, ExchangeListNumBean.class);
        return null;
    }
}
