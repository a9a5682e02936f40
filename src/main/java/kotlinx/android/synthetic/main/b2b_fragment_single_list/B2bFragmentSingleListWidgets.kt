// Kotlin synthetic views of layout b2b_fragment_single_list (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_fragment_single_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.emptyView: EmptyStatusView get() = find(R.id.emptyView)
val Fragment.emptyView: EmptyStatusView get() = find(R.id.emptyView)
val Dialog.emptyView: EmptyStatusView get() = find(R.id.emptyView)
