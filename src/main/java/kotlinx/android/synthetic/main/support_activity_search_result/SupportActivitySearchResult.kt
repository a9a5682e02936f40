// Kotlin synthetic views of layout support_activity_search_result, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.support_activity_search_result

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * Gives typed access to the ViewPager vp of layout support_activity_search_result from an
 * Activity, a Fragment or a Dialog, searching with findViewById on each read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.vp: ViewPager get() = find(R.id.vp)
val Fragment.vp: ViewPager get() = find(R.id.vp)
val Dialog.vp: ViewPager get() = find(R.id.vp)
