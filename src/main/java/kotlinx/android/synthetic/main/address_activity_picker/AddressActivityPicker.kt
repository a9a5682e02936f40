// Kotlin synthetic views of layout address_activity_picker, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.address_activity_picker

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.ugc.preview.UgcJzvdStd

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.appHeaer: AppHeaderBar get() = find(R.id.appHeaer)
val Fragment.appHeaer: AppHeaderBar get() = find(R.id.appHeaer)
val Dialog.appHeaer: AppHeaderBar get() = find(R.id.appHeaer)
val Activity.rvA: UgcJzvdStd get() = find(R.id.rvA)
val Fragment.rvA: UgcJzvdStd get() = find(R.id.rvA)
val Dialog.rvA: UgcJzvdStd get() = find(R.id.rvA)
val Activity.rvC: UgcJzvdStd get() = find(R.id.rvC)
val Fragment.rvC: UgcJzvdStd get() = find(R.id.rvC)
val Dialog.rvC: UgcJzvdStd get() = find(R.id.rvC)
val Activity.rvP: UgcJzvdStd get() = find(R.id.rvP)
val Fragment.rvP: UgcJzvdStd get() = find(R.id.rvP)
val Dialog.rvP: UgcJzvdStd get() = find(R.id.rvP)
val Activity.rvS: UgcJzvdStd get() = find(R.id.rvS)
val Fragment.rvS: UgcJzvdStd get() = find(R.id.rvS)
val Dialog.rvS: UgcJzvdStd get() = find(R.id.rvS)
