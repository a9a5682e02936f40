// Kotlin synthetic views of layout ugc_activity_question, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_question

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Needs the activity's content to be set first; before that, lookups return null.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The lookup runs only when the fragment has a view; otherwise the ?. short-circuits to null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * etDesc and etTitle are two EditText ids, and each getter searches for its own id only.
 */
val Activity.etDesc: EditText get() = find(R.id.etDesc)
val Fragment.etDesc: EditText get() = find(R.id.etDesc)
val Dialog.etDesc: EditText get() = find(R.id.etDesc)
val Activity.etTitle: EditText get() = find(R.id.etTitle)
val Fragment.etTitle: EditText get() = find(R.id.etTitle)
val Dialog.etTitle: EditText get() = find(R.id.etTitle)
/**
 * lyLabel is declared as TextView, so the view under this id must be a TextView or a subclass for
 * the read to succeed.
 */
val Activity.lyLabel: TextView get() = find(R.id.lyLabel)
val Fragment.lyLabel: TextView get() = find(R.id.lyLabel)
val Dialog.lyLabel: TextView get() = find(R.id.lyLabel)
val Activity.tvLabelName: TextView get() = find(R.id.tvLabelName)
val Fragment.tvLabelName: TextView get() = find(R.id.tvLabelName)
val Dialog.tvLabelName: TextView get() = find(R.id.tvLabelName)
