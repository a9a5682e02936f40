// Kotlin synthetic views of layout activity_crop, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_crop

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks up the id in the activity's window. Before setContentView has installed the layout, there
 * is nothing to find.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Same R.id.ivBack as in the article-details package. Both properties return whichever view
 * carries that id in the live hierarchy.
 */
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.tvSure: TextView get() = find(R.id.tvSure)
val Fragment.tvSure: TextView get() = find(R.id.tvSure)
val Dialog.tvSure: TextView get() = find(R.id.tvSure)
