/*
 * Left-button listener of the confirm dialog. It only closes the dialog, so declining starts no
 * request and leaves the list as it is.
 */
package app.integral.exchange.record;

import android.view.View;

import app.dialog.ConfirmDialog;

public class DismissClickListener implements View.OnClickListener {

    private final ExchangeRecordFragment fragment;
    private final ConfirmDialog dialog;

    public DismissClickListener(ExchangeRecordFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
