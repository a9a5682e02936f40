/*
 * Maps the raw HTTP response stream of the task detail request to a RewardTaskDetailBean by
 * reading the whole body as text and passing it to the shared JSON parser.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import base.date.BlankUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class DetailBeanParser implements Function<ResponseStream, RewardTaskDetailBean> {

    public final SelriRioDetailGoingActivity activity;

    public DetailBeanParser(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    public RewardTaskDetailBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String string = responseStream.readString();
        // A blank body is not parsed and yields null; if this runs as an RxJava 2 map function,
        // that null becomes an error downstream instead of reaching the consumer.
        if (BlankUtils.isNotBlank(string)) {
            RewardTaskDetailBean selriRioDetailBean = JsonParser.parse(string, RewardTaskDetailBean.class);
            return selriRioDetailBean;
        }
        return null;
    }
}
