/*
 * Parses the body of the cancel-exchange response into a BaseBean. It reads the stream as a string
 * on the io thread, and the result then goes to the main-thread consumer.
 */
package app.integral.exchange.record;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.functions.Function;

public class CancelResponseParser implements Function<ResponseStream, BaseBean> {

    private final ExchangeRecordFragment fragment;

    public CancelResponseParser(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseBean apply(@NonNull ResponseStream stream) throws Exception {
        final String response = stream.readString();
        // A null body yields null rather than a parse attempt.
        return response != null ? JsonParser.fromJson(response, BaseBean.class) : null;
    }
}
