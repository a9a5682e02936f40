/*
 * Map step of the task detail request. It reads the stream's body as one string and parses it into
 * a RewardTaskDetailBean with JsonParser; a null body skips parsing and returns null.
 */
package app.ui.reward.task.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ScaleListParser implements Function<ResponseStream, RewardTaskDetailBean> {
    public final SelriRioDetailActivity activity;

    public ScaleListParser(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public RewardTaskDetailBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String json = responseStream.readString();
        if (json != null)
            return JsonParser.fromJson(json, RewardTaskDetailBean.class);
        return null;
    }
}
