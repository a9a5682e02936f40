// Kotlin synthetic views of layout ugc_activity_follow_user_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_follow_user_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * The cast is unchecked because the generic T is erased. The real type check happens when a
 * property getter returns the view as its declared type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The ?. on view turns a missing fragment view into a null result, so the lookup itself is never
 * called on a null root.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.flSkeleton: FrameLayout get() = find(R.id.flSkeleton)
val Fragment.flSkeleton: FrameLayout get() = find(R.id.flSkeleton)
val Dialog.flSkeleton: FrameLayout get() = find(R.id.flSkeleton)
/**
 * Because the declared type is PtrFrameLayout, the view under this id must be that class or a
 * subclass. Otherwise reading the property throws ClassCastException.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Activity.rvList: RecyclerView get() = find(R.id.rvList)
val Fragment.rvList: RecyclerView get() = find(R.id.rvList)
val Dialog.rvList: RecyclerView get() = find(R.id.rvList)
