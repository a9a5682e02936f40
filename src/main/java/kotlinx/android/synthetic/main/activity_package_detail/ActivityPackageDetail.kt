// Kotlin synthetic views of layout activity_package_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_package_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.hikvision.security.support.R

/**
 * Looks up id in the activity's current view hierarchy and casts the match to the type the calling
 * property declares. Nothing is cached, so every property read below repeats the tree search:
 * reading appbar three times costs three lookups. The helper is private to this file, so the
 * same-named helper in the package's widget file does not clash with it.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Goes through the fragment's own root view. Reads therefore work only between onCreateView and
 * onDestroyView; outside that span the safe call gives null instead of a view.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches only the dialog's window, so the dialog's content must already hold this layout.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.appbar: AppBarLayout get() = find(R.id.appbar)
val Fragment.appbar: AppBarLayout get() = find(R.id.appbar)
val Dialog.appbar: AppBarLayout get() = find(R.id.appbar)
/**
 * Declared as plain View, so any view class the layout places at bottom passes the cast.
 */
val Activity.bottom: View get() = find(R.id.bottom)
val Fragment.bottom: View get() = find(R.id.bottom)
val Dialog.bottom: View get() = find(R.id.bottom)
val Activity.btnBuy: Button get() = find(R.id.btnBuy)
val Fragment.btnBuy: Button get() = find(R.id.btnBuy)
val Dialog.btnBuy: Button get() = find(R.id.btnBuy)
val Activity.btnComments: Button get() = find(R.id.btnComments)
val Fragment.btnComments: Button get() = find(R.id.btnComments)
val Dialog.btnComments: Button get() = find(R.id.btnComments)
val Activity.btnService: Button get() = find(R.id.btnService)
val Fragment.btnService: Button get() = find(R.id.btnService)
val Dialog.btnService: Button get() = find(R.id.btnService)
val Activity.imageNumberIndicator: TextView get() = find(R.id.imageNumberIndicator)
val Fragment.imageNumberIndicator: TextView get() = find(R.id.imageNumberIndicator)
val Dialog.imageNumberIndicator: TextView get() = find(R.id.imageNumberIndicator)
/**
 * R.id values are app-wide, so this getter also finds a recyclerView in any other layout the
 * receiver currently shows, not only in activity_package_detail.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Activity.tvCommentsCount: TextView get() = find(R.id.tvCommentsCount)
val Fragment.tvCommentsCount: TextView get() = find(R.id.tvCommentsCount)
val Dialog.tvCommentsCount: TextView get() = find(R.id.tvCommentsCount)
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)
