// Kotlin synthetic views of layout b2b_fragment_search_other_product, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_fragment_search_other_product

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsabex.base.ui.widget.MinHeightRecyclerView
import com.hikvision.security.support.R
import com.hikvision.ugc.preview.UgcJzvdStd

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.a_2: UgcJzvdStd get() = find(R.id.a_2)
val Fragment.a_2: UgcJzvdStd get() = find(R.id.a_2)
val Dialog.a_2: UgcJzvdStd get() = find(R.id.a_2)
val Activity.priceSort: View get() = find(R.id.priceSort)
val Fragment.priceSort: View get() = find(R.id.priceSort)
val Dialog.priceSort: View get() = find(R.id.priceSort)
val Activity.recyclerView: MinHeightRecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: MinHeightRecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: MinHeightRecyclerView get() = find(R.id.recyclerView)
val Activity.refreshLayout: SwipeRefreshLayout get() = find(R.id.refreshLayout)
val Fragment.refreshLayout: SwipeRefreshLayout get() = find(R.id.refreshLayout)
val Dialog.refreshLayout: SwipeRefreshLayout get() = find(R.id.refreshLayout)
val Activity.timeSort: View get() = find(R.id.timeSort)
val Fragment.timeSort: View get() = find(R.id.timeSort)
val Dialog.timeSort: View get() = find(R.id.timeSort)
val Activity.tvFilter: TextView get() = find(R.id.tvFilter)
val Fragment.tvFilter: TextView get() = find(R.id.tvFilter)
val Dialog.tvFilter: TextView get() = find(R.id.tvFilter)
