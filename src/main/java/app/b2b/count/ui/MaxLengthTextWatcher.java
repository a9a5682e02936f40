package app.b2b.count.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.hikvision.security.support.b2b.activity.UpdateBusinessInfoActivity;

public class MaxLengthTextWatcher implements TextWatcher {
    public final UpdateBusinessInfoActivity activity;
    public MaxLengthTextWatcher(UpdateBusinessInfoActivity activity) {this.activity=activity;}

    public int selectionStart;
    public int selectionEnd;

    public CharSequence lastText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        lastText = text;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        selectionStart = UpdateBusinessInfoActivity.getInputView(activity).getSelectionStart();
        selectionEnd = UpdateBusinessInfoActivity.getInputView(activity).getSelectionEnd();

        UpdateBusinessInfoActivity.getCountView(activity).setText(UpdateBusinessInfoActivity.countWordsOf(activity,lastText.toString()) + "/" + String.valueOf(UpdateBusinessInfoActivity.getWordLimit(activity)));

        if (UpdateBusinessInfoActivity.countWordsOf(activity,lastText.toString()) > UpdateBusinessInfoActivity.getWordLimit(activity)) {
            editable.delete(selectionStart -1, selectionEnd);
            UpdateBusinessInfoActivity.getInputView(activity).setText(editable);
            UpdateBusinessInfoActivity.getInputView(activity).setSelection(editable.length());
        }

    }
}
