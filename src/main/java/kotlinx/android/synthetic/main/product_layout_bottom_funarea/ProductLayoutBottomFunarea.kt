// Kotlin synthetic views of layout product_layout_bottom_funarea, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.product_layout_bottom_funarea

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Gives typed access to the TextViews of layout product_layout_bottom_funarea from an Activity, a
 * Fragment, a Dialog or any View. Each getter runs findViewById through the find for its receiver
 * and casts the result to TextView, with no caching between reads.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T
/**
 * The View receiver checks itself and then its descendants, so it can start from the bottom area
 * or from any ancestor that contains it.
 */
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

/**
 * If a view with this id is not a TextView, the cast fails with ClassCastException when the getter
 * returns.
 */
val Activity.tvAddCart: TextView get() = find(R.id.tvAddCart)
val Fragment.tvAddCart: TextView get() = find(R.id.tvAddCart)
val Dialog.tvAddCart: TextView get() = find(R.id.tvAddCart)
val View.tvAddCart: TextView get() = find(R.id.tvAddCart)
val Activity.tvBuy: TextView get() = find(R.id.tvBuy)
val Fragment.tvBuy: TextView get() = find(R.id.tvBuy)
val Dialog.tvBuy: TextView get() = find(R.id.tvBuy)
val View.tvBuy: TextView get() = find(R.id.tvBuy)
val Activity.tvCustomerService: TextView get() = find(R.id.tvCustomerService)
val Fragment.tvCustomerService: TextView get() = find(R.id.tvCustomerService)
val Dialog.tvCustomerService: TextView get() = find(R.id.tvCustomerService)
val View.tvCustomerService: TextView get() = find(R.id.tvCustomerService)
val Activity.tvJoinMenu: TextView get() = find(R.id.tvJoinMenu)
val Fragment.tvJoinMenu: TextView get() = find(R.id.tvJoinMenu)
val Dialog.tvJoinMenu: TextView get() = find(R.id.tvJoinMenu)
val View.tvJoinMenu: TextView get() = find(R.id.tvJoinMenu)
val Activity.tvJoinPk: TextView get() = find(R.id.tvJoinPk)
val Fragment.tvJoinPk: TextView get() = find(R.id.tvJoinPk)
val Dialog.tvJoinPk: TextView get() = find(R.id.tvJoinPk)
val View.tvJoinPk: TextView get() = find(R.id.tvJoinPk)
