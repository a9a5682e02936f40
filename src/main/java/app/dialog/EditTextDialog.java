/*
 * Builds a non-cancelable AlertDialog holding a title, a content line, two edit fields and cancel
 * and sure buttons, with chained setters for each. initDialog wires a default cancel action that
 * dismisses the dialog. It also adds a show listener that asks for the soft keyboard on the first
 * edit field. getText and getEditText read that first field. The sure button has no action until
 * setSureClickListener supplies one, and nothing here dismisses the dialog on sure.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalsabex.base.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EditTextDialog {
    public AlertDialog dialog;
    public AppCompatTextView titleView;
    public AppCompatTextView contentView;
    public AppCompatTextView cancelView;
    public AppCompatTextView sureView;
    public AppCompatEditText editText2;
    public AppCompatEditText editText;
    public View emptyView;

    public EditTextDialog(@NonNull Context context) {
        initDialog(context);
    }


    public final void initDialog(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.center_edit_dialog);
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.item_one_edittext_on_dialog, null);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelView = view.findViewById(R.id.tv_cancel);
        sureView = view.findViewById(R.id.tv_sure);
        editText = view.findViewById(R.id.edit_text_1);
        editText2 = view.findViewById(R.id.edit_text_2);
        emptyView = view.findViewById(R.id.empty);
        builder.setView(view);
        dialog = builder.create();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard. The window is
        // available because create has already run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // setCancelClickListener replaces this listener outright, so a replacement must dismiss
        // the dialog itself.
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs each time the dialog is shown, and captures the context passed to initDialog for
        // the input method lookup.
        dialog.setOnShowListener(dialog1 -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                //显示软键盘
                imm.showSoftInput(editText, 0);
            }
        });
    }


    public EditTextDialog setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public EditTextDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public EditTextDialog hideContent() {
        contentView.setVisibility(View.GONE);
        return this;
    }

    public EditTextDialog disableAutofill() {
        // Autofill hints exist only from API 26; on older devices this is skipped and the call
        // still returns this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        return this;
    }

    public EditTextDialog setPasswordInput() {
        // Replaces the whole input type, so any input type set earlier on the field is discarded.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public EditTextDialog setSureClickListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
        return this;
    }

    public String getText() {
        // Returns the text of the first field, the one that receives the keyboard on show.
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public EditTextDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public EditTextDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
        cancelView.setOnClickListener(cancelClickListener);
        return this;
    }


    public void dismiss() {
        dialog.dismiss();
    }

}
