/*
 * Error path for the exchange list load. It shows the activity's load-error view, shows a toast,
 * closes the loading dialog, ends the pull-to-refresh through refreshComplete, then logs the
 * throwable.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;

import app.log.Logger;
import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class ExchangeListErrorHandler implements Consumer<Throwable> {
    public final ExchangeListActivity activity;

    public ExchangeListErrorHandler(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ExchangeListActivity.showLoadErrorView(activity);
        ToastUtils.show("", 1);
        activity.dismissLoadingDialog();
        ExchangeListActivity.refreshComplete(activity);
        Logger.error(throwable);
    }
}
