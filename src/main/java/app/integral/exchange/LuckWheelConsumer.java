/*
 * Success end of the prize list chain: passes each parsed LuckWheelBean to the activity's static
 * onPrizesLoaded and does no checking of its own.
 */
package app.integral.exchange;

import com.hikvision.security.support.b2b.bean.LuckWheelBean;
import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class LuckWheelConsumer implements Consumer<LuckWheelBean> {
    public final IntegralDrawPrizeActivity activity;

    public LuckWheelConsumer(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull LuckWheelBean result) {
        IntegralDrawPrizeActivity.onPrizesLoaded(activity, result);
    }
}
