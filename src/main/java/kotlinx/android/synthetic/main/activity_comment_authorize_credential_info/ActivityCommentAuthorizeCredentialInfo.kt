// Kotlin synthetic views of layout activity_comment_authorize_credential_info, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_comment_authorize_credential_info

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks up the activity's window on each call. The cast does not check the class, so a mismatch
 * shows only where the declared type applies.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Null while the fragment's view is absent, so these getters rely on a created fragment view.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Renaming a getter does not change the id it searches. The R.id constant must still match the
 * layout's id.
 */
val Activity.btnDownloadCretential: Button get() = find(R.id.btnDownloadCretential)
val Fragment.btnDownloadCretential: Button get() = find(R.id.btnDownloadCretential)
val Dialog.btnDownloadCretential: Button get() = find(R.id.btnDownloadCretential)
val Activity.btnViewCretential: Button get() = find(R.id.btnViewCretential)
val Fragment.btnViewCretential: Button get() = find(R.id.btnViewCretential)
val Dialog.btnViewCretential: Button get() = find(R.id.btnViewCretential)
/**
 * pbLoading is a ProgressBar; showing or hiding it is left to the caller through View visibility.
 */
val Activity.pbLoading: ProgressBar get() = find(R.id.pbLoading)
val Fragment.pbLoading: ProgressBar get() = find(R.id.pbLoading)
val Dialog.pbLoading: ProgressBar get() = find(R.id.pbLoading)
val Activity.tvExpiredDate: TextView get() = find(R.id.tvExpiredDate)
val Fragment.tvExpiredDate: TextView get() = find(R.id.tvExpiredDate)
val Dialog.tvExpiredDate: TextView get() = find(R.id.tvExpiredDate)
