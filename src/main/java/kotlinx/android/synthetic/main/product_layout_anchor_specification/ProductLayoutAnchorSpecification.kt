// Kotlin synthetic views of layout product_layout_anchor_specification, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.product_layout_anchor_specification

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Gives typed access to the RecyclerView rvSku of layout product_layout_anchor_specification from
 * an Activity, a Fragment, a Dialog or a View, casting the findViewById result on every read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T
/**
 * Searches the receiver and its descendants, so it works on a view inflated from this layout.
 */
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val Activity.rvSku: RecyclerView get() = find(R.id.rvSku)
val Fragment.rvSku: RecyclerView get() = find(R.id.rvSku)
val Dialog.rvSku: RecyclerView get() = find(R.id.rvSku)
val View.rvSku: RecyclerView get() = find(R.id.rvSku)
