package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.ConsultCommentActivity;

import app.ui.callbacks.toast.ToastUtils;

/**
 * Text watcher for the comment box that toggles the send button and caps input at 500 characters.
 */
public class CommentTextWatcher implements TextWatcher {

    public final ConsultCommentActivity activity;

    public CommentTextWatcher(ConsultCommentActivity activity) {

        this.activity = activity;
    }

    public int selectionStart;
    public int selectionEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The sendDisabled flag makes each branch fire only once per transition, so the button is
        // restyled once when text appears and once when it is cleared.
        if (ConsultCommentActivity.isSendDisabled(activity) && s.toString().trim().length() > 0) {
            ConsultCommentActivity.getSendButton(activity).setEnabled(true);
            ConsultCommentActivity.getSendButton(activity).setBackgroundResource(R.drawable.shape_send_button_normal);
            ConsultCommentActivity.setSendDisabled(activity, false);
        } else if (!ConsultCommentActivity.isSendDisabled(activity) && s.length() == 0) {
            ConsultCommentActivity.getSendButton(activity).setEnabled(false);
            ConsultCommentActivity.getSendButton(activity).setBackgroundResource(R.drawable.shape_send_button_disable);
            ConsultCommentActivity.setSendDisabled(activity, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = ConsultCommentActivity.getCommentInput(activity).getSelectionStart();
        selectionEnd = ConsultCommentActivity.getCommentInput(activity).getSelectionEnd();
        // On overflow the characters over the limit before the cursor are removed, and the text is
        // reset with the cursor moved to the end.
        if (s.length() > 500) {
            // The start is clamped to 0 so delete never gets a negative start.
            int excess = s.length() - 500;
            int start = Math.max(0, selectionEnd - excess);
            s.delete(start, start + excess);
            ConsultCommentActivity.getCommentInput(activity).setText(s);
            ConsultCommentActivity.getCommentInput(activity).setSelection(s.length());
            ToastUtils.show("您输入的字数已达到上限!");
        }
    }
}
