/*
 * Parses a seckill list response stream into a SecKillBean by reading the whole body as text and
 * parsing it as JSON; null text gives null.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillActivity;
import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

public class SecKillResponseParser implements Function<ResponseStream,SecKillBean> {
    public final SecKillActivity activity;
    public SecKillResponseParser(SecKillActivity activity) {this.activity=activity;}

    @Override
    public SecKillBean apply(@NonNull ResponseStream customerListResponseStream) throws Exception{
        // Read or parse exceptions leave apply and reach the chain's error handler.
        String response = customerListResponseStream.readString();

        if (response != null) {
            SecKillBean secKillBean = JsonParser.parse(response, SecKillBean.class);
            return secKillBean;
        }

        return null;
    }
}
