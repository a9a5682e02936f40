// Kotlin synthetic views of layout address_activity_picker, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.address_activity_picker

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R

/**
 * Every property below calls one of these three helpers, chosen by receiver type, and repeats the
 * findViewById search on each read. The cast to the declared type is unchecked until the getter
 * returns.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The four RecyclerViews are looked up separately, and each needs its own id in the hierarchy
 * present at the time of the read.
 */
val Activity.rvA: RecyclerView get() = find(R.id.rvA)
val Fragment.rvA: RecyclerView get() = find(R.id.rvA)
val Dialog.rvA: RecyclerView get() = find(R.id.rvA)
val Activity.rvC: RecyclerView get() = find(R.id.rvC)
val Fragment.rvC: RecyclerView get() = find(R.id.rvC)
val Dialog.rvC: RecyclerView get() = find(R.id.rvC)
val Activity.rvP: RecyclerView get() = find(R.id.rvP)
val Fragment.rvP: RecyclerView get() = find(R.id.rvP)
val Dialog.rvP: RecyclerView get() = find(R.id.rvP)
val Activity.rvS: RecyclerView get() = find(R.id.rvS)
val Fragment.rvS: RecyclerView get() = find(R.id.rvS)
val Dialog.rvS: RecyclerView get() = find(R.id.rvS)
/**
 * R.id.appHeaer is a field separate from R.id.appHeader used in other packages, so the appHeader
 * properties elsewhere never reach a view that carries only this id.
 */
val Activity.appHeaer: AppHeaderBar get() = find(R.id.appHeaer)
val Fragment.appHeaer: AppHeaderBar get() = find(R.id.appHeaer)
val Dialog.appHeaer: AppHeaderBar get() = find(R.id.appHeaer)
