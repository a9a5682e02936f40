// Kotlin synthetic views of layout fragment_cart, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_cart

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Turns an id into a typed view for the properties below by a search of the activity's views and
 * an unchecked cast.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Works only while the fragment's view exists; the safe call skips the search otherwise.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * One property per receiver type, with the same id each time.
 */
val Activity.btnBuy: Button get() = find(R.id.btnBuy)
val Fragment.btnBuy: Button get() = find(R.id.btnBuy)
val Dialog.btnBuy: Button get() = find(R.id.btnBuy)
val Activity.tvDelete: TextView get() = find(R.id.tvDelete)
val Fragment.tvDelete: TextView get() = find(R.id.tvDelete)
val Dialog.tvDelete: TextView get() = find(R.id.tvDelete)
