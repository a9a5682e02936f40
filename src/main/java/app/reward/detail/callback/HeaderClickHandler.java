package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import app.base.ui.widget.common.toast.ToastUtils;

import app.logging.logger.Logger;

import io.reactivex.functions.Consumer;

public class HeaderClickHandler implements Consumer<Throwable> {
    public final SelriRioDetailActivity activity;

    public HeaderClickHandler(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.show("");
        Logger.error(throwable);
    }
}
