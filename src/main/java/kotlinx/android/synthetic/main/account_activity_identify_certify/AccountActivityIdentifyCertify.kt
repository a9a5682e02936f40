// Kotlin synthetic views of layout account_activity_identify_certify, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_activity_identify_certify

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks the id up in the activity's window and casts it unchecked to the property's type. Each
 * read repeats the lookup.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Reads the fragment's view with a safe call, so there is no lookup target while the fragment has
 * no view.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * hbCertify, hbExit and root are typed as plain View. The cast therefore accepts any view found
 * under those ids, and callers get only the View API unless they cast further.
 */
val Activity.hbCertify: View get() = find(R.id.hbCertify)
val Fragment.hbCertify: View get() = find(R.id.hbCertify)
val Dialog.hbCertify: View get() = find(R.id.hbCertify)
val Activity.hbExit: View get() = find(R.id.hbExit)
val Fragment.hbExit: View get() = find(R.id.hbExit)
val Dialog.hbExit: View get() = find(R.id.hbExit)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.tvMember: TextView get() = find(R.id.tvMember)
val Fragment.tvMember: TextView get() = find(R.id.tvMember)
val Dialog.tvMember: TextView get() = find(R.id.tvMember)
/**
 * This root getter is an extension on Activity, Fragment and Dialog alike. It resolves R.id.root
 * through find like the others.
 */
val Activity.root: View get() = find(R.id.root)
val Fragment.root: View get() = find(R.id.root)
val Dialog.root: View get() = find(R.id.root)
