// Kotlin synthetic views of layout found_fragment, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.found_fragment

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Casts whatever view carries the id to the caller's expected type; the check happens only where
 * the property result is used as that type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Fragment lookups depend on the fragment's view being present; without it the result is null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * All five views are fetched fresh on each access; holding the result in a local avoids repeated
 * searches.
 */
val Activity.flFound: FrameLayout get() = find(R.id.flFound)
val Fragment.flFound: FrameLayout get() = find(R.id.flFound)
val Dialog.flFound: FrameLayout get() = find(R.id.flFound)
val Activity.ivSignIn: ImageView get() = find(R.id.ivSignIn)
val Fragment.ivSignIn: ImageView get() = find(R.id.ivSignIn)
val Dialog.ivSignIn: ImageView get() = find(R.id.ivSignIn)
val Activity.lySearchBar: View get() = find(R.id.lySearchBar)
val Fragment.lySearchBar: View get() = find(R.id.lySearchBar)
val Dialog.lySearchBar: View get() = find(R.id.lySearchBar)
val Activity.tvCartTitle: TextView get() = find(R.id.tvCartTitle)
val Fragment.tvCartTitle: TextView get() = find(R.id.tvCartTitle)
val Dialog.tvCartTitle: TextView get() = find(R.id.tvCartTitle)
/**
 * root is typed LinearLayout, so if the view with this id is some other layout class, reading it
 * throws ClassCastException.
 */
val Activity.root: LinearLayout get() = find(R.id.root)
val Fragment.root: LinearLayout get() = find(R.id.root)
val Dialog.root: LinearLayout get() = find(R.id.root)
