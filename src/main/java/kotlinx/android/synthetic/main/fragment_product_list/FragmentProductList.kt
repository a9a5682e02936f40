// Kotlin synthetic views of layout fragment_product_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_product_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hikvision.security.support.R

/**
 * Searches the activity's views by id on every call and leaves the type check to the property that
 * asks, via an unchecked cast.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A null view means the fragment is outside its view lifecycle; the helper then returns that null
 * without searching.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
/**
 * refreshLayout is typed as the AndroidX SwipeRefreshLayout; a view of another class with this id
 * fails the cast when read.
 */
val Activity.refreshLayout: SwipeRefreshLayout get() = find(R.id.refreshLayout)
val Fragment.refreshLayout: SwipeRefreshLayout get() = find(R.id.refreshLayout)
val Dialog.refreshLayout: SwipeRefreshLayout get() = find(R.id.refreshLayout)
val Activity.tvFilter: TextView get() = find(R.id.tvFilter)
val Fragment.tvFilter: TextView get() = find(R.id.tvFilter)
val Dialog.tvFilter: TextView get() = find(R.id.tvFilter)
/**
 * viewMask is a plain View, so its cast accepts any view class.
 */
val Activity.viewMask: View get() = find(R.id.viewMask)
val Fragment.viewMask: View get() = find(R.id.viewMask)
val Dialog.viewMask: View get() = find(R.id.viewMask)
