// Kotlin synthetic views of layout fragment_product_category (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_product_category

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.search.SearchBar
import com.hikvision.security.support.R

/**
 * private keeps these helpers visible only in this file, so the same names in the sibling file of
 * this package do not clash.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * These two properties are typed with the app's own view classes; the cast to them happens where
 * each property is read.
 */
val Activity.emptyView: EmptyStatusView get() = find(R.id.emptyView)
val Fragment.emptyView: EmptyStatusView get() = find(R.id.emptyView)
val Dialog.emptyView: EmptyStatusView get() = find(R.id.emptyView)
/**
 * Named mSearchBar after its id, and read anew each time.
 */
val Activity.mSearchBar: SearchBar get() = find(R.id.mSearchBar)
val Fragment.mSearchBar: SearchBar get() = find(R.id.mSearchBar)
val Dialog.mSearchBar: SearchBar get() = find(R.id.mSearchBar)
