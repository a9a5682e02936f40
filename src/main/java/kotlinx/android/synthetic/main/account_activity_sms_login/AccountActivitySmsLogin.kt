// Kotlin synthetic views of layout account_activity_sms_login, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_sms_login

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Before setContentView the activity has no content to search, so the lookup finds nothing. The
 * unchecked cast to T does not test the class.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Gives null while the fragment's view does not exist.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * btnLogin, ivBack, lyWxLogin, tvLookAround and tvRegister share names with getters in the
 * password login package. A file importing both packages must qualify them.
 */
val Activity.btnLogin: Button get() = find(R.id.btnLogin)
val Fragment.btnLogin: Button get() = find(R.id.btnLogin)
val Dialog.btnLogin: Button get() = find(R.id.btnLogin)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
/**
 * lyPwdLogin is typed as plain View, so only View members such as click listeners and visibility
 * are reachable without a cast.
 */
val Activity.lyPwdLogin: View get() = find(R.id.lyPwdLogin)
val Fragment.lyPwdLogin: View get() = find(R.id.lyPwdLogin)
val Dialog.lyPwdLogin: View get() = find(R.id.lyPwdLogin)
val Activity.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Fragment.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Dialog.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Activity.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Fragment.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Dialog.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Activity.tvRegister: TextView get() = find(R.id.tvRegister)
val Fragment.tvRegister: TextView get() = find(R.id.tvRegister)
val Dialog.tvRegister: TextView get() = find(R.id.tvRegister)
