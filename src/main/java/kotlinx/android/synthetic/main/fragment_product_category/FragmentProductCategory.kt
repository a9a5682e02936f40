// Kotlin synthetic views of layout fragment_product_category, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_product_category

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Backs all ten views of this layout: each property passes its R.id constant here and the cast to
 * the property's type is unchecked, so a view of a different class fails on read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A fragment only finds these views between creating and destroying its view; otherwise view is
 * null and the helper does not search.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Dialog lookups search the dialog's window, so they find views only after this layout is its
 * content.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.imageView: ImageView get() = find(R.id.imageView)
val Fragment.imageView: ImageView get() = find(R.id.imageView)
val Dialog.imageView: ImageView get() = find(R.id.imageView)
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
/**
 * rvOneLevel and rvTwoLevel are separate ids, each looked up on its own read; neither property
 * caches the list view it returns.
 */
val Activity.rvOneLevel: RecyclerView get() = find(R.id.rvOneLevel)
val Fragment.rvOneLevel: RecyclerView get() = find(R.id.rvOneLevel)
val Dialog.rvOneLevel: RecyclerView get() = find(R.id.rvOneLevel)
val Activity.rvTwoLevel: RecyclerView get() = find(R.id.rvTwoLevel)
val Fragment.rvTwoLevel: RecyclerView get() = find(R.id.rvTwoLevel)
val Dialog.rvTwoLevel: RecyclerView get() = find(R.id.rvTwoLevel)
val Activity.tvProductName: TextView get() = find(R.id.tvProductName)
val Fragment.tvProductName: TextView get() = find(R.id.tvProductName)
val Dialog.tvProductName: TextView get() = find(R.id.tvProductName)
val Activity.tv_error: TextView get() = find(R.id.tv_error)
val Fragment.tv_error: TextView get() = find(R.id.tv_error)
val Dialog.tv_error: TextView get() = find(R.id.tv_error)
/**
 * viewLeft, viewRight and viewVerticalLine are typed as plain View, so any view class with these
 * ids passes the cast.
 */
val Activity.viewLeft: View get() = find(R.id.viewLeft)
val Fragment.viewLeft: View get() = find(R.id.viewLeft)
val Dialog.viewLeft: View get() = find(R.id.viewLeft)
val Activity.viewRight: View get() = find(R.id.viewRight)
val Fragment.viewRight: View get() = find(R.id.viewRight)
val Dialog.viewRight: View get() = find(R.id.viewRight)
val Activity.viewVerticalLine: View get() = find(R.id.viewVerticalLine)
val Fragment.viewVerticalLine: View get() = find(R.id.viewVerticalLine)
val Dialog.viewVerticalLine: View get() = find(R.id.viewVerticalLine)
/**
 * root is typed LinearLayout; a different layout class under this id throws ClassCastException on
 * read.
 */
val Activity.root: LinearLayout get() = find(R.id.root)
val Fragment.root: LinearLayout get() = find(R.id.root)
val Dialog.root: LinearLayout get() = find(R.id.root)
