// Kotlin synthetic views of layout activity_complain, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_complain

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Each read searches the activity window afresh, and the result is cast to T without a class
 * check.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Returns null while the fragment's view is null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * btnSubmit and ivBack are found wherever those ids sit in the receiver's hierarchy, not only in
 * this layout.
 */
val Activity.btnSubmit: Button get() = find(R.id.btnSubmit)
val Fragment.btnSubmit: Button get() = find(R.id.btnSubmit)
val Dialog.btnSubmit: Button get() = find(R.id.btnSubmit)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
/**
 * mEditTextContent is declared as TextView, so only TextView members are available. An EditText
 * placed there still passes the cast, since EditText extends TextView.
 */
val Activity.mEditTextContent: TextView get() = find(R.id.mEditTextContent)
val Fragment.mEditTextContent: TextView get() = find(R.id.mEditTextContent)
val Dialog.mEditTextContent: TextView get() = find(R.id.mEditTextContent)
/**
 * rgFeedbackType is a RadioGroup. Its checkedRadioButtonId is -1 while no button is checked, which
 * callers reading the choice must handle.
 */
val Activity.rgFeedbackType: RadioGroup get() = find(R.id.rgFeedbackType)
val Fragment.rgFeedbackType: RadioGroup get() = find(R.id.rgFeedbackType)
val Dialog.rgFeedbackType: RadioGroup get() = find(R.id.rgFeedbackType)
val Activity.tvFeedbackList: TextView get() = find(R.id.tvFeedbackList)
val Fragment.tvFeedbackList: TextView get() = find(R.id.tvFeedbackList)
val Dialog.tvFeedbackList: TextView get() = find(R.id.tvFeedbackList)
