// Kotlin synthetic views of layout ugc_activity_post, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_post

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Called with no content set, the activity's window has nothing to search, so every lookup comes
 * back null.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The fragment receiver searches only the fragment's own view, so ids that live in the hosting
 * activity's layout are not found from here.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * btnSwitch is typed as CheckBox, so a view of any other class under this id makes the read throw
 * ClassCastException.
 */
val Activity.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Fragment.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
val Dialog.btnSwitch: CheckBox get() = find(R.id.btnSwitch)
/**
 * clBaiduMap and tvBaiduMap are separate ids, a ConstraintLayout and a TextView, and each is
 * looked up on its own.
 */
val Activity.clBaiduMap: ConstraintLayout get() = find(R.id.clBaiduMap)
val Fragment.clBaiduMap: ConstraintLayout get() = find(R.id.clBaiduMap)
val Dialog.clBaiduMap: ConstraintLayout get() = find(R.id.clBaiduMap)
val Activity.clLabel: ConstraintLayout get() = find(R.id.clLabel)
val Fragment.clLabel: ConstraintLayout get() = find(R.id.clLabel)
val Dialog.clLabel: ConstraintLayout get() = find(R.id.clLabel)
val Activity.clProduct: ConstraintLayout get() = find(R.id.clProduct)
val Fragment.clProduct: ConstraintLayout get() = find(R.id.clProduct)
val Dialog.clProduct: ConstraintLayout get() = find(R.id.clProduct)
/**
 * etEdit hands back the EditText instance that is in the hierarchy, so changes made through it
 * show on screen.
 */
val Activity.etEdit: EditText get() = find(R.id.etEdit)
val Fragment.etEdit: EditText get() = find(R.id.etEdit)
val Dialog.etEdit: EditText get() = find(R.id.etEdit)
val Activity.tvBaiduMap: TextView get() = find(R.id.tvBaiduMap)
val Fragment.tvBaiduMap: TextView get() = find(R.id.tvBaiduMap)
val Dialog.tvBaiduMap: TextView get() = find(R.id.tvBaiduMap)
val Activity.tvLabel: TextView get() = find(R.id.tvLabel)
val Fragment.tvLabel: TextView get() = find(R.id.tvLabel)
val Dialog.tvLabel: TextView get() = find(R.id.tvLabel)
/**
 * tvRelationProduct is resolved through R.id at every read, and no view reference is held between
 * reads.
 */
val Activity.tvRelationProduct: TextView get() = find(R.id.tvRelationProduct)
val Fragment.tvRelationProduct: TextView get() = find(R.id.tvRelationProduct)
val Dialog.tvRelationProduct: TextView get() = find(R.id.tvRelationProduct)
