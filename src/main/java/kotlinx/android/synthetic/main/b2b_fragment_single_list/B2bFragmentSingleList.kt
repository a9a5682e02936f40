// Kotlin synthetic views of layout b2b_fragment_single_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_fragment_single_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.home.widget.FastEnterView
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.HikJzvdStd

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.emptyView: View get() = find(R.id.emptyView)
val Fragment.emptyView: View get() = find(R.id.emptyView)
val Dialog.emptyView: View get() = find(R.id.emptyView)
val Activity.ptrFrameLayout: HikJzvdStd get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: HikJzvdStd get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: HikJzvdStd get() = find(R.id.ptrFrameLayout)
val Activity.rv_single: FastEnterView get() = find(R.id.rv_single)
val Fragment.rv_single: FastEnterView get() = find(R.id.rv_single)
val Dialog.rv_single: FastEnterView get() = find(R.id.rv_single)
