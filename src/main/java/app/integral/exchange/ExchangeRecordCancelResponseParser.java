/*
 * Reads the cancel request's response stream as a string and parses it into a BaseBean, returning
 * null when the string is null. ExchangeRecordCancelConsumer then checks the bean for null and its
 * code for "0".
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

public class ExchangeRecordCancelResponseParser implements Function<ResponseStream, BaseBean> {

    public final ExchangeRecordDetailActivity activity;

    public ExchangeRecordCancelResponseParser(ExchangeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseBean apply(@NonNull ResponseStream responseStream) throws Exception {
        BaseBean result;
        String json = responseStream.readString();

        if (json != null) {

            result = JsonParser.parse(json, BaseBean.class);
        } else {
            result = null;
        }

        return result;
    }
}
