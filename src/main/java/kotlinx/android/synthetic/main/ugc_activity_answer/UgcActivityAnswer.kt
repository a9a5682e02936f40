// Kotlin synthetic views of layout ugc_activity_answer, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_answer

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Gives typed access to the EditText etEdit of layout ugc_activity_answer from an Activity, a
 * Fragment or a Dialog, calling findViewById and casting on every read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.etEdit: EditText get() = find(R.id.etEdit)
val Fragment.etEdit: EditText get() = find(R.id.etEdit)
val Dialog.etEdit: EditText get() = find(R.id.etEdit)
