/*
 * RxJava consumer of the QR login response. It first dismisses the activity's loading dialog, then
 * shows the result chosen by isSuccess, passing the server's message only on the failing branch.
 */
package core.feature.support.account.ui.callback;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.security.support.account.ui.PcLoginAuthActivity;

import io.reactivex.functions.Consumer;

/** The server's answer to a QR login: code 0 authorises, any other shows the server's message. */
public class QrLoginResultConsumer implements Consumer<BaseResponse<Object>> {
    private final PcLoginAuthActivity activity;

    public QrLoginResultConsumer(PcLoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseResponse<Object> response) {
        activity.dismissLoadingDialog();
        // On the success branch the response's message is not shown.
        if (response.isSuccess()) {
            activity.showAuthResult(true);
        } else {
            activity.showAuthMessage(false, response.getMessage());
        }
    }
}
