/*
 * Turns a raw xUtils response into a GrantPrizeBean by reading the whole body as one string and
 * giving it to JsonParser.fromJson. It returns null when the body reads as null, so the parser
 * never sees a null input.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.GrantPrizeBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class GrantPrizeParser implements Function<ResponseStream, GrantPrizeBean> {
    public final SelriRioDetailActivity activity;

    public GrantPrizeParser(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public GrantPrizeBean apply(@NonNull ResponseStream responseStream) throws Exception {
        // readString consumes the whole stream, so the response cannot be read again after this
        // call.
        String json = responseStream.readString();
        if (json != null)
            return JsonParser.fromJson(json, GrantPrizeBean.class);
        return null;
    }
}
