// Kotlin synthetic views of layout hikvision_app_order_activity_confirm_order, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.hikvision_app_order_activity_confirm_order

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Resolves each of the fourteen views below on demand; the result is not stored, so every property
 * read walks the activity's views again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Only usable while the fragment's view exists; before that or after its destruction the helper
 * yields null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * For a dialog these ids are found once the layout is set as its content.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * amount and totalPrice are both TextViews under separate ids, so each getter returns its own
 * view.
 */
val Activity.amount: TextView get() = find(R.id.amount)
val Fragment.amount: TextView get() = find(R.id.amount)
val Dialog.amount: TextView get() = find(R.id.amount)
/**
 * btn_submit_order is typed Button; the unchecked cast means a non-Button under this id fails at
 * the read, not in find.
 */
val Activity.btn_submit_order: Button get() = find(R.id.btn_submit_order)
val Fragment.btn_submit_order: Button get() = find(R.id.btn_submit_order)
val Dialog.btn_submit_order: Button get() = find(R.id.btn_submit_order)
/**
 * cl_address, cl_pay_credit and cl_pay_money each cast to ConstraintLayout, so the layout must use
 * that class for all three ids.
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
/**
 * et_message is typed EditText; code reading it gets that widget, not its text.
 */
val Activity.et_message: EditText get() = find(R.id.et_message)
val Fragment.et_message: EditText get() = find(R.id.et_message)
val Dialog.et_message: EditText get() = find(R.id.et_message)
val Activity.img_more: ImageView get() = find(R.id.img_more)
val Fragment.img_more: ImageView get() = find(R.id.img_more)
val Dialog.img_more: ImageView get() = find(R.id.img_more)
/**
 * iv_pay_credit and iv_pay_money are ImageViews with distinct ids, looked up independently on each
 * read.
 */
val Activity.iv_pay_credit: ImageView get() = find(R.id.iv_pay_credit)
val Fragment.iv_pay_credit: ImageView get() = find(R.id.iv_pay_credit)
val Dialog.iv_pay_credit: ImageView get() = find(R.id.iv_pay_credit)
val Activity.iv_pay_money: ImageView get() = find(R.id.iv_pay_money)
val Fragment.iv_pay_money: ImageView get() = find(R.id.iv_pay_money)
val Dialog.iv_pay_money: ImageView get() = find(R.id.iv_pay_money)
/**
 * rl_voucher is typed RelativeLayout; any other layout class under this id throws on read.
 */
val Activity.rl_voucher: RelativeLayout get() = find(R.id.rl_voucher)
val Fragment.rl_voucher: RelativeLayout get() = find(R.id.rl_voucher)
val Dialog.rl_voucher: RelativeLayout get() = find(R.id.rl_voucher)
val Activity.totalPrice: TextView get() = find(R.id.totalPrice)
val Fragment.totalPrice: TextView get() = find(R.id.totalPrice)
val Dialog.totalPrice: TextView get() = find(R.id.totalPrice)
/**
 * The three tv_voucher_ properties are separate TextView lookups; none depends on another having
 * been read first.
 */
val Activity.tv_voucher_condition: TextView get() = find(R.id.tv_voucher_condition)
val Fragment.tv_voucher_condition: TextView get() = find(R.id.tv_voucher_condition)
val Dialog.tv_voucher_condition: TextView get() = find(R.id.tv_voucher_condition)
val Activity.tv_voucher_count: TextView get() = find(R.id.tv_voucher_count)
val Fragment.tv_voucher_count: TextView get() = find(R.id.tv_voucher_count)
val Dialog.tv_voucher_count: TextView get() = find(R.id.tv_voucher_count)
val Activity.tv_voucher_not: TextView get() = find(R.id.tv_voucher_not)
val Fragment.tv_voucher_not: TextView get() = find(R.id.tv_voucher_not)
val Dialog.tv_voucher_not: TextView get() = find(R.id.tv_voucher_not)
