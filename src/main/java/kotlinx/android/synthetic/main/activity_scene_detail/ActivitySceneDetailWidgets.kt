// Kotlin synthetic views of layout activity_scene_detail (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_scene_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.FixTabIndicator

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.tabIndicator: FixTabIndicator get() = find(R.id.tabIndicator)
val Fragment.tabIndicator: FixTabIndicator get() = find(R.id.tabIndicator)
val Dialog.tabIndicator: FixTabIndicator get() = find(R.id.tabIndicator)
