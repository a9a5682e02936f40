// Kotlin synthetic views of layout account_activity_forget_password, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_forget_password

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window and casts it unchecked to the property's type,
 * repeating the search on each read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The fragment version uses the fragment's view through a safe call and yields null while no view
 * exists.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Each id is exposed once per host type, and every getter delegates to find.
 */
val Activity.btnNext: Button get() = find(R.id.btnNext)
val Fragment.btnNext: Button get() = find(R.id.btnNext)
val Dialog.btnNext: Button get() = find(R.id.btnNext)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
