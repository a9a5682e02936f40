// Kotlin synthetic views of layout b2b_activity_traces_logistics_product, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_traces_logistics_product

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Looks up the id and casts it unchecked to RecyclerView. Reads must follow the layout being set,
 * and each read searches again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Uses the same R.id.rv as the rv properties of two other packages, so importing more than one of
 * them clashes by name.
 */
val Activity.rv: RecyclerView get() = find(R.id.rv)
val Fragment.rv: RecyclerView get() = find(R.id.rv)
val Dialog.rv: RecyclerView get() = find(R.id.rv)
