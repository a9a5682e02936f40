package app.account.ui

import android.content.DialogInterface
import com.hikvision.account.ex.AccountHelper
import app.cache.PrefsHelper

class B2bFirstLoginDismissListener(private val handler: B2BUserHandler) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // On the first B2B login only the login screen closes; afterwards the B2B home opens.
        if (PrefsHelper.getBoolean("user_b2b_first_login", true)) handler.activity.finish() else
            AccountHelper.goHomeB2bInterface()
    }
}
