// Kotlin synthetic views of layout activity_video_detail (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_video_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.hikvision.security.support.R

/**
 * Private top-level functions are visible only in their own file. This find therefore does not
 * clash with the same-named helper in ActivityVideoDetail.kt, even though both sit in one package.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.appHeader: AppHeaderBar get() = find(R.id.appHeader)
val Fragment.appHeader: AppHeaderBar get() = find(R.id.appHeader)
val Dialog.appHeader: AppHeaderBar get() = find(R.id.appHeader)
/**
 * The lookup goes by id alone, so any screen whose hierarchy holds R.id.shine_button as a
 * ShineButton satisfies it, whatever layout the view came from.
 */
val Activity.shine_button: ShineButton get() = find(R.id.shine_button)
val Fragment.shine_button: ShineButton get() = find(R.id.shine_button)
val Dialog.shine_button: ShineButton get() = find(R.id.shine_button)
