/*
 * A stateless singleton that returns to the home screen whenever a dialog it is attached to is
 * dismissed.
 */
package account.ui

import android.content.DialogInterface
import com.hikvision.account.ex.AccountHelper

object GoHomeOnDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        AccountHelper.goHomeYunInterface()
    }
}
