/*
 * Shows one video's detail screen, with player, counts, comments, like and collect controls.
 * initView reads the video type and id from the intent and asks the presenter to load the detail.
 * The presenter's results come back through the VideoDetailView callbacks, which fill the views.
 * Every presenter call reuses the videoId and videoType set in initView, so clicks depend on
 * initView having run first. View tags hold shared state: the header tag stores the collection
 * state and the thumb-count tag stores the raw like count, both set when the detail loads.
 */
package com.hikvision.security.support.favorites.videodetail

import android.content.Intent
import android.view.View
import android.view.ViewStub

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import app.auth.LoginRouter
import com.dalsabex.base.mvp.BaseActivity
import app.ui.callbacks.toast.ToastUtils
import app.util3.TextFormatter
import app.datetime.DateUtils
import com.hikvision.aop.R
import app.account.AccountManager
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.R as AppR
import d.n.t.a.consult.adapter.ConsultCommentAdapter
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity
import com.hikvision.security.support.dialog.AddCommentsDialog
import consult.video.detail.VideoDetailFinishListener
import consult.video.detail.VideoDetailPresenter
import consult.video.detail.VideoDetailView
import consult.video.detail.VideoMenuClickListener
import favorites.video.view.VideoType
import com.platform.module.support.image.ImageOptions

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_video_detail.*

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity passes itself as the listener to the comment adapter, the comment dialog and the
 * clickable views, so all their callbacks land in the methods below.
 */
class VideoDetailActivity : BaseActivity<VideoDetailView, VideoDetailPresenter>(),
    VideoDetailView,
    ConsultCommentAdapter.OnThumbUpListener,
    View.OnClickListener,
    AddCommentsDialog.CommentCallback {

    /**
     * Built on the first tap by a logged-in user, then shown again on later taps rather than
     * rebuilt.
     */
    private var commentsDialog: AddCommentsDialog? = null
    private var commentAdapter: ConsultCommentAdapter? = null
    /**
     * These two values are compared with bean.isCollected and with the type given to
     * onCollectStateResult; any other value matches neither branch and leaves the menu icon
     * unchanged.
     */
    var uncollectedState = 0 //未收藏
    val collectedState = 1 //已收藏
    var videoType = VideoType.SCENES

    /**
     * -1 means the intent carried no id; initView then shows a toast and loads nothing, so later
     * presenter calls would send -1.
     */
    var videoId = -1

    override fun getLayoutId(): Int {
        return AppR.layout.activity_video_detail
    }

    override fun createPresenter(): VideoDetailPresenter {
        return VideoDetailPresenter()
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true the player has handled the back press itself, and the
        // activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player each time the activity is paused.
        Jzvd.releaseAllVideos()
    }

    override fun initView() {
        appHeader.setTitle("视频详情")
        appHeader.setBackListener(VideoDetailFinishListener(this))
        appHeader.setMenuListener(VideoMenuClickListener(this))
        rv_comments.isNestedScrollingEnabled = false
        rv_comments.layoutManager = LinearLayoutManager(this)
        commentAdapter = ConsultCommentAdapter(this, this)
        rv_comments.adapter = commentAdapter
        tv_add_comments.setOnClickListener(this)
        shine_button.setOnClickListener(this)
        tv_all_comments.setOnClickListener(this)
        tv_comments.setOnClickListener(this)
        // The caller must put a VideoType under "video_type"; a missing or differently typed extra
        // makes this cast throw.
        videoType = intent.getSerializableExtra("video_type") as VideoType
        videoId = intent.getIntExtra("video_id", -1)
        if (videoId == -1) {
            ToastUtils.show("缺少参数Id")
        } else {
            presenter?.loadConsultDetail(videoId, videoType)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            AppR.id.tv_add_comments -> {
                // Without login the SMS login screen opens and no dialog is shown.
                if (AccountManager.isLoggedIn()) {
                    if (commentsDialog == null) {
                        commentsDialog = AddCommentsDialog(this, this)
                        commentsDialog?.show()
                    } else {
                        commentsDialog?.show()
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            AppR.id.shine_button -> {
                if (AccountManager.isLoggedIn()) {
                    // The like request goes out without waiting for its result; the count shown is
                    // bumped from the tag, e.g. a tag of 41 shows toShortCount(42). If the tag is
                    // not an Int (detail not yet loaded), the request is still sent but the view
                    // is left unchanged.
                    presenter?.thumbUpVideo(videoId, videoType)
                    // the like count is raised locally right away
                    val likeCount = tv_thumb_count.tag as? Int ?: return
                    tv_thumb_count.text = TextFormatter.toShortCount(likeCount + 1)
                    tv_thumb_count.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
                    shine_button.setChecked(true, true)
                    shine_button.setChecked(true)
                    // Disabling the button keeps a second tap from sending another like.
                    shine_button.setEnabled(false)
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            AppR.id.tv_all_comments -> openConsultComments()
            AppR.id.tv_comments -> openConsultComments()
        }
    }

    fun openConsultComments() {
        val intent = Intent(this, ConsultCommentsActivity::class.java)
        intent.putExtra("id", videoId)
        // Video types other than STUDY and SCENES start the comments screen with no "type" extra.
        if (videoType == VideoType.STUDY) {
            intent.putExtra("type", ProjectConsultEnum.LEARNING_VIDEO.type)
        } else if (videoType == VideoType.SCENES) {
            intent.putExtra("type", ProjectConsultEnum.SCENE_VIDEO.type)
        }
        startActivity(intent)
    }

    override fun onCommentSubmitted(comments: String) {
        // The outcome of this request is reported in onCommentResult.
        presenter?.submitComment(videoId, comments, videoType)
    }

    /**
     * The adapter passes the comment's id back, and it is sent to thumbUpComment unchanged.
     */
    override fun onThumbUp(commentId: Int) {
        presenter?.thumbUpComment(commentId, videoType)
    }

    override fun onConsultDetailLoaded(consultDetailBean: ConsultDetailBean?, videoType: VideoType) {
        // A null bean renders nothing, leaving the views in their layout state.
        consultDetailBean?.let { bean ->
            video.setUp(bean.videoUrl, bean.title, 0)
            video?.visibility = View.VISIBLE
            Glide.with(this).applyDefaultRequestOptions(
                ImageOptions.create().placeholder(R.drawable.img_default_play_bg)
            ).load(bean.picUrl).into(video.thumbImageView)
            // The header tag holds the current collection state (0 or 1), used when toggling and
            // updated in onCollectStateResult.
            appHeader.tag = bean.isCollected
            // The raw integer is kept in the tag so the like click can add one to it, while the
            // text shows the shortened form.
            tv_thumb_count.tag = bean.likenumInt
            tv_video_title.text = bean.title
            tv_play_count.text = "播放量: " + TextFormatter.toShortCount(bean.playQuantity)
            tv_comments.text = TextFormatter.toShortCount(bean.commentsQuantity)
            tv_thumb_count.text = TextFormatter.toShortCount(bean.likenumInt)
            tv_all_comments.text = "全部评论（" + bean.commentsQuantity + "）"
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            tv_publish_date.text = DateUtils.format2(bean.publishDate, formatter)
            val state = bean.isCollected
            // For example isCollected 1 shows the collected icon and 0 the uncollected one.
            if (state == uncollectedState) {
                appHeader.setMenuImage(AppR.drawable.ic_uncollected)
            } else if (state == collectedState) {
                appHeader.setMenuImage(AppR.drawable.ic_collected)
            }
            val thumbUp = bean.isThumbUp
            // A video the user already liked is shown as it would be right after a local like:
            // checked, disabled and red.
            if (thumbUp == 1) {
               shine_button.setChecked(true)
                shine_button.setEnabled(false)
               tv_thumb_count.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
            }
            // With no comments the count is dropped from the heading and the empty view is shown
            // in place of the list.
            if (bean.comments!!.isNotEmpty()) {
                commentAdapter?.setData(bean.comments)
            } else {
                tv_all_comments.text = "全部评论"
                empty.visibility = View.VISIBLE
            }
        }
    }

    override fun onConsultDetailFailed(s: String?, videoType: VideoType) {
        // The menu is hidden so the collect toggle cannot be used on a screen with no loaded
        // video; the error text s is not shown.
        appHeader.hideMenuIcon()
        ((findViewById<View>(AppR.id.view_stub_error)) as ViewStub).inflate()
    }

    /**
     * type is the state before the request: on success (code 0) the tag and icon flip, on failure
     * they are set back to type. For example type 1 with code 0 sets the tag to 0 and shows the
     * uncollected icon, while type 1 with any other code keeps 1.
     */
    override fun onCollectStateResult(type: Int, code: Int, msg: String?) {
        if (code == 0) {
            if (type == collectedState) {
                //取消收藏成功
                appHeader.tag = uncollectedState
                ToastUtils.show("取消收藏成功")
                appHeader.setMenuImage(AppR.drawable.ic_uncollected)
            } else if (type == uncollectedState) {
                //收藏成功
                appHeader.tag = collectedState
                ToastUtils.show("收藏成功")
                appHeader.setMenuImage(AppR.drawable.ic_collected)
            }
        } else {
            if (type == collectedState) {
                //取消收藏失败
                appHeader.tag = collectedState
                ToastUtils.show("取消收藏失败")
                appHeader.setMenuImage(AppR.drawable.ic_collected)
            } else if (type == uncollectedState) {
                //收藏失败
                appHeader.tag = uncollectedState
                ToastUtils.show("收藏失败")
                appHeader.setMenuImage(AppR.drawable.ic_uncollected)
            }
        }
    }

    override fun onCommentResult(i: Int, videoType: VideoType) {
        // Only 0 counts as success; either way the comment list is not reloaded here.
        if (i == 0) {
            ToastUtils.show("评论成功")
        } else {
            ToastUtils.show("评论失败")
        }
    }


}
