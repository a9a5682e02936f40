/*
 * Error consumer for the notice load: every throwable, whatever its kind, ends in the same toast
 * with the general HTTP error string from the activity's resources, and the throwable itself is
 * neither logged nor shown.
 */
package app.main.module.core.b2b.listener;

import com.hikvision.security.support.b2b.activity.NoticeDetailActivity;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * A notice that could not be loaded: the general network error.
 */
public class NoticeErrorAction implements Consumer<Throwable> {

    public final NoticeDetailActivity activity;

    public NoticeErrorAction(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.show(activity.getString(com.hikvision.aop.R.string.http_error_general_message));
    }
}
