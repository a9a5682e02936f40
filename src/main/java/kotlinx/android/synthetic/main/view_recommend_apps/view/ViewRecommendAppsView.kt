// Kotlin synthetic views of layout view_recommend_apps (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.view_recommend_apps.view

import android.view.View
import android.widget.Button
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.btnEzvizMall: Button get() = find(R.id.btnEzvizMall)
val View.btnEzvizVideo: Button get() = find(R.id.btnEzvizVideo)
val View.btnIVM: Button get() = find(R.id.btnIVM)
val View.btnIVMS: Button get() = find(R.id.btnIVMS)
val View.btnSurvey: Button get() = find(R.id.btnSurvey)
