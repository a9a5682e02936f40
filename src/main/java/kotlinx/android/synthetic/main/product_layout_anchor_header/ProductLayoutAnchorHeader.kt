// Kotlin synthetic views of layout product_layout_anchor_header, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.product_layout_anchor_header

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Gives typed access to the views of layout product_layout_anchor_header from an Activity, a
 * Fragment, a Dialog or any View. Each id gets one getter for each of the four receivers, and all
 * of them go through a private find that calls findViewById and casts to the declared type. The
 * View form lets code that holds this header as an inflated or included view reach its children
 * without going through the screen.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T
/**
 * View.findViewById checks the receiver first and then its descendants, so the receiver may be the
 * header itself or any view above it.
 */
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

/**
 * Lookups start from whichever receiver is used, so the same id can resolve to different views
 * when this layout appears more than once in a screen.
 */
val Activity.llHuiYuan: LinearLayout get() = find(R.id.llHuiYuan)
val Fragment.llHuiYuan: LinearLayout get() = find(R.id.llHuiYuan)
val Dialog.llHuiYuan: LinearLayout get() = find(R.id.llHuiYuan)
val View.llHuiYuan: LinearLayout get() = find(R.id.llHuiYuan)
val Activity.tvLabel: TextView get() = find(R.id.tvLabel)
val Fragment.tvLabel: TextView get() = find(R.id.tvLabel)
val Dialog.tvLabel: TextView get() = find(R.id.tvLabel)
val View.tvLabel: TextView get() = find(R.id.tvLabel)
val Activity.tvProductDiscribe: TextView get() = find(R.id.tvProductDiscribe)
val Fragment.tvProductDiscribe: TextView get() = find(R.id.tvProductDiscribe)
val Dialog.tvProductDiscribe: TextView get() = find(R.id.tvProductDiscribe)
val View.tvProductDiscribe: TextView get() = find(R.id.tvProductDiscribe)
val Activity.tvProductName: TextView get() = find(R.id.tvProductName)
val Fragment.tvProductName: TextView get() = find(R.id.tvProductName)
val Dialog.tvProductName: TextView get() = find(R.id.tvProductName)
val View.tvProductName: TextView get() = find(R.id.tvProductName)
val Activity.tvProductPrice: TextView get() = find(R.id.tvProductPrice)
val Fragment.tvProductPrice: TextView get() = find(R.id.tvProductPrice)
val Dialog.tvProductPrice: TextView get() = find(R.id.tvProductPrice)
val View.tvProductPrice: TextView get() = find(R.id.tvProductPrice)
val Activity.tvProductTitle: TextView get() = find(R.id.tvProductTitle)
val Fragment.tvProductTitle: TextView get() = find(R.id.tvProductTitle)
val Dialog.tvProductTitle: TextView get() = find(R.id.tvProductTitle)
val View.tvProductTitle: TextView get() = find(R.id.tvProductTitle)
