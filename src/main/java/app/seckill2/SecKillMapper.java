/*
 * Turns the seckill list HTTP response body into a SecKillBean by reading the stream as a string
 * and parsing it as JSON.
 */
package app.seckill2;

import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 秒杀列表数据转换
 */
public class SecKillMapper implements Function<ResponseStream, SecKillBean> {

    public final SecKillPresenter host;

    public SecKillMapper(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public SecKillBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String response = responseStream.readString();
        // A null body makes this return null, which RxJava 2 reports to the stream as an error
        // instead of passing it on.
        if (response != null) {
            return JsonParser.parse(response, SecKillBean.class);
        }
        return null;
    }
}
