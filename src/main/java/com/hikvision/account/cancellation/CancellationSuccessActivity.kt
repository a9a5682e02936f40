/*
 * Shown after cancellation is submitted. The header back action goes to SuccessDoneClickListener.
 * The hardware back key opens a confirmation dialog instead of leaving, and the dialog's result
 * goes to SuccessDialogCallback.
 */
package com.hikvision.account.cancellation

import android.os.Bundle
import android.view.KeyEvent
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.account.R
import app.dialog.TextDialog
import d.n.a.account.SuccessDialogCallback
import d.n.a.account.SuccessDoneClickListener
import kotlinx.android.synthetic.main.account_activity_cancellation_success.*

class CancellationSuccessActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity_cancellation_success)
        headerBar.setBackListener(SuccessDoneClickListener(this)) //退出按钮
    }

    // Internal, so other code in the same module can open the dialog as well as onKeyDown.
    internal fun showExitDialog() {
        TextDialog(this, SuccessDialogCallback(this))
                .withTitle("")
                .withMessage("目前账号处于冻结期，无法进行正常操作，确认退出账号？")
                .withCancelText("")
                .withConfirmText("")
                .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so the page cannot be closed without going through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
