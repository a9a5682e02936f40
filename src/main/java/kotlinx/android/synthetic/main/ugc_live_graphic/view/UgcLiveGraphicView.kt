// Kotlin synthetic views of layout ugc_live_graphic (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_live_graphic.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.security.support.R

/**
 * Searches the receiver view and its descendants, so these properties work on any inflated root of
 * this layout, such as a list row.
 */
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.ivPoster: ImageView get() = find(R.id.ivPoster)
/**
 * ivStatus is declared with the fully qualified LiveProgressView type, so callers get that class's
 * members without another cast.
 */
val View.ivStatus: com.hikvision.ugc.live.list.widget.LiveProgressView get() = find(R.id.ivStatus)
val View.llNotInProgressContainer: LinearLayout get() = find(R.id.llNotInProgressContainer)
val View.llStatus: LinearLayout get() = find(R.id.llStatus)
val View.tvAnchor: TextView get() = find(R.id.tvAnchor)
val View.tvLiveTimeMessage: TextView get() = find(R.id.tvLiveTimeMessage)
val View.tvStatus: TextView get() = find(R.id.tvStatus)
val View.tvStatusMessage: TextView get() = find(R.id.tvStatusMessage)
/**
 * vMask is declared as plain View, so its cast accepts any view with this id.
 */
val View.vMask: View get() = find(R.id.vMask)
