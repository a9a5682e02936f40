// Kotlin synthetic views of layout activity_consult_video_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_consult_video_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.ugc.live.liveroom.jzvd.JzLiveVideoView

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.empty: LinearLayout get() = find(R.id.empty)
val Fragment.empty: LinearLayout get() = find(R.id.empty)
val Dialog.empty: LinearLayout get() = find(R.id.empty)
val Activity.error_stub: ViewStub get() = find(R.id.error_stub)
val Fragment.error_stub: ViewStub get() = find(R.id.error_stub)
val Dialog.error_stub: ViewStub get() = find(R.id.error_stub)
val Activity.img_video_thumb: ImageView get() = find(R.id.img_video_thumb)
val Fragment.img_video_thumb: ImageView get() = find(R.id.img_video_thumb)
val Dialog.img_video_thumb: ImageView get() = find(R.id.img_video_thumb)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.ivCollect: ImageView get() = find(R.id.ivCollect)
val Fragment.ivCollect: ImageView get() = find(R.id.ivCollect)
val Dialog.ivCollect: ImageView get() = find(R.id.ivCollect)
val Activity.ivDownload: ImageView get() = find(R.id.ivDownload)
val Fragment.ivDownload: ImageView get() = find(R.id.ivDownload)
val Dialog.ivDownload: ImageView get() = find(R.id.ivDownload)
val Activity.ivShare: ImageView get() = find(R.id.ivShare)
val Fragment.ivShare: ImageView get() = find(R.id.ivShare)
val Dialog.ivShare: ImageView get() = find(R.id.ivShare)
val Activity.iv_comments: ImageView get() = find(R.id.iv_comments)
val Fragment.iv_comments: ImageView get() = find(R.id.iv_comments)
val Dialog.iv_comments: ImageView get() = find(R.id.iv_comments)
val Activity.next_video_cover: View get() = find(R.id.next_video_cover)
val Fragment.next_video_cover: View get() = find(R.id.next_video_cover)
val Dialog.next_video_cover: View get() = find(R.id.next_video_cover)
val Activity.qq: View get() = find(R.id.qq)
val Fragment.qq: View get() = find(R.id.qq)
val Dialog.qq: View get() = find(R.id.qq)
val Activity.qzone: View get() = find(R.id.qzone)
val Fragment.qzone: View get() = find(R.id.qzone)
val Dialog.qzone: View get() = find(R.id.qzone)
val Activity.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Fragment.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Dialog.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Activity.shine_button: CheckBox get() = find(R.id.shine_button)
val Fragment.shine_button: CheckBox get() = find(R.id.shine_button)
val Dialog.shine_button: CheckBox get() = find(R.id.shine_button)
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
val Activity.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Fragment.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Dialog.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Activity.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Fragment.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Dialog.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Activity.tv_comments: TextView get() = find(R.id.tv_comments)
val Fragment.tv_comments: TextView get() = find(R.id.tv_comments)
val Dialog.tv_comments: TextView get() = find(R.id.tv_comments)
val Activity.tv_next_play: TextView get() = find(R.id.tv_next_play)
val Fragment.tv_next_play: TextView get() = find(R.id.tv_next_play)
val Dialog.tv_next_play: TextView get() = find(R.id.tv_next_play)
val Activity.tv_next_video_title: TextView get() = find(R.id.tv_next_video_title)
val Fragment.tv_next_video_title: TextView get() = find(R.id.tv_next_video_title)
val Dialog.tv_next_video_title: TextView get() = find(R.id.tv_next_video_title)
val Activity.tv_play_count: TextView get() = find(R.id.tv_play_count)
val Fragment.tv_play_count: TextView get() = find(R.id.tv_play_count)
val Dialog.tv_play_count: TextView get() = find(R.id.tv_play_count)
val Activity.tv_publish_date: TextView get() = find(R.id.tv_publish_date)
val Fragment.tv_publish_date: TextView get() = find(R.id.tv_publish_date)
val Dialog.tv_publish_date: TextView get() = find(R.id.tv_publish_date)
val Activity.tv_replay: TextView get() = find(R.id.tv_replay)
val Fragment.tv_replay: TextView get() = find(R.id.tv_replay)
val Dialog.tv_replay: TextView get() = find(R.id.tv_replay)
val Activity.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Fragment.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Dialog.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Activity.tv_video_title: TextView get() = find(R.id.tv_video_title)
val Fragment.tv_video_title: TextView get() = find(R.id.tv_video_title)
val Dialog.tv_video_title: TextView get() = find(R.id.tv_video_title)
val Activity.video: JzLiveVideoView get() = find(R.id.video)
val Fragment.video: JzLiveVideoView get() = find(R.id.video)
val Dialog.video: JzLiveVideoView get() = find(R.id.video)
val Activity.video_finish: View get() = find(R.id.video_finish)
val Fragment.video_finish: View get() = find(R.id.video_finish)
val Dialog.video_finish: View get() = find(R.id.video_finish)
val Activity.view_play_next: View get() = find(R.id.view_play_next)
val Fragment.view_play_next: View get() = find(R.id.view_play_next)
val Dialog.view_play_next: View get() = find(R.id.view_play_next)
val Activity.wechat: View get() = find(R.id.wechat)
val Fragment.wechat: View get() = find(R.id.wechat)
val Dialog.wechat: View get() = find(R.id.wechat)
val Activity.wechat_line: View get() = find(R.id.wechat_line)
val Fragment.wechat_line: View get() = find(R.id.wechat_line)
val Dialog.wechat_line: View get() = find(R.id.wechat_line)
