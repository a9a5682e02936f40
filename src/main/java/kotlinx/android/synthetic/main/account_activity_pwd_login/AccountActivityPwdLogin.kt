// Kotlin synthetic views of layout account_activity_pwd_login, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_pwd_login

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Searches the activity's window on every call and casts to T unchecked, since T is erased. Before
 * setContentView, or with an id missing from the layout, the lookup finds nothing. A view of
 * another class under the id fails with ClassCastException only when it is used as the declared
 * type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Searches only the fragment's own root view. While that view is null, before it is created or
 * after it is destroyed, every Fragment getter here gets null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window, so these getters reach only views in the dialog's content, not
 * those of the activity behind it.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * No getter caches its view. Each read repeats the tree search, so code that touches a view often
 * can keep it in a local.
 */
val Activity.btnLogin: Button get() = find(R.id.btnLogin)
val Fragment.btnLogin: Button get() = find(R.id.btnLogin)
val Dialog.btnLogin: Button get() = find(R.id.btnLogin)
val Activity.etPhone: EditText get() = find(R.id.etPhone)
val Fragment.etPhone: EditText get() = find(R.id.etPhone)
val Dialog.etPhone: EditText get() = find(R.id.etPhone)
val Activity.etPwd: EditText get() = find(R.id.etPwd)
val Fragment.etPwd: EditText get() = find(R.id.etPwd)
val Dialog.etPwd: EditText get() = find(R.id.etPwd)
/**
 * ivBack, btnLogin and several other names here also exist in other layouts' packages. Importing
 * two of those packages in one file makes the bare name ambiguous.
 */
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.ivClearPhone: ImageView get() = find(R.id.ivClearPhone)
val Fragment.ivClearPhone: ImageView get() = find(R.id.ivClearPhone)
val Dialog.ivClearPhone: ImageView get() = find(R.id.ivClearPhone)
val Activity.ivClearPwd: ImageView get() = find(R.id.ivClearPwd)
val Fragment.ivClearPwd: ImageView get() = find(R.id.ivClearPwd)
val Dialog.ivClearPwd: ImageView get() = find(R.id.ivClearPwd)
val Activity.ivToggle: ImageView get() = find(R.id.ivToggle)
val Fragment.ivToggle: ImageView get() = find(R.id.ivToggle)
val Dialog.ivToggle: ImageView get() = find(R.id.ivToggle)
/**
 * Typed only as View, so anything beyond View members needs a further cast by the caller.
 */
val Activity.lySmsLogin: View get() = find(R.id.lySmsLogin)
val Fragment.lySmsLogin: View get() = find(R.id.lySmsLogin)
val Dialog.lySmsLogin: View get() = find(R.id.lySmsLogin)
val Activity.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Fragment.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Dialog.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Activity.tvForgetPwd: TextView get() = find(R.id.tvForgetPwd)
val Fragment.tvForgetPwd: TextView get() = find(R.id.tvForgetPwd)
val Dialog.tvForgetPwd: TextView get() = find(R.id.tvForgetPwd)
val Activity.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Fragment.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Dialog.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Activity.tvRegister: TextView get() = find(R.id.tvRegister)
val Fragment.tvRegister: TextView get() = find(R.id.tvRegister)
val Dialog.tvRegister: TextView get() = find(R.id.tvRegister)
