// Kotlin synthetic views of layout account_activity_account_frozen, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_account_frozen

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window and casts the result to whatever type the calling
 * property declares. Because T is erased, the cast inside is unchecked; a mismatched view type
 * only fails where the property's declared type is applied. Nothing is cached, so every property
 * read repeats the lookup.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Searches the fragment's own view through a safe call. Views are therefore only found while that
 * view exists; before it is created or after it is destroyed, the call yields null instead of
 * searching.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window for the id, in the same way as the activity version.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Each id gets three getters, one each for Activity, Fragment and Dialog, and all of them go
 * through find. The ids come from the support module's R class, so the host must have inflated a
 * layout that contains them.
 */
val Activity.btnNext: Button get() = find(R.id.btnNext)
val Fragment.btnNext: Button get() = find(R.id.btnNext)
val Dialog.btnNext: Button get() = find(R.id.btnNext)
val Activity.clForeverBlock: ConstraintLayout get() = find(R.id.clForeverBlock)
val Fragment.clForeverBlock: ConstraintLayout get() = find(R.id.clForeverBlock)
val Dialog.clForeverBlock: ConstraintLayout get() = find(R.id.clForeverBlock)
val Activity.ivAccountStatus: ImageView get() = find(R.id.ivAccountStatus)
val Fragment.ivAccountStatus: ImageView get() = find(R.id.ivAccountStatus)
val Dialog.ivAccountStatus: ImageView get() = find(R.id.ivAccountStatus)
val Activity.tvDay: TextView get() = find(R.id.tvDay)
val Fragment.tvDay: TextView get() = find(R.id.tvDay)
val Dialog.tvDay: TextView get() = find(R.id.tvDay)
val Activity.tvHour: TextView get() = find(R.id.tvHour)
val Fragment.tvHour: TextView get() = find(R.id.tvHour)
val Dialog.tvHour: TextView get() = find(R.id.tvHour)
val Activity.tvMinute: TextView get() = find(R.id.tvMinute)
val Fragment.tvMinute: TextView get() = find(R.id.tvMinute)
val Dialog.tvMinute: TextView get() = find(R.id.tvMinute)
val Activity.tvSecond: TextView get() = find(R.id.tvSecond)
val Fragment.tvSecond: TextView get() = find(R.id.tvSecond)
val Dialog.tvSecond: TextView get() = find(R.id.tvSecond)
val Activity.tvStartTime: TextView get() = find(R.id.tvStartTime)
val Fragment.tvStartTime: TextView get() = find(R.id.tvStartTime)
val Dialog.tvStartTime: TextView get() = find(R.id.tvStartTime)
val Activity.tvTips: TextView get() = find(R.id.tvTips)
val Fragment.tvTips: TextView get() = find(R.id.tvTips)
val Dialog.tvTips: TextView get() = find(R.id.tvTips)
