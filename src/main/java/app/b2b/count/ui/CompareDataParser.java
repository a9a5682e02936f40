/*
 * Maps the compare-list HTTP response to a CompareBean by reading the whole body as a string and
 * parsing it as JSON. A null body string yields null instead of a bean.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.b2b.bean.CompareBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class CompareDataParser implements Function<ResponseStream, CompareBean> {

    public final CompareListActivity activity;

    public CompareDataParser(CompareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public CompareBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String response = responseStream.readString();
        if (response != null) {
            return JsonParser.fromJson(response, CompareBean.class);

        } else
            return null;
    }
}
