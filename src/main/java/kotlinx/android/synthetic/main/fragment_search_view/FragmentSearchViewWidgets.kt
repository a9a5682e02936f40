// Kotlin synthetic views of layout fragment_search_view (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_search_view

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.SearchConditionView
import com.hikvision.security.support.R

/**
 * Kept private to this file so they do not conflict with the helpers of the same names in this
 * package's other file.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * condition1 and conditionSort are both SearchConditionView but use different ids; swapping the
 * ids would swap which view each name returns.
 */
val Activity.condition1: SearchConditionView get() = find(R.id.condition1)
val Fragment.condition1: SearchConditionView get() = find(R.id.condition1)
val Dialog.condition1: SearchConditionView get() = find(R.id.condition1)
/**
 * Resolved on every read like the rest.
 */
val Activity.conditionSort: SearchConditionView get() = find(R.id.conditionSort)
val Fragment.conditionSort: SearchConditionView get() = find(R.id.conditionSort)
val Dialog.conditionSort: SearchConditionView get() = find(R.id.conditionSort)
