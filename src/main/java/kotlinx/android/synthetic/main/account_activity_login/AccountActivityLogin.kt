// Kotlin synthetic views of layout account_activity_login, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_login

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window and casts the result unchecked to whatever type the
 * calling property declares. Because T is erased, a view of another class only fails where that
 * declared type is applied. Nothing is cached, so every read of a property repeats the search.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Reads the fragment's view through a safe call. Views are found only while that view exists;
 * before it is created or after it is destroyed, the lookup gives null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window for the id, like the activity version.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Every id in this layout gets three getters, one each for Activity, Fragment and Dialog, and all
 * of them go through find. The ids come from the support module's R class, so the host must have
 * inflated a layout that contains them.
 */
val Activity.btnLogin: Button get() = find(R.id.btnLogin)
val Fragment.btnLogin: Button get() = find(R.id.btnLogin)
val Dialog.btnLogin: Button get() = find(R.id.btnLogin)
val Activity.clPwd: ConstraintLayout get() = find(R.id.clPwd)
val Fragment.clPwd: ConstraintLayout get() = find(R.id.clPwd)
val Dialog.clPwd: ConstraintLayout get() = find(R.id.clPwd)
/**
 * etAccount and etPwd are typed as EditText, so the views under those ids must be EditText or a
 * subclass for the cast to hold.
 */
val Activity.etAccount: EditText get() = find(R.id.etAccount)
val Fragment.etAccount: EditText get() = find(R.id.etAccount)
val Dialog.etAccount: EditText get() = find(R.id.etAccount)
val Activity.etPwd: EditText get() = find(R.id.etPwd)
val Fragment.etPwd: EditText get() = find(R.id.etPwd)
val Dialog.etPwd: EditText get() = find(R.id.etPwd)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.ivRulesCheck: ImageView get() = find(R.id.ivRulesCheck)
val Fragment.ivRulesCheck: ImageView get() = find(R.id.ivRulesCheck)
val Dialog.ivRulesCheck: ImageView get() = find(R.id.ivRulesCheck)
val Activity.ivSwitchLoginMode: ImageView get() = find(R.id.ivSwitchLoginMode)
val Fragment.ivSwitchLoginMode: ImageView get() = find(R.id.ivSwitchLoginMode)
val Dialog.ivSwitchLoginMode: ImageView get() = find(R.id.ivSwitchLoginMode)
/**
 * lySwitchLoginMode and lyWxLogin are typed as plain View. Any view under those ids passes the
 * cast, but callers only get the View API.
 */
val Activity.lySwitchLoginMode: View get() = find(R.id.lySwitchLoginMode)
val Fragment.lySwitchLoginMode: View get() = find(R.id.lySwitchLoginMode)
val Dialog.lySwitchLoginMode: View get() = find(R.id.lySwitchLoginMode)
val Activity.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Fragment.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Dialog.lyWxLogin: View get() = find(R.id.lyWxLogin)
val Activity.tvForgetPwd: TextView get() = find(R.id.tvForgetPwd)
val Fragment.tvForgetPwd: TextView get() = find(R.id.tvForgetPwd)
val Dialog.tvForgetPwd: TextView get() = find(R.id.tvForgetPwd)
val Activity.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Fragment.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Dialog.tvLookAround: TextView get() = find(R.id.tvLookAround)
val Activity.tvRules: TextView get() = find(R.id.tvRules)
val Fragment.tvRules: TextView get() = find(R.id.tvRules)
val Dialog.tvRules: TextView get() = find(R.id.tvRules)
val Activity.tvSwitchLoginMode: TextView get() = find(R.id.tvSwitchLoginMode)
val Fragment.tvSwitchLoginMode: TextView get() = find(R.id.tvSwitchLoginMode)
val Dialog.tvSwitchLoginMode: TextView get() = find(R.id.tvSwitchLoginMode)
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
