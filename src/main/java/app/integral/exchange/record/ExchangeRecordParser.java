/*
 * Parses a list response body into an ExchangeRecordListBean on the io thread for the fragment's
 * list chain. A null body yields null, which handleRecords treats as an error.
 */
package app.integral.exchange.record;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.functions.Function;

public class ExchangeRecordParser implements Function<ResponseStream, ExchangeRecordListBean> {

    private final ExchangeRecordFragment fragment;

    public ExchangeRecordParser(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ExchangeRecordListBean apply(@NonNull ResponseStream stream) throws Exception {
        final String response = stream.readString();
        return response != null ? JsonParser.fromJson(response, ExchangeRecordListBean.class) : null;
    }
}
