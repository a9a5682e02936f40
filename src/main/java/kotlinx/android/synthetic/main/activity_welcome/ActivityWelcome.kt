// Kotlin synthetic views of layout activity_welcome, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_welcome

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Fragment.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Dialog.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
