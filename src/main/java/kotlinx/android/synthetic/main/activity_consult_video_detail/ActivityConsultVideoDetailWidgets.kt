// Kotlin synthetic views of layout activity_consult_video_detail (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_consult_video_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.HikConsultJzvdStd

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.video: HikConsultJzvdStd get() = find(R.id.video)
val Fragment.video: HikConsultJzvdStd get() = find(R.id.video)
val Dialog.video: HikConsultJzvdStd get() = find(R.id.video)
