/*
 * Reads the activity's mallUrlView text at click time, puts it on the system clipboard as plain
 * text labelled url, and confirms with a short toast.
 */
package core.feature.support.account.ui.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.hikvision.security.support.account.ui.QrScanGuideActivity;

import app.ui.callbacks.toast.ToastUtils;

/** A tap on the web mall's address copies it, to be opened on a computer. */
public class MallUrlCopyClickListener implements View.OnClickListener {
    private final QrScanGuideActivity activity;

    public MallUrlCopyClickListener(QrScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read on each click, so the copy follows whatever the view shows at that
        // moment.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", activity.mallUrlView.getText()));
        ToastUtils.show("已复制");
    }
}
