// Kotlin synthetic views of layout activity_history_match_list_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_history_match_list_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Returns whatever Activity.findViewById finds, which is null when the id is not in the content
 * hierarchy; the cast to the erased T is not checked here, so a type mismatch shows up only where
 * the caller's declared type is enforced.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Goes through the fragment's root view, so it works only between onCreateView and onDestroyView;
 * outside that span the safe call gives null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window, so the dialog's content view must already be set.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * These properties have no backing field, so each read runs a fresh findViewById walk.
 */
val Activity.amount: TextView get() = find(R.id.amount)
val Fragment.amount: TextView get() = find(R.id.amount)
val Dialog.amount: TextView get() = find(R.id.amount)
val Activity.constraintLayout: ConstraintLayout get() = find(R.id.constraintLayout)
val Fragment.constraintLayout: ConstraintLayout get() = find(R.id.constraintLayout)
val Dialog.constraintLayout: ConstraintLayout get() = find(R.id.constraintLayout)
/**
 * imgMore1 to imgMore4 are four separate ids with the same ImageView type; code that handles all
 * four must name each property, since nothing here gives indexed access.
 */
val Activity.imgMore1: ImageView get() = find(R.id.imgMore1)
val Fragment.imgMore1: ImageView get() = find(R.id.imgMore1)
val Dialog.imgMore1: ImageView get() = find(R.id.imgMore1)
val Activity.imgMore2: ImageView get() = find(R.id.imgMore2)
val Fragment.imgMore2: ImageView get() = find(R.id.imgMore2)
val Dialog.imgMore2: ImageView get() = find(R.id.imgMore2)
val Activity.imgMore3: ImageView get() = find(R.id.imgMore3)
val Fragment.imgMore3: ImageView get() = find(R.id.imgMore3)
val Dialog.imgMore3: ImageView get() = find(R.id.imgMore3)
val Activity.imgMore4: ImageView get() = find(R.id.imgMore4)
val Fragment.imgMore4: ImageView get() = find(R.id.imgMore4)
val Dialog.imgMore4: ImageView get() = find(R.id.imgMore4)
val Activity.llProduct: LinearLayout get() = find(R.id.llProduct)
val Fragment.llProduct: LinearLayout get() = find(R.id.llProduct)
val Dialog.llProduct: LinearLayout get() = find(R.id.llProduct)
/**
 * Returns the container class from the in.srain.cube.views.ptr library; a view of another class
 * under this id would throw ClassCastException where the result is used.
 */
val Activity.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Fragment.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Dialog.ptrFrameLayout: PtrFrameLayout get() = find(R.id.ptrFrameLayout)
val Activity.tvAllocation2cart: TextView get() = find(R.id.tvAllocation2cart)
val Fragment.tvAllocation2cart: TextView get() = find(R.id.tvAllocation2cart)
val Dialog.tvAllocation2cart: TextView get() = find(R.id.tvAllocation2cart)
val Activity.tvEditMatch: TextView get() = find(R.id.tvEditMatch)
val Fragment.tvEditMatch: TextView get() = find(R.id.tvEditMatch)
val Dialog.tvEditMatch: TextView get() = find(R.id.tvEditMatch)
/**
 * tvEditName, tvEditRemark and tvEditUnit are declared TextView, not EditText, so only TextView
 * members are reachable through them without a further cast.
 */
val Activity.tvEditName: TextView get() = find(R.id.tvEditName)
val Fragment.tvEditName: TextView get() = find(R.id.tvEditName)
val Dialog.tvEditName: TextView get() = find(R.id.tvEditName)
val Activity.tvEditRemark: TextView get() = find(R.id.tvEditRemark)
val Fragment.tvEditRemark: TextView get() = find(R.id.tvEditRemark)
val Dialog.tvEditRemark: TextView get() = find(R.id.tvEditRemark)
val Activity.tvEditUnit: TextView get() = find(R.id.tvEditUnit)
val Fragment.tvEditUnit: TextView get() = find(R.id.tvEditUnit)
val Dialog.tvEditUnit: TextView get() = find(R.id.tvEditUnit)
/**
 * tvLeft and tvRight share their id names with the history list layout, and since R.id names are
 * global, the getters in both packages resolve to the same id values.
 */
val Activity.tvLeft: TextView get() = find(R.id.tvLeft)
val Fragment.tvLeft: TextView get() = find(R.id.tvLeft)
val Dialog.tvLeft: TextView get() = find(R.id.tvLeft)
val Activity.tvName: TextView get() = find(R.id.tvName)
val Fragment.tvName: TextView get() = find(R.id.tvName)
val Dialog.tvName: TextView get() = find(R.id.tvName)
val Activity.tvOutput: TextView get() = find(R.id.tvOutput)
val Fragment.tvOutput: TextView get() = find(R.id.tvOutput)
val Dialog.tvOutput: TextView get() = find(R.id.tvOutput)
val Activity.tvRemarks: TextView get() = find(R.id.tvRemarks)
val Fragment.tvRemarks: TextView get() = find(R.id.tvRemarks)
val Dialog.tvRemarks: TextView get() = find(R.id.tvRemarks)
val Activity.tvRight: TextView get() = find(R.id.tvRight)
val Fragment.tvRight: TextView get() = find(R.id.tvRight)
val Dialog.tvRight: TextView get() = find(R.id.tvRight)
val Activity.tvUnit: TextView get() = find(R.id.tvUnit)
val Fragment.tvUnit: TextView get() = find(R.id.tvUnit)
val Dialog.tvUnit: TextView get() = find(R.id.tvUnit)
/**
 * Property names copy id names exactly, so tv_error keeps its underscore; renaming the id in the
 * layout means renaming this property too.
 */
val Activity.tv_error: TextView get() = find(R.id.tv_error)
val Fragment.tv_error: TextView get() = find(R.id.tv_error)
val Dialog.tv_error: TextView get() = find(R.id.tv_error)
/**
 * After inflate(), a ViewStub removes itself from its parent, so this lookup no longer finds it
 * unless the inflated layout carries the same id; the inflated view must then be reached through
 * its own id or the value inflate() returns.
 */
val Activity.viewStub: ViewStub get() = find(R.id.viewStub)
val Fragment.viewStub: ViewStub get() = find(R.id.viewStub)
val Dialog.viewStub: ViewStub get() = find(R.id.viewStub)
