// Kotlin synthetic views of layout programlib_activity_detail (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.programlib_activity_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.enteraction.EnterActionToolBar
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R

/**
 * Gives the Activity, Fragment and Dialog lookups for the views of programlib_activity_detail
 * whose classes are the app's own widgets. The file-private find helpers let this file sit in the
 * same package as its sibling, which declares helpers of the same name.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The declared EmptyStatusView type is the cast target, so a view with this id of any other class
 * fails when the getter returns.
 */
val Activity.emptyStatusView: EmptyStatusView get() = find(R.id.emptyStatusView)
val Fragment.emptyStatusView: EmptyStatusView get() = find(R.id.emptyStatusView)
val Dialog.emptyStatusView: EmptyStatusView get() = find(R.id.emptyStatusView)
val Activity.enterBar: EnterActionToolBar get() = find(R.id.enterBar)
val Fragment.enterBar: EnterActionToolBar get() = find(R.id.enterBar)
val Dialog.enterBar: EnterActionToolBar get() = find(R.id.enterBar)
val Activity.homeSlideTab: SlidingTabLayout get() = find(R.id.homeSlideTab)
val Fragment.homeSlideTab: SlidingTabLayout get() = find(R.id.homeSlideTab)
val Dialog.homeSlideTab: SlidingTabLayout get() = find(R.id.homeSlideTab)
