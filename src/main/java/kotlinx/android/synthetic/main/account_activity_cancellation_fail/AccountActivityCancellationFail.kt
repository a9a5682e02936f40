// Kotlin synthetic views of layout account_activity_cancellation_fail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_cancellation_fail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window and casts it unchecked to the requested type. The
 * lookup runs again on every property read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Goes through the fragment's view with a safe call, so before that view exists, or after it is
 * gone, there is nothing to search and the result is null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The RecyclerView and TextView getters are declared per host type, and each one delegates to
 * find.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Activity.tvContact: TextView get() = find(R.id.tvContact)
val Fragment.tvContact: TextView get() = find(R.id.tvContact)
val Dialog.tvContact: TextView get() = find(R.id.tvContact)
