package core.feature.support.account.ui.callback;

import com.hikvision.security.support.account.ui.PcLoginAuthActivity;

import io.reactivex.functions.Consumer;

/** A QR login request that failed to reach the server is shown as not authorised. */
public class QrLoginErrorConsumer implements Consumer<Throwable> {
    private final PcLoginAuthActivity activity;

    public QrLoginErrorConsumer(PcLoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoadingDialog();
        activity.showAuthResult(false);
    }
}
