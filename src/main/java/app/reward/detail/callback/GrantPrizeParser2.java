/*
 * Turns a raw xUtils response into a GrantPrizeBean by reading the whole body as one string and
 * handing it to JsonParser.parse. A body that reads as null returns null without reaching the
 * parser.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.GrantPrizeBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

public class GrantPrizeParser2 implements Function<ResponseStream, GrantPrizeBean> {
    public final SelriRioDetailActivity activity;

    public GrantPrizeParser2(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public GrantPrizeBean apply(@NonNull ResponseStream responseStream) throws Exception {
        // The stream is consumed here, so no later step can read the same response again.
        String responseString = responseStream.readString();
        if (responseString != null) {
            return JsonParser.parse(responseString, GrantPrizeBean.class);
        }

        return null;
    }
}
