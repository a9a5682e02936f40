/*
 * Reads the SecKill detail response body as a string and parses it as JSON into a SecKillDescBean;
 * a null body string returns null without parsing. It is the mapping step between the
 * ResponseStream that SecKillDetailFetcher emits and the bean type that SecKillDetailConsumer
 * accepts.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SecKillDescParser implements Function<ResponseStream, SecKillDescBean> {

    public final SecKillDetailActivity activity;

    public SecKillDescParser(SecKillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public SecKillDescBean apply(@NonNull ResponseStream responseStream) throws Exception {
        String response = responseStream.readString();
        if (response != null) {
            return JsonParser.fromJson(response, SecKillDescBean.class);

        } else
            return null;
    }
}
