// Kotlin synthetic views of layout activity_activity_sec_kill_confirm, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_activity_sec_kill_confirm

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * The class check is deferred because T is erased. A view of the wrong class under the id fails
 * with ClassCastException only once it is treated as the declared type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A null fragment view means null here, so calling these on a fragment only works between its
 * view's creation and its destruction.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window content only.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Each read is a fresh findViewById; holding the result in a local avoids repeating the search.
 */
val Activity.btn_submit_order: Button get() = find(R.id.btn_submit_order)
val Fragment.btn_submit_order: Button get() = find(R.id.btn_submit_order)
val Dialog.btn_submit_order: Button get() = find(R.id.btn_submit_order)
/**
 * The three address and payment rows are returned as ConstraintLayout. If the layout uses another
 * container class for them, these casts break at run time.
 */
val Activity.cl_address: ConstraintLayout get() = find(R.id.cl_address)
val Fragment.cl_address: ConstraintLayout get() = find(R.id.cl_address)
val Dialog.cl_address: ConstraintLayout get() = find(R.id.cl_address)
val Activity.cl_pay_credit: ConstraintLayout get() = find(R.id.cl_pay_credit)
val Fragment.cl_pay_credit: ConstraintLayout get() = find(R.id.cl_pay_credit)
val Dialog.cl_pay_credit: ConstraintLayout get() = find(R.id.cl_pay_credit)
val Activity.cl_pay_money: ConstraintLayout get() = find(R.id.cl_pay_money)
val Fragment.cl_pay_money: ConstraintLayout get() = find(R.id.cl_pay_money)
val Dialog.cl_pay_money: ConstraintLayout get() = find(R.id.cl_pay_money)
val Activity.img_go: ImageView get() = find(R.id.img_go)
val Fragment.img_go: ImageView get() = find(R.id.img_go)
val Dialog.img_go: ImageView get() = find(R.id.img_go)
val Activity.iv_pay_credit: ImageView get() = find(R.id.iv_pay_credit)
val Fragment.iv_pay_credit: ImageView get() = find(R.id.iv_pay_credit)
val Dialog.iv_pay_credit: ImageView get() = find(R.id.iv_pay_credit)
val Activity.iv_pay_money: ImageView get() = find(R.id.iv_pay_money)
val Fragment.iv_pay_money: ImageView get() = find(R.id.iv_pay_money)
val Dialog.iv_pay_money: ImageView get() = find(R.id.iv_pay_money)
