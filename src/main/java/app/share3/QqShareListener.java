/*
 * Receives the QQ SDK's result for a share started from SharePopup. It shows a toast on
 * completion, error and cancel alike, and never inspects the result object or the error.
 */
package app.share3;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.ui.callbacks.toast.ToastUtils;

public class QqShareListener implements IUiListener {
    public final SharePopup popup;

    public QqShareListener(SharePopup sharePopup) {
        popup = sharePopup;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.show("");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.show("");

    }

    @Override
    public void onCancel() {
        ToastUtils.show("");
    }
}
