// Kotlin synthetic views of layout support_activity_search_result (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.support_activity_search_result

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.search.SearchBar
import com.hikvision.security.support.R

/**
 * Gives the Activity, Fragment and Dialog lookups for the views of support_activity_search_result
 * whose classes are the app's own SearchBar and SlidingTabLayout. Each getter casts the
 * findViewById result to the declared type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Searches again on each read, so code that uses searchBar many times can keep it in a local.
 */
val Activity.searchBar: SearchBar get() = find(R.id.searchBar)
val Fragment.searchBar: SearchBar get() = find(R.id.searchBar)
val Dialog.searchBar: SearchBar get() = find(R.id.searchBar)
val Activity.slidingTab: SlidingTabLayout get() = find(R.id.slidingTab)
val Fragment.slidingTab: SlidingTabLayout get() = find(R.id.slidingTab)
val Dialog.slidingTab: SlidingTabLayout get() = find(R.id.slidingTab)
