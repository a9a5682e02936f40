// Kotlin synthetic views of layout ugc_common_in_text_singleline, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_common_in_text_singleline

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * The fragment variant yields null when the fragment has no view yet or has lost it, because the
 * safe call skips the search.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The same id as etContent in ugc_common_in_text. This layout pairs it with ivClean rather than
 * tvLimit.
 */
val Activity.etContent: EditText get() = find(R.id.etContent)
val Fragment.etContent: EditText get() = find(R.id.etContent)
val Dialog.etContent: EditText get() = find(R.id.etContent)
/**
 * Each read repeats the search; nothing is stored between calls.
 */
val Activity.ivClean: ImageView get() = find(R.id.ivClean)
val Fragment.ivClean: ImageView get() = find(R.id.ivClean)
val Dialog.ivClean: ImageView get() = find(R.id.ivClean)
