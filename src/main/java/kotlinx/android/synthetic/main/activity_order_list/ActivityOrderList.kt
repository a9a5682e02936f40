// Kotlin synthetic views of layout activity_order_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * Needs a content view already set; read before setContentView, findViewById finds nothing and
 * null is passed on.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * viewPager is the androidx ViewPager; the tab view of this layout is declared in
 * ActivityOrderListWidgets.kt of the same package, and nothing here links the two.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)
