/*
 * Keeps the introduction field within the activity's word limit. Each edit updates the count label
 * to "count/limit". While the count is over the limit, one character before the cursor is deleted
 * and the text is written back to the field.
 */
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
        // Keeps the changed text so that afterTextChanged can count its words.
        lastText = text;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        selectionStart = activity.editIntroduction.getSelectionStart();
        selectionEnd = activity.editIntroduction.getSelectionEnd();

        activity.currentCount.setText(activity.countWords(lastText.toString()) + "/" + String.valueOf(activity.wordLimit));

        if (activity.countWords(lastText.toString()) > activity.wordLimit) {
            // A cursor at 0, as after setText, trims from the end instead.
            if (selectionStart <= 0) {
                selectionStart = selectionEnd = editable.length();
            }
            // Example: a cursor at 50 with no selection deletes character 49. setText then fires
            // this watcher again, so trimming repeats until the count fits.
            editable.delete(selectionStart -1, selectionEnd);
            activity.editIntroduction.setText(editable);
            activity.editIntroduction.setSelection(editable.length());
        }

    }
}
