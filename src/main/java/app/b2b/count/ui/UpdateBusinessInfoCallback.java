/*
 * Observer for the business-info update call. Both outcomes dismiss the loading dialog first. A
 * success that carries user data sets RESULT_OK and closes the activity. A success without data,
 * or a failure, shows the response message as a toast.
 */
package app.b2b.count.ui;

import android.app.Activity;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.data.bean.account.B2BUser;
import com.hikvision.security.support.b2b.activity.UpdateBusinessInfoActivity;

import app.net.rx.BaseObserver;
import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

public class UpdateBusinessInfoCallback extends BaseObserver<B2BUser> {
    public final UpdateBusinessInfoActivity activity;
    public UpdateBusinessInfoCallback(UpdateBusinessInfoActivity activity, CompositeDisposable disposable) {
        super(disposable);
        this.activity = activity;
    }

    @Override
    public void onFail(BaseResponse<B2BUser> jsonBody) {
        activity.dismissLoadingDialog();
        ToastUtils.show(jsonBody.getMessage());

    }

    @Override
    public void onSuccess(BaseResponse<B2BUser> jsonBody) {
        activity.dismissLoadingDialog();
        // A success response with null data is handled like a failure: the message is shown and
        // the screen stays open.
        if (jsonBody.getData() != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.show(jsonBody.getMessage());
        }
    }
}
