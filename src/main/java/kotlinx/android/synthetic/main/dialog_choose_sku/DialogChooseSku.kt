// Kotlin synthetic views of layout dialog_choose_sku, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.dialog_choose_sku

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Each property below hands its id to one of these helpers, and the property's declared type fixes
 * T, so a view of another class with that id throws ClassCastException at the read, not at lookup.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * For a dialog the search runs in its window, so these views are found only after the dialog's
 * content has been set.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Every view comes in three forms, one per receiver, so the same name reads the view whether the
 * layout is shown by an activity, a fragment or a dialog.
 */
val Activity.btnConfirm: Button get() = find(R.id.btnConfirm)
val Fragment.btnConfirm: Button get() = find(R.id.btnConfirm)
val Dialog.btnConfirm: Button get() = find(R.id.btnConfirm)
val Activity.closeBtn: Button get() = find(R.id.closeBtn)
val Fragment.closeBtn: Button get() = find(R.id.closeBtn)
val Dialog.closeBtn: Button get() = find(R.id.closeBtn)
val Activity.productIv: ImageView get() = find(R.id.productIv)
val Fragment.productIv: ImageView get() = find(R.id.productIv)
val Dialog.productIv: ImageView get() = find(R.id.productIv)
val Activity.skuPickList: RecyclerView get() = find(R.id.skuPickList)
val Fragment.skuPickList: RecyclerView get() = find(R.id.skuPickList)
val Dialog.skuPickList: RecyclerView get() = find(R.id.skuPickList)
val Activity.skuPriceTv: TextView get() = find(R.id.skuPriceTv)
val Fragment.skuPriceTv: TextView get() = find(R.id.skuPriceTv)
val Dialog.skuPriceTv: TextView get() = find(R.id.skuPriceTv)
val Activity.tvPackageName: TextView get() = find(R.id.tvPackageName)
val Fragment.tvPackageName: TextView get() = find(R.id.tvPackageName)
val Dialog.tvPackageName: TextView get() = find(R.id.tvPackageName)
