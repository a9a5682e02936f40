// Kotlin synthetic views of layout activity_modify_match_list_info, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_modify_match_list_info

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Searches the activity's own window, so R.id.etMessage is found once the activity has set a
 * content view that holds it.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * etMessage is also declared in the package confirm-order package; both resolve the same global
 * R.id.etMessage, and the caller's import picks which declaration applies.
 */
val Activity.etMessage: EditText get() = find(R.id.etMessage)
val Fragment.etMessage: EditText get() = find(R.id.etMessage)
val Dialog.etMessage: EditText get() = find(R.id.etMessage)
