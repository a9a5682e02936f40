/*
 * Prompts for a line of text in an AlertDialog whose field starts filled with defaultText, fully
 * selected. The left button dismisses the dialog and the clear icon empties the field. The right
 * button gets no listener here: callers fetch it with getRightButton, read getInputText in their
 * own handler, and close the dialog with dismissDialog. showDialog forces the soft keyboard
 * visible each time.
 */
package app.apply.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 内容输入弹框
 */
public class InputDialog implements View.OnClickListener {
    public TextView leftButton;
    public TextView rightButton;
    public AlertDialog dialog;
    public EditText editText;
    public String defaultText;

    /**
     * defaultText must be assigned before initDialog, which reads it; a null value throws
     * NullPointerException when its length is taken.
     */
    public InputDialog(@NonNull Context context, String defaultText) {

        this.defaultText = defaultText;
        initDialog(context);
    }

    public final void initDialog(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_no_border);
        builder.setCancelable(true);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        leftButton = viewContent.findViewById(R.id.tv_left);
        rightButton = viewContent.findViewById(R.id.tv_right);
        ImageView clearInput = viewContent.findViewById(R.id.iv_clear_input);
        editText = viewContent.findViewById(R.id.et_content);
        editText.setText(defaultText);
        // Selecting the whole prefilled text lets the first keystroke replace it; for "abc" the
        // selection runs from 0 to 3.
        editText.setSelection(0, defaultText.length());
        builder.setView(viewContent);
        dialog = builder.create();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Only the left button and the clear icon are bound here; the right button stays unbound
        // until a caller adds a listener through getRightButton.
        leftButton.setOnClickListener(this);
        clearInput.setOnClickListener(this);
    }

    /**
     * Returns the field's current contents rather than defaultText; after clearing, this is an
     * empty string.
     */
    public String getInputText() {
        return editText.getText().toString();
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public void showDialog() {
        dialog.show();
        // 弹出软键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                dialog.dismiss();
                break;
            // Clearing only empties the field; the dialog stays open.
            case R.id.iv_clear_input:
                editText.setText("");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
