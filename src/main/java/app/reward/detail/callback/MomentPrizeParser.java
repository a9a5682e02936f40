/*
 * Converts the moment prize response into a MomentPrizeBean by reading the body as a string and
 * passing it to the shared JSON parser.
 */
package app.reward.detail.callback;

import com.hikvision.b2b.bean.MomentPrizeBean;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class MomentPrizeParser implements Function<ResponseStream, MomentPrizeBean> {

    public final SelriRioDetailActivity activity;

    public MomentPrizeParser(SelriRioDetailActivity selriRioDetailActivity) {
        this.activity = selriRioDetailActivity;
    }

    @Override
    public MomentPrizeBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String string = responseStream.readString();
        // Only a null body is skipped, and in that case null is returned instead of a bean; empty
        // text still reaches the parser.
        if (string != null) {
            MomentPrizeBean momentPrizeBean = JsonParser.parse(string, MomentPrizeBean.class);
            return momentPrizeBean;
        }
        return null;
    }
}
