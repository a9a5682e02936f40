// Kotlin synthetic views of layout activity_mine_address, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_mine_address

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * findViewById returns the first match of a depth-first search, so if an id such as img_delete or
 * tv_delete occurs more than once in the hierarchy, only one of those views is returned.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Property names copy the id names, underscores included, so renaming an id in the layout means
 * renaming the matching getter as well.
 */
val Activity.addressList: RecyclerView get() = find(R.id.addressList)
val Fragment.addressList: RecyclerView get() = find(R.id.addressList)
val Dialog.addressList: RecyclerView get() = find(R.id.addressList)
/**
 * Every getter here re-runs the lookup; a caller that reads the same view many times, such as
 * while setting several listeners, repeats the hierarchy walk each time.
 */
val Activity.btnAddAddress: Button get() = find(R.id.btnAddAddress)
val Fragment.btnAddAddress: Button get() = find(R.id.btnAddAddress)
val Dialog.btnAddAddress: Button get() = find(R.id.btnAddAddress)
val Activity.img_default_address: ImageView get() = find(R.id.img_default_address)
val Fragment.img_default_address: ImageView get() = find(R.id.img_default_address)
val Dialog.img_default_address: ImageView get() = find(R.id.img_default_address)
val Activity.img_delete: ImageView get() = find(R.id.img_delete)
val Fragment.img_delete: ImageView get() = find(R.id.img_delete)
val Dialog.img_delete: ImageView get() = find(R.id.img_delete)
/**
 * R.id names are global, so this ptrFrameLayout resolves to the same id as the getters of that
 * name in the history list and package packages; only the import decides which declaration is
 * called.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
/**
 * rl_address is typed RelativeLayout, so a layout that puts another container class under this id
 * would throw ClassCastException where the result is used.
 */
val Activity.rl_address: RelativeLayout get() = find(R.id.rl_address)
val Fragment.rl_address: RelativeLayout get() = find(R.id.rl_address)
val Dialog.rl_address: RelativeLayout get() = find(R.id.rl_address)
val Activity.tv_delete: TextView get() = find(R.id.tv_delete)
val Fragment.tv_delete: TextView get() = find(R.id.tv_delete)
val Dialog.tv_delete: TextView get() = find(R.id.tv_delete)
