// Kotlin synthetic views of layout common_activity_search_yun, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.common_activity_search_yun

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Searches the activity's view hierarchy on every call; nothing is cached, so each read of
 * layFrame below repeats the lookup.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.layFrame: View get() = find(R.id.layFrame)
/**
 * Only resolves while the fragment's view exists, since the helper it calls looks inside that
 * view.
 */
val Fragment.layFrame: View get() = find(R.id.layFrame)
val Dialog.layFrame: View get() = find(R.id.layFrame)
