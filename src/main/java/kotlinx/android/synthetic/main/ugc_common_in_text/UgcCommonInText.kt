// Kotlin synthetic views of layout ugc_common_in_text, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_common_in_text

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * The helper casts the found view to T with no check of its own, and every read searches again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * R.id.etContent is also read by the ugc_common_in_text_singleline package, so either package's
 * etContent finds the same view in a given tree.
 */
val Activity.etContent: EditText get() = find(R.id.etContent)
val Fragment.etContent: EditText get() = find(R.id.etContent)
val Dialog.etContent: EditText get() = find(R.id.etContent)
/**
 * tvLimit is looked up separately from etContent; reading one does not fetch the other.
 */
val Activity.tvLimit: TextView get() = find(R.id.tvLimit)
val Fragment.tvLimit: TextView get() = find(R.id.tvLimit)
val Dialog.tvLimit: TextView get() = find(R.id.tvLimit)
