/*
 * Turns the response of the fragment's take-exchange request into a BaseBean for an RxJava map
 * step. It reads the whole body as text and parses it as JSON. A null body gives null, and no
 * parse is attempted.
 */
package app.integral.exchange.record;

import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.functions.Function;

public class BaseBeanParser implements Function<ResponseStream, BaseBean> {


    private final ExchangeRecordFragment fragment;

    public BaseBeanParser(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseBean apply(ResponseStream stream) throws Exception {
        // Runs on the io scheduler that the fragment's chain subscribes on, so reading the body
        // does not block the main thread.
        final String response = stream.readString();
        return response != null ? JsonParser.fromJson(response, BaseBean.class) : null;
    }
}
