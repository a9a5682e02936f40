// Kotlin synthetic views of layout activity_live_room (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_live_room

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R
import com.hikvision.ugc.live.liveroom.jzvd.JzLiveVideoView

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.jlvvVideo: JzLiveVideoView get() = find(R.id.jlvvVideo)
val Fragment.jlvvVideo: JzLiveVideoView get() = find(R.id.jlvvVideo)
val Dialog.jlvvVideo: JzLiveVideoView get() = find(R.id.jlvvVideo)
