/*
 * A single shared dismiss listener. Whenever a dialog it is attached to closes, it calls
 * AccountHelper.goHomeYunInterface(), whatever the dialog was.
 */
package account.ui

import android.content.DialogInterface
import com.hikvision.account.ex.AccountHelper

class GoHomeYunOnDismissListener : DialogInterface.OnDismissListener {

    companion object {

        val instance: GoHomeYunOnDismissListener = GoHomeYunOnDismissListener()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        AccountHelper.goHomeYunInterface()
    }
}
