/*
 * Plays one video from a list handed in by the caller and shows its details, comments, likes,
 * collect state, sharing and download. initView reads the list and start position from the intent
 * and asks the presenter for the detail, and the presenter answers through showConsultDetail,
 * which fills the player and the views. When a video finishes, an EventBus event moves
 * videoPosition and currentVideoId on and shows a preview of the next item. Tapping that preview
 * reloads the detail with pendingPlay set, so playback starts as soon as the new detail arrives.
 * Collect and like change the UI at once and keep their state in view tags, and onCollectResult
 * later settles the collect icon from the server reply.
 */
package com.hikvision.security.support.consult.videodetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import app.auth.LoginRouter
import com.dalsabex.base.mvp.BaseActivity
import app.dialog.LoadingDialog
import app.dialog.TextDialog
import app.permission.PermissionMessages
import app.ui.callbacks.toast.ToastUtils
import org.greenrobot.eventbus.EventBus as EventBusHelper
import app.util3.TextFormatter
import app.util.GsonUtil
import app.datetime.DateUtils
import com.dalsabex.share.ShareDialog
import com.hikvision.aop.R
import com.hikvision.security.support.bean.URLs
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.consult.bean.PlayCompletionEvent
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity
import com.hikvision.security.support.dialog.AddCommentsDialog
import d.n.t.a.consult.adapter.ConsultCommentAdapter
import app.consult.video.task.VideoDetailConfirmHandler
import app.consult.video.task.VideoDetailPresenter
import app.consult.video.task.VideoDetailView
import app.consult.video.task.VideoDownloadAction
import com.platform.module.support.image.ImageOptions
import app.account.AccountManager
import kotlinx.android.synthetic.main.activity_consult_video_detail.*
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视讯详情页面
 */
@Route(path = "/yun/ConsultVideoDetailActivity")
class ConsultVideoDetailActivity : BaseActivity<VideoDetailView, VideoDetailPresenter>(),
        VideoDetailView, View.OnClickListener, AddCommentsDialog.CommentCallback,
        ConsultCommentAdapter.OnThumbUpListener {
    /**
     * 当前视讯id
     */
    private var currentVideoId = -1

    /**
     * 视讯列表
     */
    private var videoList: ArrayList<ConsultListItemBean>? = null

    /**
     * 评论对话框
     */
    private var commentsDialog: AddCommentsDialog? = null

    /**
     * 评论适配器
     */
    private var commentsAdapter: ConsultCommentAdapter? = null

    /**
     * 视讯位置
     */
    private var videoPosition = 0

    /**
     * 视讯类型
     */
    private var videoType = ""

    /**
     * 是否挂起播放
     */
    private var pendingPlay: Boolean = false

    /**
     * 分享对话框
     */
    private var shareDialog: ShareDialog? = null

    /**
     * 视讯详细信息
     */
    private var videoDetail: ConsultDetailBean? = null

    /**
     * 加载对话框
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * 点赞数默认颜色
     */
    private lateinit var thumbCountColors: ColorStateList

    /**
     * Jzvd.backPress returns true when the player handles the press itself, and in that case the
     * page stays open.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    /**
     * Single handler for every listener registered in initView. The share-channel cases call
     * shareDialog, which exists only after showConsultDetail has run, so before the detail loads
     * those taps do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivCollect -> {
                if (AccountManager.isLoggedIn()) {
                    // The tag holds the collect state, 0 or 1. showConsultDetail sets it from
                    // isCollected and onCollectResult updates it. The icon changes here before
                    // the server answers, and onCollectResult later confirms or reverts it.
                    val tag = ivCollect.tag as Int
                    when (tag) {
                        0 -> {
                            // 收藏
                            presenter?.toggleCollect(currentVideoId, 0, videoType)
                            ivCollect.setImageResource(R.drawable.pic_whsbfh_collection_p)
                        }
                        1 -> {
                            // 取消收藏
                            presenter?.toggleCollect(currentVideoId, 1, videoType)
                            ivCollect.setImageResource(R.drawable.pic_kdysp_collection_n)
                        }
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            // The permission request is given a VideoDetailConfirmHandler for this activity. The
            // companion's onPermissionGranted is the entry point that opens showDownloadDialog.
            R.id.ivDownload -> {
                // 下载到手机
                PermissionMessages.getInstance().requestPermissions(this,
                        *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        btnCallback = VideoDetailConfirmHandler(this))
            }
            // 分享
            R.id.ivShare -> shareDialog?.show()

            R.id.tv_comments, R.id.iv_comments, R.id.tv_all_comments -> {
                openComments()
            }
            R.id.wechat -> shareDialog?.shareToWx()

            R.id.wechat_line -> shareDialog?.shareToWxLine()

            R.id.qq -> shareDialog?.shareToQQ()

            R.id.qzone -> shareDialog?.shareToQQZone()

            // 添加评论
            R.id.tv_add_comments -> {
                if (AccountManager.isLoggedIn()) {
                    // The comment dialog is created on the first tap and the same instance is
                    // reused on later taps.
                    if (commentsDialog == null) {
                        commentsDialog = AddCommentsDialog(this, this)
                    }
                    commentsDialog?.show()
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            // 点赞
            R.id.shine_button -> {
                // The like request goes out first. The count then goes up by one locally from the
                // tag that showConsultDetail set from likenumInt. For example, a tag of 99 shows
                // toShortCount(100). If the tag is not an Int yet because no detail has loaded,
                // the method returns after sending the request and leaves the UI unchanged.
                if (AccountManager.isLoggedIn()) {
                    presenter?.thumbUp(currentVideoId, videoType)
                    val tag = tv_thumb_count.tag as? Int ?: return
                    tv_thumb_count.text = TextFormatter.toShortCount(tag + 1)
                    tv_thumb_count.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
                    shine_button.isChecked = true
                    // The button is disabled after a like, so it cannot send a second like until
                    // showConsultDetail sets its state again.
                    shine_button.isEnabled = false
                } else {
                    LoginRouter.openSmsLogin()
                    // Clears any checked state the tap may have set, because no like was sent.
                    shine_button.isChecked = false
                }
            }
            // 重播
            R.id.tv_replay -> {
                // Hides the end cover and replays the already set-up video by tapping the player's
                // own start button.
                next_video_cover.visibility = View.GONE
                video.startButton.performClick()
            }

            // playCompletionEvent has already moved currentVideoId to the next list item, so this
            // load fetches the next video. pendingPlay makes showConsultDetail start it as soon as
            // it is set up.
            R.id.view_play_next -> {
                Jzvd.releaseAllVideos()
                pendingPlay = true
                next_video_cover.visibility = View.GONE
                // 播放下一个
                presenter?.loadVideoDetail(currentVideoId, videoType)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so this activity stops receiving completion
        // events once it is destroyed.
        EventBusHelper.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Releasing every player on pause stops playback while the page is not in front.
        Jzvd.releaseAllVideos()
    }

    /**
     * Delivered on the main thread because it changes views. With a list of 3, position 2 is the
     * last item and shows the finished cover. Position 0 advances to 1, takes that item's id and
     * shows its title and picture as the next preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playCompletionEvent(event: PlayCompletionEvent) {
        // 视频播放结束
        video.startButton.visibility = View.INVISIBLE
        video.hideProgressView()
        if (videoPosition == videoList!!.size - 1) {
            // 显示播放完成后的背景 播放完成
            next_video_cover.visibility = View.VISIBLE
            tv_next_video_title.visibility = View.GONE
            img_video_thumb.visibility = View.GONE
            tv_next_play.visibility = View.GONE
            view_play_next.visibility = View.GONE
            video_finish.visibility = View.VISIBLE
        } else {
            // 显示下一个视频预览
            videoPosition += 1
            val nextVideo = videoList!![videoPosition]
            currentVideoId = nextVideo.id
            next_video_cover.visibility = View.VISIBLE
            tv_next_video_title.text = videoList!![videoPosition].title
            Glide.with(this)
                    .applyDefaultRequestOptions(ImageOptions.defaults().placeholderOf(R.drawable.img_default_play_bg))
                    .load(videoList!![videoPosition].picUrl)
                    .into(img_video_thumb)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_consult_video_detail

    override fun initView() {
        EventBusHelper.getDefault().register(this)
        tvTitle.text = ""
        // Saves the default text colors before any like turns the count red, so showConsultDetail
        // can restore them for an unliked video.
        thumbCountColors = tv_thumb_count.textColors
        ivBack.setOnClickListener(this)
        ivDownload.setOnClickListener(this)
        ivCollect.setOnClickListener(this)
        ivShare.setOnClickListener(this)
        // With nested scrolling turned off, the comment list scrolls together with its parent
        // instead of on its own.
        rv_comments.isNestedScrollingEnabled = false
        rv_comments.layoutManager = LinearLayoutManager(this)
        commentsAdapter = ConsultCommentAdapter(this, this)
        rv_comments.adapter = commentsAdapter
        tv_add_comments.setOnClickListener(this)
        shine_button.setOnClickListener(this)
        tv_all_comments.setOnClickListener(this)
        tv_comments.setOnClickListener(this)
        iv_comments.setOnClickListener(this)
        view_play_next.setOnClickListener(this)
        tv_replay.setOnClickListener(this)

        // The list arrives in one of two forms. Either it is a JSON string under "data", parsed by
        // GsonUtil into a list of ConsultListItemBean, or it is a parcelable list under
        // "video_list", which is used when "data" is null or empty.
        val data = intent.getStringExtra("data")
        videoList = if (data.isNullOrEmpty()) {
            intent.getParcelableArrayListExtra("video_list")
        } else {
            GsonUtil.parse(data, ArrayList::class.java, ConsultListItemBean::class.java)
        }
        // video_type goes with every presenter call and into the share link. video_position
        // defaults to 0 and picks the first video's id from the list.
        videoType = intent.getStringExtra("video_type")
        videoPosition = intent.getIntExtra("video_position", 0)
        val colWarn = videoList!![videoPosition]
        currentVideoId = colWarn.id
        presenter?.loadVideoDetail(currentVideoId, videoType)
    }

    /**
     * 显示下载提示对话框
     */
    fun showDownloadDialog() {
        // Does nothing until a detail has loaded. Only URLs that end in ".mp4", ignoring case, get
        // the confirm dialog. For example, "clip.MP4" passes, while any other ending shows the
        // unsupported-format toast.
        videoDetail?.let {
            if (it.videoUrl!!.endsWith(".mp4", true)) {
                TextDialog(this, VideoDownloadAction(it, this))
                        .withMessage("确认下载视频到手机相册？")
                        .withCancelText("取消")
                        .withConfirmText("确定")
                        .show()
            } else {
                ToastUtils.show("格式不支持下载，请使用分享或收藏功能")
            }
        }
    }

    /**
     * Called by AddCommentsDialog with the entered text, and the text is sent for the current
     * video.
     */
    override fun onCommentSubmitted(comments: String) {
        // 提交评论
        presenter?.submitComment(currentVideoId, comments, videoType)
    }

    /**
     * 打开评论列表页面
     */
    private fun openComments() {
        // Passes the current id and type to the comments page under the keys "id" and "type".
        val intent = Intent(this, ConsultCommentsActivity::class.java)
        intent.putExtra("id", currentVideoId)
        intent.putExtra("type", videoType)
        startActivity(intent)
    }

    override fun onThumbUp(commentId: Int) {
        // 评论点赞
        presenter?.thumbUpComment(commentId, videoType)
    }

    /**
     * A null detail is ignored. A detail is kept in videoDetail for the download, and the views
     * are filled from it. The player is set up with the URL and title and screen mode 0, and it
     * starts at once only when pendingPlay came from a play-next tap.
     */
    @SuppressLint("SetTextI18n")
    override fun showConsultDetail(detail: ConsultDetailBean?, videoType: String) {
        if (detail != null) {
            videoDetail = detail
            ivDownload.visibility = View.VISIBLE
            ivCollect.visibility = View.VISIBLE
            ivShare.visibility = View.VISIBLE
            video.visibility = View.VISIBLE
            video.setUp(detail.videoUrl, detail.title, 0)
            Glide.with(this)
                    .applyDefaultRequestOptions(ImageOptions.defaults().placeholderOf(R.drawable.img_default_play_bg))
                    .load(detail.picUrl)
                    .into(video.thumbImageView)
            if (pendingPlay) {
                video.startButton.performClick()
                pendingPlay = false
            }
            // The tag stores the raw like count that onClick adds one to.
            tv_thumb_count.tag = detail.likenumInt
            tv_video_title.text = detail.title
            tv_play_count.text = "播放量: " + TextFormatter.toShortCount(detail.playQuantity)
            tv_comments.text = TextFormatter.toShortCount(detail.commentsQuantity)
            tv_thumb_count.text = TextFormatter.toShortCount(detail.likenumInt)
            tv_all_comments.text = "全部评论（" + detail.commentsQuantity + "）"
            // The publish date is shown to the minute in the device's default locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            tv_publish_date.text = DateUtils.format2(detail.publishDate, dateFormat)
            // The collect tag is set from isCollected, so the value onClick reads matches the icon
            // chosen below.
            ivCollect.tag = detail.isCollected
            if (detail.isCollected == 1) {
                ivCollect.setImageResource(R.drawable.pic_whsbfh_collection_p)
            } else {
                ivCollect.setImageResource(R.drawable.pic_kdysp_collection_n)
            }
            // 判断点赞状态
            if (detail.isThumbUp == 1) {
                shine_button.isChecked = true
                shine_button.isEnabled = false
                tv_thumb_count.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
            } else {
                shine_button.isChecked = false
                shine_button.isEnabled = true
                tv_thumb_count.setTextColor(thumbCountColors)
            }

            // 评论数据
            if (commentsAdapter?.dataCount()!! > 0) commentsAdapter?.clear()
            if (detail.comments!!.isNotEmpty()) {
                commentsAdapter?.setItems(detail.comments)
            } else {
                tv_all_comments.text = "全部评论"
                empty.visibility = View.VISIBLE
            }
            // initShareDialog builds the dialog only when none exists yet, so the link and content
            // come from the first detail shown on this page.
            initShareDialog(detail.title!!, detail.picUrl!!)
        }
    }

    private fun initShareDialog(shareTitle: String, sharePic: String) {
        if (shareDialog == null) {
            shareDialog = ShareDialog(this)
            // The share link is the H5 base URL followed by a page path, with the current id and
            // type in the fragment's query.
            shareDialog?.initShareWebPageContent("${URLs.getH5Url()}informationfx/?from=singlemessage&isappinstalled=0#/videoThirdParty?id=$currentVideoId&type=$videoType",
                    shareTitle, null, sharePic)
        }
    }

    override fun createPresenter(): VideoDetailPresenter = VideoDetailPresenter()

    override fun onCommentResult(code: Int, videoType: String) {
        // Result code 0 means the comment was accepted, and any other code is reported as a
        // failure.
        if (code == 0) {
            ToastUtils.show("评论成功")
        } else {
            ToastUtils.show("评论失败")
        }
    }

    override fun showDetailError(msg: String?, videoType: String) {
        // The error layout is inflated in place of the stub. The message argument is not shown.
        val errorView = findViewById<ViewStub>(R.id.error_stub)
        errorView.inflate()
    }

    override fun onCollectResult(cancel: Int, code: Int, msg: String?) {
        if (code == 0) {
            // cancel matches the second argument of toggleCollect: 0 means collect and 1 means
            // cancel.
            when (cancel) {
                0 -> {
                    ivCollect.tag = 1
                    ToastUtils.show("收藏成功")
                    ivCollect.setImageResource(R.drawable.pic_whsbfh_collection_p)
                }
                1 -> {
                    ivCollect.tag = 0
                    ToastUtils.show("取消收藏成功")
                    ivCollect.setImageResource(R.drawable.pic_kdysp_collection_n)
                }
            }
        } else {
            // On failure, the tag and icon go back to the state before the tap, which undoes the
            // early icon change made in onClick. For example, a failed collect (cancel 0) returns
            // to tag 0 and the uncollected icon.
            when (cancel) {
                0 -> {
                    ivCollect.tag = 0
                    ToastUtils.show("收藏失败")
                    ivCollect.setImageResource(R.drawable.pic_kdysp_collection_n)
                }
                1 -> {
                    ivCollect.tag = 1
                    ToastUtils.show("取消收藏失败")
                    ivCollect.setImageResource(R.drawable.pic_whsbfh_collection_p)
                }
            }
        }
    }

    /**
     * Static entry points that take the activity as an argument, so code that holds only an
     * activity reference can reach its loading dialog and open the download prompt.
     */
    companion object {
        fun getLoadingDialogFrom(activity: ConsultVideoDetailActivity) = activity.loadingDialog

        fun onPermissionGranted(activity: ConsultVideoDetailActivity) = activity.showDownloadDialog()
    }
}
