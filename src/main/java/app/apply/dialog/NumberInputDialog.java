/*
 * Edits a whole number in an AlertDialog with a text field and increase/decrease buttons. The
 * field starts at the constructor's number, fully selected. The buttons change only the text, and
 * the stored number changes only when a caller runs updateNumber. That method caps the value at
 * 9999 and reports whether it changed. The right button gets no listener here; callers fetch it
 * with getRightButton and read getNumber after updating. The left button dismisses the dialog, and
 * showDialog forces the soft keyboard visible.
 */
package app.apply.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 数字输入弹框
 */
public class NumberInputDialog implements View.OnClickListener {
    public TextView leftButton;
    public TextView rightButton;
    public AlertDialog dialog;
    public EditText editText;
    /**
     * The committed value: set by the constructor and changed only by updateNumber, never by the
     * increase or decrease buttons.
     */
    public int number;
    public TextView decreaseButton;
    public TextView increaseButton;

    public NumberInputDialog(@NonNull Context context, int number) {
        this.number = number;
        initDialog(context);
    }

    public final void initDialog(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_no_border);
        builder.setCancelable(true);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_number_input, null);
        leftButton = viewContent.findViewById(R.id.tv_left);
        rightButton = viewContent.findViewById(R.id.tv_right);
        increaseButton = viewContent.findViewById(R.id.tv_increase);
        decreaseButton = viewContent.findViewById(R.id.tv_decrease);
        editText = viewContent.findViewById(R.id.et_content);
        editText.setText(String.valueOf(number));
        // The whole number is selected so typing replaces it; for 25 the selection runs from 0 to
        // 2.
        editText.setSelection(0, String.valueOf(number).length());
        builder.setView(viewContent);
        dialog = builder.create();
        // The right button gets no listener here; callers reach it through getRightButton.
        leftButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
    }

    public int getNumber() {
        return number;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    // 更新number
    public boolean updateNumber() {
        // Parsing as long lets large entries be capped before the int cast, so "12345" and
        // "3000000000" both become 9999. Empty or non-numeric text throws NumberFormatException to
        // the caller.
        long result = Long.parseLong(editText.getText().toString());
        int newNumber = (int) Math.min(9999, result);
        // Returns true only when the stored value changes; re-entering the same number, or any
        // value above 9999 when 9999 is already stored, returns false.
        if (newNumber != number) {
            number = newNumber;
            return true;
        }
        return false;
    }

    public void showDialog() {
        dialog.show();
        // 弹出软键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                dialog.dismiss();
                break;
            // Unparsable text leaves the value as is. Going up from 1 or more re-enables the
            // decrease button. Increase itself has no upper cap, and the 9999 limit applies only in
            // updateNumber.
            case R.id.tv_increase: {
                int n;
                try {
                    n = Integer.valueOf(editText.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                if (n >= 1) {
                    decreaseButton.setTextColor(Color.parseColor("#666666"));
                    decreaseButton.setEnabled(true);
                }
                editText.setText(String.valueOf(++n));
            }
            break;
            case R.id.tv_decrease: {
                int n;
                try {
                    n = Integer.valueOf(editText.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // Only values above 1 are decremented, so this button never brings the field below
                // 1. At 1 or less the text is left alone, and the button is greyed and disabled.
                // Starting from 2, the first tap gives 1 and the next tap disables the button.
                if (n > 1) {
                    editText.setText(String.valueOf(--n));
                } else {
                    decreaseButton.setTextColor(Color.parseColor("#cccccc"));
                    decreaseButton.setEnabled(false);
                }
            }
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
