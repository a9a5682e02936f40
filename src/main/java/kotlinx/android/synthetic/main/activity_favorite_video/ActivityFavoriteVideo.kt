// Kotlin synthetic views of layout activity_favorite_video, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_favorite_video

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Each getter repeats the window search on every read and casts without a check, so a wrong view
 * class surfaces at the use site.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A fragment's view may be null outside its view lifecycle, and the unchecked cast hands that null
 * on to the caller.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnDel: Button get() = find(R.id.btnDel)
val Fragment.btnDel: Button get() = find(R.id.btnDel)
val Dialog.btnDel: Button get() = find(R.id.btnDel)
/**
 * Typed ImageView, not CheckBox, so it has no built-in checked state. Any check-all state must be
 * kept by the caller and shown by changing the image.
 */
val Activity.ivCheckAll: ImageView get() = find(R.id.ivCheckAll)
val Fragment.ivCheckAll: ImageView get() = find(R.id.ivCheckAll)
val Dialog.ivCheckAll: ImageView get() = find(R.id.ivCheckAll)
val Activity.lyEdit: LinearLayout get() = find(R.id.lyEdit)
val Fragment.lyEdit: LinearLayout get() = find(R.id.lyEdit)
val Dialog.lyEdit: LinearLayout get() = find(R.id.lyEdit)
/**
 * Same R.id.ptrFrameLayout as in the comments and current-match-list packages.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
/**
 * Looked up under the shared R.id.recyclerView, so this returns the RecyclerView with that id in
 * the live hierarchy.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Activity.tv_menu_name: TextView get() = find(R.id.tv_menu_name)
val Fragment.tv_menu_name: TextView get() = find(R.id.tv_menu_name)
val Dialog.tv_menu_name: TextView get() = find(R.id.tv_menu_name)
