/*
 * Error handler of the gift list count request: it only logs the failure and changes nothing on
 * screen, so the badge keeps its last number.
 */
package app.security.support.main.mall.integral;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;

import app.log.Logger;
import io.reactivex.functions.Consumer;

public class IntegralInfoErrorConsumer implements Consumer<Throwable> {
    public final GiftDetailActivity activity;

    public IntegralInfoErrorConsumer(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(throwable);
    }
}
