// Kotlin synthetic views of layout b2b_order_list_fragment, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_order_list_fragment

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Finds the view by id and casts it to the type the calling property declares; the cast is
 * unchecked here, so a mismatched view type fails where the property is read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Looks only inside the fragment's inflated view; when the fragment has no view yet or any longer,
 * the safe call gives null instead of searching.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.ptr: PtrFrameLayout get() = find(R.id.ptr)
val Fragment.ptr: PtrFrameLayout get() = find(R.id.ptr)
val Dialog.ptr: PtrFrameLayout get() = find(R.id.ptr)
val Activity.rv: RecyclerView get() = find(R.id.rv)
val Fragment.rv: RecyclerView get() = find(R.id.rv)
val Dialog.rv: RecyclerView get() = find(R.id.rv)
val Activity.sureText: TextView get() = find(R.id.sureText)
val Fragment.sureText: TextView get() = find(R.id.sureText)
val Dialog.sureText: TextView get() = find(R.id.sureText)
