// Kotlin synthetic views of layout activity_product_confirm_order, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_product_confirm_order

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Every getter below reruns this search on each access, so touching btnSubmit once in a click
 * handler and again in a refresh costs two lookups. If the view at an id is a different class from
 * the one the getter declares, the cast throws ClassCastException at that read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Needs the fragment's view to exist, so call these getters only after onCreateView has returned.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnSubmit: Button get() = find(R.id.btnSubmit)
val Fragment.btnSubmit: Button get() = find(R.id.btnSubmit)
val Dialog.btnSubmit: Button get() = find(R.id.btnSubmit)
/**
 * The btnSwitch id is read as a CheckBox, so callers get its checked state straight from
 * isChecked.
 */
val Activity.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Fragment.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Dialog.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
/**
 * Returns the live EditText, so its text is whatever the user has typed at the moment of the read.
 */
val Activity.etMessage: EditText get() = find(R.id.etMessage)
val Fragment.etMessage: EditText get() = find(R.id.etMessage)
val Dialog.etMessage: EditText get() = find(R.id.etMessage)
val Activity.rvProduct: RecyclerView get() = find(R.id.rvProduct)
val Fragment.rvProduct: RecyclerView get() = find(R.id.rvProduct)
val Dialog.rvProduct: RecyclerView get() = find(R.id.rvProduct)
val Activity.totalPrice: TextView get() = find(R.id.totalPrice)
val Fragment.totalPrice: TextView get() = find(R.id.totalPrice)
val Dialog.totalPrice: TextView get() = find(R.id.totalPrice)
val Activity.tvFreightAmount: TextView get() = find(R.id.tvFreightAmount)
val Fragment.tvFreightAmount: TextView get() = find(R.id.tvFreightAmount)
val Dialog.tvFreightAmount: TextView get() = find(R.id.tvFreightAmount)
val Activity.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Fragment.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Dialog.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
