// Kotlin synthetic views of layout hs_perfect_userinfo, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.hs_perfect_userinfo

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Gives typed access to the views of layout hs_perfect_userinfo from an Activity, a Fragment or a
 * Dialog. Each getter hands an R.id constant to the private find for its receiver, which calls
 * findViewById and casts the result to the property's type. T is erased, so the cast inside find
 * is unchecked; a view of another class throws ClassCastException where the getter returns it.
 * Nothing is cached, so every read searches the hierarchy again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A Fragment's view exists only from onCreateView to onDestroyView; outside that span the safe
 * call yields null without searching.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnNext: Button get() = find(R.id.btnNext)
val Fragment.btnNext: Button get() = find(R.id.btnNext)
val Dialog.btnNext: Button get() = find(R.id.btnNext)
val Activity.etMessage: EditText get() = find(R.id.etMessage)
val Fragment.etMessage: EditText get() = find(R.id.etMessage)
val Dialog.etMessage: EditText get() = find(R.id.etMessage)
val Activity.etNickName: EditText get() = find(R.id.etNickName)
val Fragment.etNickName: EditText get() = find(R.id.etNickName)
val Dialog.etNickName: EditText get() = find(R.id.etNickName)
val Activity.etProvince: EditText get() = find(R.id.etProvince)
val Fragment.etProvince: EditText get() = find(R.id.etProvince)
val Dialog.etProvince: EditText get() = find(R.id.etProvince)
val Activity.etType: EditText get() = find(R.id.etType)
val Fragment.etType: EditText get() = find(R.id.etType)
val Dialog.etType: EditText get() = find(R.id.etType)
val Activity.ivHeader: ImageView get() = find(R.id.ivHeader)
val Fragment.ivHeader: ImageView get() = find(R.id.ivHeader)
val Dialog.ivHeader: ImageView get() = find(R.id.ivHeader)
