// Kotlin synthetic views of layout activity_current_match_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_current_match_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Like every getter here, this searches the hierarchy anew on each read. Nothing stale is returned
 * after the content view is replaced, at the cost of one tree walk per access.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * For a fragment with no view, find returns null, and the unchecked cast does not reject it.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Each property in this file has three receivers, Activity, Fragment and Dialog, and each runs the
 * same id through its own find. A view under clOption that is not a ConstraintLayout raises
 * ClassCastException where the property is read.
 */
val Activity.clOption: ConstraintLayout get() = find(R.id.clOption)
val Fragment.clOption: ConstraintLayout get() = find(R.id.clOption)
val Dialog.clOption: ConstraintLayout get() = find(R.id.clOption)
/**
 * imgAllSelect and tvAllSelect are separate ids. Nothing in this file links them, so any shared
 * click handling or state belongs to the caller.
 */
val Activity.imgAllSelect: ImageView get() = find(R.id.imgAllSelect)
val Fragment.imgAllSelect: ImageView get() = find(R.id.imgAllSelect)
val Dialog.imgAllSelect: ImageView get() = find(R.id.imgAllSelect)
/**
 * PtrFrameLayout comes from the in.srain.cube.views.ptr library. Its import needs backticks
 * because "in" is a Kotlin keyword.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
/**
 * Same R.id.recyclerView as in the comments, customer-sort and favorite-video packages.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Activity.tvAddProduct: TextView get() = find(R.id.tvAddProduct)
val Fragment.tvAddProduct: TextView get() = find(R.id.tvAddProduct)
val Dialog.tvAddProduct: TextView get() = find(R.id.tvAddProduct)
val Activity.tvAddToList: TextView get() = find(R.id.tvAddToList)
val Fragment.tvAddToList: TextView get() = find(R.id.tvAddToList)
val Dialog.tvAddToList: TextView get() = find(R.id.tvAddToList)
val Activity.tvAllSelect: TextView get() = find(R.id.tvAllSelect)
val Fragment.tvAllSelect: TextView get() = find(R.id.tvAllSelect)
val Dialog.tvAllSelect: TextView get() = find(R.id.tvAllSelect)
val Activity.tvDelete: TextView get() = find(R.id.tvDelete)
val Fragment.tvDelete: TextView get() = find(R.id.tvDelete)
val Dialog.tvDelete: TextView get() = find(R.id.tvDelete)
val Activity.tvFindProduct: TextView get() = find(R.id.tvFindProduct)
val Fragment.tvFindProduct: TextView get() = find(R.id.tvFindProduct)
val Dialog.tvFindProduct: TextView get() = find(R.id.tvFindProduct)
val Activity.tvLeft: TextView get() = find(R.id.tvLeft)
val Fragment.tvLeft: TextView get() = find(R.id.tvLeft)
val Dialog.tvLeft: TextView get() = find(R.id.tvLeft)
val Activity.tvMakeList: TextView get() = find(R.id.tvMakeList)
val Fragment.tvMakeList: TextView get() = find(R.id.tvMakeList)
val Dialog.tvMakeList: TextView get() = find(R.id.tvMakeList)
val Activity.tvRemove: TextView get() = find(R.id.tvRemove)
val Fragment.tvRemove: TextView get() = find(R.id.tvRemove)
val Dialog.tvRemove: TextView get() = find(R.id.tvRemove)
val Activity.tvRight: TextView get() = find(R.id.tvRight)
val Fragment.tvRight: TextView get() = find(R.id.tvRight)
val Dialog.tvRight: TextView get() = find(R.id.tvRight)
/**
 * Typed as a plain TextView; turning a selection count into its text is left to the caller.
 */
val Activity.tvSelectNum: TextView get() = find(R.id.tvSelectNum)
val Fragment.tvSelectNum: TextView get() = find(R.id.tvSelectNum)
val Dialog.tvSelectNum: TextView get() = find(R.id.tvSelectNum)
val Activity.tvSureAdd: TextView get() = find(R.id.tvSureAdd)
val Fragment.tvSureAdd: TextView get() = find(R.id.tvSureAdd)
val Dialog.tvSureAdd: TextView get() = find(R.id.tvSureAdd)
