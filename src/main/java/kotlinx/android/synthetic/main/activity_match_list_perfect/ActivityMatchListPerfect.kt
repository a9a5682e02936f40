// Kotlin synthetic views of layout activity_match_list_perfect, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_match_list_perfect

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * The three getters below share these helpers; the receiver type picks which helper applies, and
 * each one resolves ids only within that receiver's hierarchy.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * btnSave, etName and etUnit are looked up again on each read, so an EditText's text is whatever
 * the view holds at that moment, not a value captured earlier.
 */
val Activity.btnSave: Button get() = find(R.id.btnSave)
val Fragment.btnSave: Button get() = find(R.id.btnSave)
val Dialog.btnSave: Button get() = find(R.id.btnSave)
val Activity.etName: EditText get() = find(R.id.etName)
val Fragment.etName: EditText get() = find(R.id.etName)
val Dialog.etName: EditText get() = find(R.id.etName)
val Activity.etUnit: EditText get() = find(R.id.etUnit)
val Fragment.etUnit: EditText get() = find(R.id.etUnit)
val Dialog.etUnit: EditText get() = find(R.id.etUnit)
