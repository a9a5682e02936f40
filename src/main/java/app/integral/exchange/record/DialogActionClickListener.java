/*
 * Right-button listener of the fragment's confirm dialog. It always closes the dialog first, then
 * runs the action chosen when the dialog was built, using the stored order id. Action 1 cancels
 * and action 2 confirms receipt. Any other value only closes the dialog.
 */
package app.integral.exchange.record;

import android.view.View;

import app.dialog.ConfirmDialog;

public class DialogActionClickListener implements View.OnClickListener {

    private final ExchangeRecordFragment fragment;
    private final ConfirmDialog dialog;
    private final int actionType;
    private final int orderId;

    public DialogActionClickListener(ExchangeRecordFragment fragment, ConfirmDialog dialog, int actionType, int orderId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.actionType = actionType;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 1 = cancel the exchange, 2 = confirm receipt
        if (actionType == 1) {
            fragment.cancelExchange(orderId);
        } else if (actionType == 2) {
            fragment.takeExchange(orderId);
        }
    }
}
