// Kotlin synthetic views of layout account_activity_cancellation_submit, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_cancellation_submit

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window and casts it unchecked to the type the property
 * declares. Nothing is cached, so repeated reads inside one method repeat the search.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The fragment version reads the fragment's view with a safe call. The lookup gives null when the
 * fragment currently has no view.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Each of the four ids gets three getters, one per host type, all delegating to find. The ids come
 * from the support module's R class.
 */
val Activity.btnLast: Button get() = find(R.id.btnLast)
val Fragment.btnLast: Button get() = find(R.id.btnLast)
val Dialog.btnLast: Button get() = find(R.id.btnLast)
val Activity.btnNext: Button get() = find(R.id.btnNext)
val Fragment.btnNext: Button get() = find(R.id.btnNext)
val Dialog.btnNext: Button get() = find(R.id.btnNext)
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Activity.tvTip: TextView get() = find(R.id.tvTip)
val Fragment.tvTip: TextView get() = find(R.id.tvTip)
val Dialog.tvTip: TextView get() = find(R.id.tvTip)
