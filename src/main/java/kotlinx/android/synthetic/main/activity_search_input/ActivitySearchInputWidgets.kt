// Kotlin synthetic views of layout activity_search_input (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_search_input

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.TagFlowLayout
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.tagFlowLayout: TagFlowLayout get() = find(R.id.tagFlowLayout)
val Fragment.tagFlowLayout: TagFlowLayout get() = find(R.id.tagFlowLayout)
val Dialog.tagFlowLayout: TagFlowLayout get() = find(R.id.tagFlowLayout)
