/*
 * Turns the finish-record response body into a FinishRecordBean by reading the stream as a string
 * and passing it to the shared JSON parser.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;
import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class FinishRecordParser implements Function<ResponseStream, FinishRecordBean> {

    public final FinishRecordActivity activity;

    public FinishRecordParser(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public FinishRecordBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String string = responseStream.readString();
        // Only null is rejected here; an empty or whitespace body still goes to the JSON parser,
        // and that parser decides what such input produces.
        if (string != null) {
            FinishRecordBean finishRecordBean = JsonParser.parse(string, FinishRecordBean.class);
            return finishRecordBean;
        }
        return null;
    }
}
