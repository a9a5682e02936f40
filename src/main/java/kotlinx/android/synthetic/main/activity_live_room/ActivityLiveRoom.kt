// Kotlin synthetic views of layout activity_live_room, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_live_room

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Searches only the activity's own window after setContentView; a view shown in a separate Dialog
 * window has to be read through the Dialog overload.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Read on a Fragment whose view does not exist yet, this gives null even though the declared type
 * is a non-null EditText.
 */
val Activity.etInteraction: EditText get() = find(R.id.etInteraction)
val Fragment.etInteraction: EditText get() = find(R.id.etInteraction)
val Dialog.etInteraction: EditText get() = find(R.id.etInteraction)
