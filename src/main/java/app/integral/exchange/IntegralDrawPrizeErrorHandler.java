/*
 * Error path for the prize list load: stops the activity's refreshing state, sets the adapter's
 * load-more layout to the default error layout, then logs the throwable.
 */
package app.integral.exchange;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class IntegralDrawPrizeErrorHandler implements Consumer<Throwable> {
    public final IntegralDrawPrizeActivity activity;

    public IntegralDrawPrizeErrorHandler(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        IntegralDrawPrizeActivity.stopRefreshing(activity);
        IntegralDrawPrizeActivity.getAdapter(activity).setLoadMoreLayout(R.layout.default_error_on_mvvm);
        Logger.error(throwable);
    }
}
