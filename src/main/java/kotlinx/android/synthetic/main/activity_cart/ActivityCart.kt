// Kotlin synthetic views of layout activity_cart, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_cart

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Unchecked cast to erased T. The declared types below decide the class each id must hold, and a
 * mismatch fails only at run time.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A fragment without a view yields null for every lookup.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnBuy: Button get() = find(R.id.btnBuy)
val Fragment.btnBuy: Button get() = find(R.id.btnBuy)
val Dialog.btnBuy: Button get() = find(R.id.btnBuy)
/**
 * buyToolbar has only an Activity getter, so fragment or dialog code cannot read it through this
 * package.
 */
val Activity.buyToolbar: View get() = find(R.id.buyToolbar)
val Activity.cancel: TextView get() = find(R.id.cancel)
val Fragment.cancel: TextView get() = find(R.id.cancel)
val Dialog.cancel: TextView get() = find(R.id.cancel)
val Activity.cartList: RecyclerView get() = find(R.id.cartList)
val Fragment.cartList: RecyclerView get() = find(R.id.cartList)
val Dialog.cartList: RecyclerView get() = find(R.id.cartList)
val Activity.confirm: TextView get() = find(R.id.confirm)
val Fragment.confirm: TextView get() = find(R.id.confirm)
val Dialog.confirm: TextView get() = find(R.id.confirm)
/**
 * refreshLayout is the pull-to-refresh container from the in.srain.cube library. Getting it does
 * not start or stop any refresh.
 */
val Activity.refreshLayout: PtrFrameLayout get() = find(R.id.refreshLayout)
val Fragment.refreshLayout: PtrFrameLayout get() = find(R.id.refreshLayout)
val Dialog.refreshLayout: PtrFrameLayout get() = find(R.id.refreshLayout)
/**
 * totalPrice and tvTotalMoney are separate ids, and each getter reads only its own view.
 */
val Activity.totalPrice: TextView get() = find(R.id.totalPrice)
val Fragment.totalPrice: TextView get() = find(R.id.totalPrice)
val Dialog.totalPrice: TextView get() = find(R.id.totalPrice)
val Activity.tvDelete: TextView get() = find(R.id.tvDelete)
val Fragment.tvDelete: TextView get() = find(R.id.tvDelete)
val Dialog.tvDelete: TextView get() = find(R.id.tvDelete)
val Activity.tvTotalMoney: TextView get() = find(R.id.tvTotalMoney)
val Fragment.tvTotalMoney: TextView get() = find(R.id.tvTotalMoney)
val Dialog.tvTotalMoney: TextView get() = find(R.id.tvTotalMoney)
