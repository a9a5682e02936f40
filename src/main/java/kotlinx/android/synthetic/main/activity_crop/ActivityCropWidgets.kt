// Kotlin synthetic views of layout activity_crop (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_crop

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.clippic.view.ClipImageLayout

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.mClipImageLayout: ClipImageLayout get() = find(R.id.mClipImageLayout)
val Fragment.mClipImageLayout: ClipImageLayout get() = find(R.id.mClipImageLayout)
val Dialog.mClipImageLayout: ClipImageLayout get() = find(R.id.mClipImageLayout)
