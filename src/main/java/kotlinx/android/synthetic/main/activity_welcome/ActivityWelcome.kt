// Kotlin synthetic views of layout activity_welcome, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_welcome

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Searches the activity's window for the id and casts the result to the property's type without a
 * check. The read must follow setting the layout, and a wrong class under the id surfaces as
 * ClassCastException when the getter returns.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * R.id.lyIndicator is one id shared with the lyIndicator properties of the
 * b2b_fragment_search_product package, so importing either one gives the same lookup.
 */
val Activity.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Fragment.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Dialog.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)

val Activity.vpWelcome: ViewPager get() = find(R.id.vpWelcome)
val Fragment.vpWelcome: ViewPager get() = find(R.id.vpWelcome)
val Dialog.vpWelcome: ViewPager get() = find(R.id.vpWelcome)

val Activity.tvOpenApp: TextView get() = find(R.id.tvOpenApp)
val Fragment.tvOpenApp: TextView get() = find(R.id.tvOpenApp)
val Dialog.tvOpenApp: TextView get() = find(R.id.tvOpenApp)
