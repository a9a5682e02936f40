/*
 * RxJava success callback for the confirm-exchange request. Each ConfirmExchangeBean it receives
 * is passed, together with the held activity, to the activity's static handleConfirm, which
 * decides what the screen does with the result.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ConfirmExchangeBean;
import io.reactivex.functions.Consumer;

/**
 * 接口调用成功
 */
public class ExchangeConfirmListConsumer implements Consumer<ConfirmExchangeBean> {
    public final ExchangeConfirmActivity activity;

    public ExchangeConfirmListConsumer(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull ConfirmExchangeBean result) {
        ExchangeConfirmActivity.handleConfirm(activity, result);
    }
}
