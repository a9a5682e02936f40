/*
 * Handles the B2B account switch result: it always dismisses the fragment's loading dialog, then
 * either goes to the B2B home or reports the error, sending the user back to SMS login for one
 * message text.
 */
package app.mine;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.account.ex.AccountHelper;

import app.auth.LoginRouter;
import app.net.rx.BaseObserver;
import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;

public class SwitchAccountCallback extends BaseObserver<Object> {

    public final MineFragment owner;

    public SwitchAccountCallback(MineFragment mineFragment, CompositeDisposable subscriptionHolder) {
        // No disposable holder is given, so this subscription is not added to any shared
        // container.
        super(subscriptionHolder);
        owner = mineFragment;
    }

    @Override
    public void onFail(BaseResponse<Object> response) {
        // The dialog was shown by switchToB2b, so it is non-null here.
        owner.loadingDialog.dismiss();
        // The message is matched against a fixed text fragment; only a match opens SMS login, with
        // request code 0.
        if (response.getMessage() != null && response.getMessage().contains("\u767b\u5f55\u5df2\u8fc7\u671f")) {
            LoginRouter.openSmsLoginWithRequest(0, false);
        }
        // The toast shows for every failure, including the ones that also open login.
        ToastUtils.show(response.getMessage());
    }

    @Override
    public void onSuccess(BaseResponse<Object> response) {
        owner.loadingDialog.dismiss();
        // The switch result goes to AccountHelper; the lambda returns null to complete the
        // Kotlin-style callback after moving to the B2B home.
        AccountHelper.INSTANCE.handlingSwitchResult(response.getData(), null, (b2bUser) -> {
            AccountHelper.INSTANCE.goHomeB2bInterface();
            return null;
        });
    }
}
