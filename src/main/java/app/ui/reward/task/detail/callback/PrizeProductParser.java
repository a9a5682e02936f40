/*
 * Map step of the prize product request. It reads the whole response body as one string and parses
 * it into a PrizeProductBean with JsonParser, and PrizeProductConsumer then shows the result.
 */
package app.ui.reward.task.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class PrizeProductParser implements Function<ResponseStream, PrizeProductBean> {
    public final SelriRioDetailActivity activity;

    public PrizeProductParser(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public PrizeProductBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        // A null body skips parsing, and the method returns null.
        if (json != null)
            return JsonParser.fromJson(json, PrizeProductBean.class);
        return null;
    }
}
