// Kotlin synthetic views of layout product_activity_comment_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.product_activity_comment_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Gives typed access to the views of layout product_activity_comment_list from an Activity, a
 * Fragment or a Dialog. Each getter runs findViewById through its receiver's find and casts the
 * result to the declared type, searching again on every read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * PtrFrameLayout comes from package in.srain.cube.views.ptr; its first segment is a Kotlin
 * keyword, which is why the import puts it in backticks.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
/**
 * TagFlowLayout is written with its full package name, so it needs no import.
 */
val Activity.tagFlowLayout: com.dalsabex.base.ui.widget.TagFlowLayout get() = find(R.id.tagFlowLayout)
val Fragment.tagFlowLayout: com.dalsabex.base.ui.widget.TagFlowLayout get() = find(R.id.tagFlowLayout)
val Dialog.tagFlowLayout: com.dalsabex.base.ui.widget.TagFlowLayout get() = find(R.id.tagFlowLayout)
