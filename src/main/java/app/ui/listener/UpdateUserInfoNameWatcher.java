/*
 * Text watcher that keeps the user info field within the activity's length limit. onTextChanged
 * remembers the new text, and afterTextChanged measures it with the activity's byte-length helper.
 * If the length exceeds the word count limit, one character is cut, and the trimmed text is
 * written back with the cursor at the end.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.hikvision.security.support.ui.UpdateUserInfoActivity;

public class UpdateUserInfoNameWatcher implements TextWatcher {
    public final UpdateUserInfoActivity activity;
    public CharSequence lastText;
    public int selectionStart, selectionEnd;


    public UpdateUserInfoNameWatcher(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no op
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // afterTextChanged depends on this being set first; the framework calls this method before
        // afterTextChanged for the same edit.
        lastText = charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = UpdateUserInfoActivity.accessContentEdit(activity).getSelectionStart();
        selectionEnd = UpdateUserInfoActivity.accessContentEdit(activity).getSelectionEnd();
        if (UpdateUserInfoActivity.accessGetByteLength(activity, lastText.toString())
                > UpdateUserInfoActivity.accessWordCount(activity)) {
            // Deletes one character before the cursor to the selection end; a cursor at 0, as
            // after setText, trims from the end instead.
            if (selectionStart <= 0) {
                selectionStart = selectionEnd = editable.length();
            }
            editable.delete(selectionStart - 1, selectionEnd);
            // Writing the text back fires this watcher again, which keeps trimming until the text
            // fits.
            UpdateUserInfoActivity.accessContentEdit(activity).setText(editable);
            UpdateUserInfoActivity.accessContentEdit(activity).setSelection(editable.length());
        }
    }
}
