/*
 * Share callback for the consult detail screen that only shows one toast per outcome: share
 * succeeded on completion, share went wrong on error, and share cancelled on cancel. The result
 * object and the error details are not read.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.ui.callbacks.toast.ToastUtils;

public class ShareUiListener implements IUiListener {

    public final ConsultDetailActivity activity;

    public ShareUiListener(ConsultDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.show("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.show("分享出错了");
    }

    @Override
    public void onCancel() {
        ToastUtils.show("分享取消");
    }
}
