// Kotlin synthetic views of layout account_activity_forget_password (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_forget_password

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.account.new_login.PhoneNumberSmsWidget
import com.hikvision.security.support.R

/**
 * Looks the view up by id and casts it unchecked to the requested type. A wrong class only fails
 * where the declared type applies.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Declared as the app's own PhoneNumberSmsWidget, so the view behind phoneSmsWidget has to be that
 * class for the cast to hold.
 */
val Activity.phoneSmsWidget: PhoneNumberSmsWidget get() = find(R.id.phoneSmsWidget)
val Fragment.phoneSmsWidget: PhoneNumberSmsWidget get() = find(R.id.phoneSmsWidget)
val Dialog.phoneSmsWidget: PhoneNumberSmsWidget get() = find(R.id.phoneSmsWidget)
