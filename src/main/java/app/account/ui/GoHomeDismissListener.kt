/*
 * When the dialog closes, moves to the Yun home screen through AccountHelper.
 */
package app.account.ui

import android.content.DialogInterface
import com.hikvision.account.ex.AccountHelper

object GoHomeDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = AccountHelper.goHomeYunInterface()
}
