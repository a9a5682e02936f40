/*
 * Success consumer for the notice load: the parsed bean goes straight to the activity's static
 * onNoticeLoaded, with the activity held since construction passed as its target.
 */
package app.main.module.core.b2b.listener;

import com.hikvision.security.support.b2b.activity.NoticeDetailActivity;
import com.hikvision.security.support.b2b.bean.NoticeDetailBean;

import io.reactivex.functions.Consumer;

/**
 * Hands the loaded notice to the screen.
 */
public class NoticeLoadedAction implements Consumer<NoticeDetailBean> {

    public final NoticeDetailActivity activity;

    public NoticeLoadedAction(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(NoticeDetailBean bean) {
        NoticeDetailActivity.onNoticeLoaded(activity, bean);
    }
}
