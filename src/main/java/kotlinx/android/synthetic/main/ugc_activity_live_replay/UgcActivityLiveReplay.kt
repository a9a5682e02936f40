// Kotlin synthetic views of layout ugc_activity_live_replay, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_live_replay

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Fragment lookups go through Fragment.view, the root returned from onCreateView, so they see only
 * that subtree.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The FrameLayout flRoot is fetched again with every access.
 */
val Activity.flRoot: FrameLayout get() = find(R.id.flRoot)
val Fragment.flRoot: FrameLayout get() = find(R.id.flRoot)
val Dialog.flRoot: FrameLayout get() = find(R.id.flRoot)
