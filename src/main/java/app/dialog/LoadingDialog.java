/*
 * Shows a non-cancelable loading dialog with one tip line. setTip may run before or after
 * onCreate. It stores the tip and writes it to tipView once that view exists, and onCreate applies
 * the stored tip. A null tip falls back to the loading string in both places.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsabex.base.ui.R;

public class LoadingDialog extends Dialog {
    public TextView tipView;
    public String tip;

    public LoadingDialog(Context context) {
        this(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(String message) {
        setTip(message);
    }

    public void setTip(String tip) {
        if (tip == null) {
            tip = getContext().getString(R.string.loading);
        }
        this.tip = tip;
        if (tipView != null) {
            tipView.setText(tip);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        setCancelable(false);
        tipView = findViewById(R.id.tvTip);
        if (tip == null) {
            tip = getContext().getString(R.string.loading);
        }
        tipView.setText(tip);
    }
}
