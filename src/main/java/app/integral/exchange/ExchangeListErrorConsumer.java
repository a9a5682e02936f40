/*
 * Error handler for exchange-list requests. It shows a long toast and logs the throwable; it does
 * not touch the list or the selection.
 */
package app.integral.exchange;

import android.widget.Toast;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;

import app.ui.callbacks.toast.ToastUtils;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class ExchangeListErrorConsumer implements Consumer<Throwable> {

    public final ExchangeListActivity activity;

    public ExchangeListErrorConsumer(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.show("", Toast.LENGTH_LONG);
        Logger.error(throwable);
    }
}
