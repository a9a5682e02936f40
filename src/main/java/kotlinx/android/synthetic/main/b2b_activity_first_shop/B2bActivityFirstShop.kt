// Kotlin synthetic views of layout b2b_activity_first_shop, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_first_shop

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.hikvision.security.support.R
import com.youth.banner.Banner
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Searches the whole activity window for the id and casts the view unchecked to the property's
 * type. Reads must follow setting the layout, and every read repeats the search.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.appBar: AppBarLayout get() = find(R.id.appBar)
val Fragment.appBar: AppBarLayout get() = find(R.id.appBar)
val Dialog.appBar: AppBarLayout get() = find(R.id.appBar)
/**
 * The same id is used by ptrFrameLayout in b2b_fragment_single_list. If this activity hosts such a
 * fragment, Activity.ptrFrameLayout returns whichever match the window-wide search reaches first,
 * while Fragment.ptrFrameLayout stays within the fragment's own view.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)
val Activity.banner: Banner get() = find(R.id.banner)
val Fragment.banner: Banner get() = find(R.id.banner)
val Dialog.banner: Banner get() = find(R.id.banner)
