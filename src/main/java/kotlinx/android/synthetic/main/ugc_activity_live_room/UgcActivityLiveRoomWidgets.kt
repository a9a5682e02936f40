// Kotlin synthetic views of layout ugc_activity_live_room (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_live_room

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.HikCheckBox
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.hikvision.security.support.R
import com.hikvision.ugc.live.liveroom.jzvd.JzLiveVideoView

/**
 * Private top-level functions are visible only in their own file, so this copy does not clash with
 * the identical find in the other file of this package.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Both files share the package ugc_activity_live_room, so one wildcard import brings in these app
 * view classes together with the platform-typed views.
 */
val Activity.esvLiveRoomEmpty: EmptyStatusView get() = find(R.id.esvLiveRoomEmpty)
val Fragment.esvLiveRoomEmpty: EmptyStatusView get() = find(R.id.esvLiveRoomEmpty)
val Dialog.esvLiveRoomEmpty: EmptyStatusView get() = find(R.id.esvLiveRoomEmpty)
/**
 * hcbFollow, hcbLiveFollow and hcbPraise are separate ids of one class, and each getter reads only
 * its own id.
 */
val Activity.hcbFollow: HikCheckBox get() = find(R.id.hcbFollow)
val Fragment.hcbFollow: HikCheckBox get() = find(R.id.hcbFollow)
val Dialog.hcbFollow: HikCheckBox get() = find(R.id.hcbFollow)
val Activity.hcbLiveFollow: HikCheckBox get() = find(R.id.hcbLiveFollow)
val Fragment.hcbLiveFollow: HikCheckBox get() = find(R.id.hcbLiveFollow)
val Dialog.hcbLiveFollow: HikCheckBox get() = find(R.id.hcbLiveFollow)
val Activity.hcbPraise: HikCheckBox get() = find(R.id.hcbPraise)
val Fragment.hcbPraise: HikCheckBox get() = find(R.id.hcbPraise)
val Dialog.hcbPraise: HikCheckBox get() = find(R.id.hcbPraise)
/**
 * The declared type is JzLiveVideoView, so a view of any other class under jlvvVideo fails the
 * cast at read time.
 */
val Activity.jlvvVideo: JzLiveVideoView get() = find(R.id.jlvvVideo)
val Fragment.jlvvVideo: JzLiveVideoView get() = find(R.id.jlvvVideo)
val Dialog.jlvvVideo: JzLiveVideoView get() = find(R.id.jlvvVideo)
val Activity.psbShineButton: ShineButton get() = find(R.id.psbShineButton)
val Fragment.psbShineButton: ShineButton get() = find(R.id.psbShineButton)
val Dialog.psbShineButton: ShineButton get() = find(R.id.psbShineButton)
/**
 * As with every property here, a SlidingTabLayout read repeats the search each time.
 */
val Activity.tabLayout: SlidingTabLayout get() = find(R.id.tabLayout)
val Fragment.tabLayout: SlidingTabLayout get() = find(R.id.tabLayout)
val Dialog.tabLayout: SlidingTabLayout get() = find(R.id.tabLayout)
