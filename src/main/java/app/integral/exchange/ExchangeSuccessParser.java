/*
 * Maps an exchange response stream to an ExchangeSuccessBean. It reads the whole body as a string
 * and then decodes that string as JSON.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeSuccessBean;
import com.lidroid.xutils.http.ResponseStream;
import app.common.util.json.JsonParser;
import io.reactivex.functions.Function;

/* 将接口返回的json数据转化成实体对象 */
public class ExchangeSuccessParser implements Function<ResponseStream, ExchangeSuccessBean> {

    public final ExchangeConfirmActivity activity;

    public ExchangeSuccessParser(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public ExchangeSuccessBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        if (json != null)
            return JsonParser.fromJson(json,ExchangeSuccessBean.class);
        // When this runs inside an RxJava 2 operator such as map, a null result ends the stream
        // with an error instead of reaching handleExchange.
        return null;
    }
}
