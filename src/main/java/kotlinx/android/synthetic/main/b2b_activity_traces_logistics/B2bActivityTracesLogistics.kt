// Kotlin synthetic views of layout b2b_activity_traces_logistics, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_traces_logistics

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Searches the activity window for the id on every read and casts the result unchecked to the
 * declared type. Reads must follow setting the layout.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.negativeButton: Button get() = find(R.id.negativeButton)
val Fragment.negativeButton: Button get() = find(R.id.negativeButton)
val Dialog.negativeButton: Button get() = find(R.id.negativeButton)
/**
 * Button extends TextView, so a Button under negativeText would pass this cast. A plain TextView
 * under negativeButton, however, fails the Button cast at that getter.
 */
val Activity.negativeText: TextView get() = find(R.id.negativeText)
val Fragment.negativeText: TextView get() = find(R.id.negativeText)
val Dialog.negativeText: TextView get() = find(R.id.negativeText)
val Activity.positiveButton: Button get() = find(R.id.positiveButton)
val Fragment.positiveButton: Button get() = find(R.id.positiveButton)
val Dialog.positiveButton: Button get() = find(R.id.positiveButton)
val Activity.positiveText: TextView get() = find(R.id.positiveText)
val Fragment.positiveText: TextView get() = find(R.id.positiveText)
val Dialog.positiveText: TextView get() = find(R.id.positiveText)
/**
 * R.id.rv is also read by rv in the b2b_activity_traces_logistics_product and
 * b2b_activity_trade_record_list packages, and all three resolve the same id.
 */
val Activity.rv: RecyclerView get() = find(R.id.rv)
val Fragment.rv: RecyclerView get() = find(R.id.rv)
val Dialog.rv: RecyclerView get() = find(R.id.rv)
