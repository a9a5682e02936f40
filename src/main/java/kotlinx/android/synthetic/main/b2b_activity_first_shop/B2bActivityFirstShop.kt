// Kotlin synthetic views of layout b2b_activity_first_shop, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_first_shop

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.HikJzvdStd
import com.hikvision.ugc.preview.UgcJzvdStd

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.appBar: UgcJzvdStd get() = find(R.id.appBar)
val Fragment.appBar: UgcJzvdStd get() = find(R.id.appBar)
val Dialog.appBar: UgcJzvdStd get() = find(R.id.appBar)
val Activity.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Fragment.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Dialog.headerBar: AppHeaderBar get() = find(R.id.headerBar)
val Activity.ptrFrameLayout: HikJzvdStd get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: HikJzvdStd get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: HikJzvdStd get() = find(R.id.ptrFrameLayout)
val Activity.shopInfo: TextView get() = find(R.id.shopInfo)
val Fragment.shopInfo: TextView get() = find(R.id.shopInfo)
val Dialog.shopInfo: TextView get() = find(R.id.shopInfo)
val Activity.viewPager: UgcJzvdStd get() = find(R.id.viewPager)
val Fragment.viewPager: UgcJzvdStd get() = find(R.id.viewPager)
val Dialog.viewPager: UgcJzvdStd get() = find(R.id.viewPager)
