// Kotlin synthetic views of layout ugc_activity_preview, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_preview

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * The search returns the view with this id, and the unchecked cast leaves the real type check to
 * the property's return type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Before the fragment's view is created and after it is destroyed, this yields null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * clBottom shares its name and type with the property in the ugc_activity_live_room package. Both
 * read R.id.clBottom from whichever hierarchy the receiver provides.
 */
val Activity.clBottom: ConstraintLayout get() = find(R.id.clBottom)
val Fragment.clBottom: ConstraintLayout get() = find(R.id.clBottom)
val Dialog.clBottom: ConstraintLayout get() = find(R.id.clBottom)
val Activity.flTop: FrameLayout get() = find(R.id.flTop)
val Fragment.flTop: FrameLayout get() = find(R.id.flTop)
val Dialog.flTop: FrameLayout get() = find(R.id.flTop)
/**
 * ivBack is also declared in the ugc_activity_invitation_card package, so wildcard imports of both
 * packages make the name ambiguous.
 */
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.tvBrowseNum: TextView get() = find(R.id.tvBrowseNum)
val Fragment.tvBrowseNum: TextView get() = find(R.id.tvBrowseNum)
val Dialog.tvBrowseNum: TextView get() = find(R.id.tvBrowseNum)
/**
 * tvCurrentPosition is fetched afresh on each read, so repeated reads inside one update repeat the
 * search.
 */
val Activity.tvCurrentPosition: TextView get() = find(R.id.tvCurrentPosition)
val Fragment.tvCurrentPosition: TextView get() = find(R.id.tvCurrentPosition)
val Dialog.tvCurrentPosition: TextView get() = find(R.id.tvCurrentPosition)
val Activity.tvDesc: TextView get() = find(R.id.tvDesc)
val Fragment.tvDesc: TextView get() = find(R.id.tvDesc)
val Dialog.tvDesc: TextView get() = find(R.id.tvDesc)
/**
 * tvToggle is typed as TextView, so a view of any other class under this id fails the cast.
 */
val Activity.tvToggle: TextView get() = find(R.id.tvToggle)
val Fragment.tvToggle: TextView get() = find(R.id.tvToggle)
val Dialog.tvToggle: TextView get() = find(R.id.tvToggle)
/**
 * This viewPager is the androidx ViewPager, the same type used by the live room layout's property.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)
