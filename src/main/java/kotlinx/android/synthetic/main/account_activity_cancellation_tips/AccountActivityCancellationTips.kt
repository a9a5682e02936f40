// Kotlin synthetic views of layout account_activity_cancellation_tips, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_cancellation_tips

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window with an unchecked cast to the declared type. A view of
 * another class only fails where that type is applied, and every read repeats the search.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Goes through the fragment's view with a safe call, so lookups only find views between the
 * creation and the destruction of that view.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Five ids, each with one getter per host type, all resolved through find on every read. Code that
 * reads a property many times can hold the result in a local instead.
 */
val Activity.btnLast: Button get() = find(R.id.btnLast)
val Fragment.btnLast: Button get() = find(R.id.btnLast)
val Dialog.btnLast: Button get() = find(R.id.btnLast)
val Activity.btnNext: Button get() = find(R.id.btnNext)
val Fragment.btnNext: Button get() = find(R.id.btnNext)
val Dialog.btnNext: Button get() = find(R.id.btnNext)
val Activity.tvAccount: TextView get() = find(R.id.tvAccount)
val Fragment.tvAccount: TextView get() = find(R.id.tvAccount)
val Dialog.tvAccount: TextView get() = find(R.id.tvAccount)
val Activity.tvShutdownTips1: TextView get() = find(R.id.tvShutdownTips1)
val Fragment.tvShutdownTips1: TextView get() = find(R.id.tvShutdownTips1)
val Dialog.tvShutdownTips1: TextView get() = find(R.id.tvShutdownTips1)
val Activity.tvShutdownTips2: TextView get() = find(R.id.tvShutdownTips2)
val Fragment.tvShutdownTips2: TextView get() = find(R.id.tvShutdownTips2)
val Dialog.tvShutdownTips2: TextView get() = find(R.id.tvShutdownTips2)
