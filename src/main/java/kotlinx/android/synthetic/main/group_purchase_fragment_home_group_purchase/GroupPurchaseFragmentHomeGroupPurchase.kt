// Kotlin synthetic views of layout group_purchase_fragment_home_group_purchase, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.group_purchase_fragment_home_group_purchase

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Shared by the three properties below; each read searches again and casts to the property's
 * declared type, failing with ClassCastException on a mismatch.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Returns null without searching when the fragment has no view.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * The dialog form searches the dialog's window for the id.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.itemCount: TextView get() = find(R.id.itemCount)
val Fragment.itemCount: TextView get() = find(R.id.itemCount)
val Dialog.itemCount: TextView get() = find(R.id.itemCount)
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
/**
 * rv is typed RecyclerView and ptrFrameLayout PtrFrameLayout; each type must match the view class
 * in the layout.
 */
val Activity.rv: RecyclerView get() = find(R.id.rv)
val Fragment.rv: RecyclerView get() = find(R.id.rv)
val Dialog.rv: RecyclerView get() = find(R.id.rv)
