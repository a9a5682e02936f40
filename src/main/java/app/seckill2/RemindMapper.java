/*
 * Turns the set-reminder HTTP response body into a BaseBean by reading the stream as a string and
 * parsing it as JSON.
 */
package app.seckill2;

import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class RemindMapper implements Function<ResponseStream, BaseBean> {
    public final SecKillPresenter host;

    public RemindMapper(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public BaseBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String response = responseStream.readString();
        // A null body makes this return null, which RxJava 2 reports to the stream as an error
        // instead of passing it on.
        if (response != null) {
            return JsonParser.parse(response, BaseBean.class);
        }
        return null;
    }
}
