/*
 * Watches the consult detail comment input. onTextChanged enables or disables the send button as
 * the text goes between empty and non-empty, using the activity's shared sendDisabled flag, and
 * afterTextChanged cuts the text to 500 characters. The last text and the selection bounds are
 * kept in public fields and updated on each change.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.ConsultDetailActivity;

import app.ui.callbacks.toast.ToastUtils;

public class ConsultDetailTextWatcher implements TextWatcher {

    public final ConsultDetailActivity activity;

    public ConsultDetailTextWatcher(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Last sequence passed to onTextChanged, which the button checks read.
     */
    public CharSequence text;
    public int selectionStart;
    public int selectionEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
        // The sendDisabled flag makes each restyle run once per transition. Here whitespace counts as
        // text.
        if (ConsultDetailActivity.isSendDisabled(activity) && text.length() > 0) {
            ConsultDetailActivity.getSendButton(activity).setEnabled(true);
            ConsultDetailActivity.getSendButton(activity).setBackgroundResource(R.drawable.shape_send_button_normal);
            ConsultDetailActivity.setSendDisabled(activity, false);
        } else if (!ConsultDetailActivity.isSendDisabled(activity) && text.length() == 0) {
            ConsultDetailActivity.getSendButton(activity).setEnabled(false);
            ConsultDetailActivity.getSendButton(activity).setBackgroundResource(R.drawable.shape_send_button_disable);
            ConsultDetailActivity.setSendDisabled(activity, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = ConsultDetailActivity.getCommentInput(activity).getSelectionStart();
        selectionEnd = ConsultDetailActivity.getCommentInput(activity).getSelectionEnd();
        // On overflow the excess characters before the cursor are removed (then any still past the
        // limit at the end) and the cursor moves to the end.
        if (s.length() > 500) {
            // Example: the text grows to 503 with the cursor at 120, so the excess is 3 and
            // characters 117 to 120 are removed, leaving 500. With 510 characters and the cursor
            // at 2, the start clamps to 0 and only 2 are removed, so the second check cuts the
            // tail from 500 to 508.
            s.delete(Math.max(0, selectionEnd - (s.length() - 500)), selectionEnd);
            if (s.length() > 500) {
                s.delete(500, s.length());
            }
            // Setting the text back triggers this watcher again, but the length is now at most
            // 500, so the overflow branch does not run a second time.
            ConsultDetailActivity.getCommentInput(activity).setText(s);
            ConsultDetailActivity.getCommentInput(activity).setSelection(s.length());
            ToastUtils.show("您输入的字数已达到上限!");
        }
    }
}
