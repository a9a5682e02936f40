// Kotlin synthetic views of layout hs_forget, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.hs_forget

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Typed lookup for the three views below; the cast is unchecked, so a view of the wrong class
 * fails only when the property is read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Searches the fragment's view, which must exist; otherwise the result is null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnNext: Button get() = find(R.id.btnNext)
val Fragment.btnNext: Button get() = find(R.id.btnNext)
val Dialog.btnNext: Button get() = find(R.id.btnNext)
/**
 * etAccount is an EditText, ivBack an ImageView and btnNext a Button; each must match the class in
 * the layout.
 */
val Activity.etAccount: EditText get() = find(R.id.etAccount)
val Fragment.etAccount: EditText get() = find(R.id.etAccount)
val Dialog.etAccount: EditText get() = find(R.id.etAccount)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
