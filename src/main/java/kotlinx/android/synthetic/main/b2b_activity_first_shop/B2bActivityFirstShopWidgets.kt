// Kotlin synthetic views of layout b2b_activity_first_shop (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_first_shop

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R

/**
 * Private to this file, so it does not clash with the same-named helper in
 * B2bActivityFirstShop.kt. Each property read repeats findViewById.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * headerBar is declared with R.id.headerBar in four packages, and all of them look up the same id.
 * Any one works on any of those screens, but importing two at once makes the name ambiguous.
 */
val Activity.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Fragment.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Dialog.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Activity.shopSlideTab: SlidingTabLayout get() = find(R.id.shopSlideTab)
val Fragment.shopSlideTab: SlidingTabLayout get() = find(R.id.shopSlideTab)
val Dialog.shopSlideTab: SlidingTabLayout get() = find(R.id.shopSlideTab)
