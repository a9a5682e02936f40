// Kotlin synthetic views of layout programlib_activity_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.programlib_activity_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * Gives typed access to the views of layout programlib_activity_detail from an Activity, a
 * Fragment or a Dialog. Each getter passes its R.id constant to the find for its receiver, which
 * calls findViewById and casts the result. T is erased, so the cast to the declared type happens
 * where the getter returns, and a view of the wrong class throws ClassCastException there. Every
 * read searches the hierarchy again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Returns null while the Fragment has no view, before onCreateView or after onDestroyView.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Cast to FrameLayout, so the view with this id must be a FrameLayout or one of its subclasses.
 */
val Activity.flContent: FrameLayout get() = find(R.id.flContent)
val Fragment.flContent: FrameLayout get() = find(R.id.flContent)
val Dialog.flContent: FrameLayout get() = find(R.id.flContent)
val Activity.ivCollect: ImageView get() = find(R.id.ivCollect)
val Fragment.ivCollect: ImageView get() = find(R.id.ivCollect)
val Dialog.ivCollect: ImageView get() = find(R.id.ivCollect)
val Activity.ivFinish: ImageView get() = find(R.id.ivFinish)
val Fragment.ivFinish: ImageView get() = find(R.id.ivFinish)
val Dialog.ivFinish: ImageView get() = find(R.id.ivFinish)
val Activity.ivImage: ImageView get() = find(R.id.ivImage)
val Fragment.ivImage: ImageView get() = find(R.id.ivImage)
val Dialog.ivImage: ImageView get() = find(R.id.ivImage)
val Activity.ivShare: ImageView get() = find(R.id.ivShare)
val Fragment.ivShare: ImageView get() = find(R.id.ivShare)
val Dialog.ivShare: ImageView get() = find(R.id.ivShare)
val Activity.rvLabels: RecyclerView get() = find(R.id.rvLabels)
val Fragment.rvLabels: RecyclerView get() = find(R.id.rvLabels)
val Dialog.rvLabels: RecyclerView get() = find(R.id.rvLabels)
val Activity.textHint: TextView get() = find(R.id.textHint)
val Fragment.textHint: TextView get() = find(R.id.textHint)
val Dialog.textHint: TextView get() = find(R.id.textHint)
val Activity.tvCommit: TextView get() = find(R.id.tvCommit)
val Fragment.tvCommit: TextView get() = find(R.id.tvCommit)
val Dialog.tvCommit: TextView get() = find(R.id.tvCommit)
val Activity.tvPrase: TextView get() = find(R.id.tvPrase)
val Fragment.tvPrase: TextView get() = find(R.id.tvPrase)
val Dialog.tvPrase: TextView get() = find(R.id.tvPrase)
/**
 * R.id constants are shared by name, so this reads the same id as tvTitle in m_activity_hik_web.
 * Importing both packages into one file makes the name ambiguous for these receivers.
 */
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
val Activity.tvUpdataTime: TextView get() = find(R.id.tvUpdataTime)
val Fragment.tvUpdataTime: TextView get() = find(R.id.tvUpdataTime)
val Dialog.tvUpdataTime: TextView get() = find(R.id.tvUpdataTime)
val Activity.tvWatch: TextView get() = find(R.id.tvWatch)
val Fragment.tvWatch: TextView get() = find(R.id.tvWatch)
val Dialog.tvWatch: TextView get() = find(R.id.tvWatch)
/**
 * viewPager has the same name in product_activity_preview_pic. Which one is meant depends only on
 * the import, and both look up the same id.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)
