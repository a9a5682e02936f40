/*
 * Map step for the selected-gifts reply: reads the response body as a string and deserializes it
 * into an IntegralSelectedGiftsBean through JsonParser. The stored activity is not read.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.hikvision.security.support.b2b.integralmall.bean.IntegralSelectedGiftsBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

public class IntegralSelectedGiftsParser implements Function<ResponseStream, IntegralSelectedGiftsBean> {

    public final MineIntegralActivity activity;

    public IntegralSelectedGiftsParser(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public IntegralSelectedGiftsBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        // A null body gives a null return, which RxJava 2 operators such as map report as an error
        // rather than an item.
        if (json != null)
            return JsonParser.fromJson(json,IntegralSelectedGiftsBean.class);
        return null;
    }
}
