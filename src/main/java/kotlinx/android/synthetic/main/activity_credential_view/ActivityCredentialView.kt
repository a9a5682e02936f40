// Kotlin synthetic views of layout activity_credential_view, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_credential_view

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R
import uk.co.senab.photoview.PhotoView

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * When the fragment's view has not been created yet or was already destroyed, this returns null
 * through the unchecked cast.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnDownloadCretential: Button get() = find(R.id.btnDownloadCretential)
val Fragment.btnDownloadCretential: Button get() = find(R.id.btnDownloadCretential)
val Dialog.btnDownloadCretential: Button get() = find(R.id.btnDownloadCretential)
/**
 * PhotoView comes from the uk.co.senab.photoview library. A view of another class under this id
 * fails with ClassCastException at the point of use.
 */
val Activity.photoView: PhotoView get() = find(R.id.photoView)
val Fragment.photoView: PhotoView get() = find(R.id.photoView)
val Dialog.photoView: PhotoView get() = find(R.id.photoView)
