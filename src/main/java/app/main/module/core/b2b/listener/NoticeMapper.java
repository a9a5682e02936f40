/*
 * Mapping step of the notice load: reads the whole response body as a string and parses it with
 * JsonParser into a NoticeDetailBean. An exception from either step is thrown out of apply, and
 * RxJava routes it to the stream's error consumer.
 */
package app.main.module.core.b2b.listener;

import com.hikvision.security.support.b2b.activity.NoticeDetailActivity;
import com.hikvision.security.support.b2b.bean.NoticeDetailBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

/**
 * Reads the notice reply into its bean.
 */
public class NoticeMapper implements Function<ResponseStream, NoticeDetailBean> {

    public final NoticeDetailActivity activity;

    public NoticeMapper(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public NoticeDetailBean apply(ResponseStream responseStream) throws Exception {
        return JsonParser.fromJson(responseStream.readString(), NoticeDetailBean.class);
    }
}
