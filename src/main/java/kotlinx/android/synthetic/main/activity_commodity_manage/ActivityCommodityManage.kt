// Kotlin synthetic views of layout activity_commodity_manage, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_commodity_manage

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Searches the activity's window each time and casts without checking the class, so a type
 * mismatch surfaces only at run time.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A fragment whose view has not been created, or has been destroyed, gets null here.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * etDiscountPrice and etDiscountRate are plain EditTexts. Their text arrives as an Editable with
 * no parsing or range check here, so callers must handle empty or non-numeric input.
 */
val Activity.etDiscountPrice: EditText get() = find(R.id.etDiscountPrice)
val Fragment.etDiscountPrice: EditText get() = find(R.id.etDiscountPrice)
val Dialog.etDiscountPrice: EditText get() = find(R.id.etDiscountPrice)
val Activity.etDiscountRate: EditText get() = find(R.id.etDiscountRate)
val Fragment.etDiscountRate: EditText get() = find(R.id.etDiscountRate)
val Dialog.etDiscountRate: EditText get() = find(R.id.etDiscountRate)
/**
 * imgProduct is only located here; loading an image into it is the caller's job.
 */
val Activity.imgProduct: ImageView get() = find(R.id.imgProduct)
val Fragment.imgProduct: ImageView get() = find(R.id.imgProduct)
val Dialog.imgProduct: ImageView get() = find(R.id.imgProduct)
val Activity.tvName: TextView get() = find(R.id.tvName)
val Fragment.tvName: TextView get() = find(R.id.tvName)
val Dialog.tvName: TextView get() = find(R.id.tvName)
val Activity.tvOldPrice: TextView get() = find(R.id.tvOldPrice)
val Fragment.tvOldPrice: TextView get() = find(R.id.tvOldPrice)
val Dialog.tvOldPrice: TextView get() = find(R.id.tvOldPrice)
val Activity.tvSave: TextView get() = find(R.id.tvSave)
val Fragment.tvSave: TextView get() = find(R.id.tvSave)
val Dialog.tvSave: TextView get() = find(R.id.tvSave)
val Activity.tvSpecs: TextView get() = find(R.id.tvSpecs)
val Fragment.tvSpecs: TextView get() = find(R.id.tvSpecs)
val Dialog.tvSpecs: TextView get() = find(R.id.tvSpecs)
