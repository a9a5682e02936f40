/*
 * Shows the action bar under a post in one of two styles: a list row with download, praise and
 * comment, or a detail page bar that adds collect. The showStyle attribute, read once at
 * construction, picks the layout and the child views that get click listeners, and later methods
 * branch on the same value. Callers set actionCallBack and call bindPost, which stores postItem,
 * fills in counts, enables or fades controls and syncs the praise button. Clicks on wrapper views
 * go through onClick, which checks login and hands off to inner controls, and praise changes are
 * reported through sendActionCount, whose subscriptions live in a container cleared on detach.
 */
package com.hikvision.ugc.postlist.widget.toolbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dalsabex.base.ui.widget.HikCheckBox
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostDetailBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.widget.PostShineButton
import app.net.rx.RxSchedulers
import app.auth.LoginRouter
import app.ui.resources.getAppColor
import app.account.AccountManager
import app.ugc.api.UgcApi
import app.comment.CommentInputHelper
import app.media.save.MediaSaver
import ugc.post.toolbar.PostActionCallback
import ugc.post.toolbar.PostCollectCheckListener
import ugc.post.toolbar.collectPost
import ugc.post.toolbar.PostDownloadListener
import ugc.post.toolbar.PostPraiseObserver
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The subscribe call in sendActionCount keeps no return value; its observer is given the
 * disposable container instead.
 */
@SuppressLint("CheckResult")
class PostActionToolBar(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), View.OnClickListener, ShineButton.OnCheckStateChangeListener {
    /**
     * Created on first use; onDetachedFromWindow clears it, which disposes the subscriptions added
     * so far and leaves it usable for later ones.
     */
    private val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }


    /**
     * Built on the first showCommentDialog call and reused for later dialogs.
     */
    private var commentInputHelper: CommentInputHelper? = null
    /**
     * Set by bindPost; sendActionCount returns early while it is null, but showCommentDialog
     * dereferences it with !!, so a post must be bound before the detail comment is tapped.
     */
    var postItem: PostItemBean? = null
    /**
     * Assigned only when bindPost gets a PostDetailBean; otherwise it keeps whatever value it had
     * before.
     */
    var postDetail: PostDetailBean? = null
    /**
     * showCommentDialog passes this with !!, so it must be set before the first detail comment
     * dialog opens.
     */
    var actionCallBack: PostActionCallback? = null

    //0 为用于 Listv  1 为 detail
    var showStyle = 0

    companion object {

    }

    init {


        // With no AttributeSet or no showStyle attribute, the value is 0; any value other than 1
        // inflates the list layout.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PostActionToolBar)
        showStyle = typedArray.getInt(R.styleable.PostActionToolBar_showStyle, 0)
        val layout: Int
        layout = if (showStyle == 1) {
            R.layout.ugc_posting_detail_action_toolbar
        } else {
            R.layout.ugc_posting_action_toolbar
        }
        // attachToRoot is true, so the layout's children become children of this view, which every
        // later findViewById call depends on.
        LayoutInflater.from(context).inflate(layout, this, true)

        when (showStyle) {
            0 -> {
                // List style: flComment is not wired here; bindPost attaches its listener
                // depending on postType, and also reassigns or removes the flDownload listener.
                arrayOf<View?>(
                    findViewById<FrameLayout>(R.id.flDownload),
                    findViewById<FrameLayout>(R.id.flPraise)
                ).forEach {
                    it?.setOnClickListener(this@PostActionToolBar)
                }
                (findViewById<PostShineButton>(R.id.psbListShineButton) as ShineButton).setOnCheckStateChangeListener(
                    this
                )
            }
            1 -> {
                // Detail style: the wrapper views take clicks, and the collect checkbox gets its
                // own change listener built around this toolbar.
                arrayOf<View?>(
                    findViewById<FrameLayout>(R.id.flDetailComment),
                    findViewById<LinearLayout>(R.id.llDownload),
                    findViewById<LinearLayout>(R.id.llCollect),
                    findViewById<LinearLayout>(R.id.llPraise)
                ).forEach {
                    it?.setOnClickListener(this@PostActionToolBar)
                }
                (findViewById<PostShineButton>(R.id.psbDetailShineButton) as ShineButton).setOnCheckStateChangeListener(
                    this
                )

                (findViewById<HikCheckBox>(R.id.hcbCollect)).setOnCheckedChangeListener(
                    PostCollectCheckListener(
                        this
                    )
                )
            }
        }

        // The attributes are released only after all reads from them are done.
        typedArray.recycle()
    }


    /**
     * Each branch looks its view up again by id, so a view missing from the current layout simply
     * never matches.
     */
    override fun onClick(v: View?) {
        // The list comment click needs no login; it only forwards the bound item to the callback.
        if (v == findViewById<FrameLayout>(R.id.flComment)) {
            //列表页评论
            actionCallBack?.onPostLoaded(postItem)
        } else if (v == findViewById<FrameLayout>(R.id.flDetailComment)) {
            //详情页评论
            if (AccountManager.isLoggedIn()) {
                // The dialog's reply target comes from postItem, so this needs a bound post.
                showCommentDialog()
            } else {
                // A logged-out detail comment tap opens the SMS login instead of the dialog.
                LoginRouter.openSmsLogin()
            }

        } else if (v == findViewById<FrameLayout>(R.id.flPraise)) {
            //列表页 的 赞
            if (AccountManager.isLoggedIn()) {
                (findViewById<PostShineButton>(R.id.psbListShineButton) as ShineButton).performClick()
            } else {
                // When logged out, the praise button is not clicked, so no check-state change and
                // no report happen.
                LoginRouter.openSmsLogin()
            }
        } else if (v == findViewById<LinearLayout>(R.id.llPraise)) {
            //详情页的赞
            if (AccountManager.isLoggedIn()) {
                (findViewById<PostShineButton>(R.id.psbDetailShineButton) as ShineButton).performClick()
            } else {
                LoginRouter.openSmsLogin()
            }

        } else if (v == findViewById<FrameLayout>(R.id.flDownload) || v == findViewById<LinearLayout>(R.id.llDownload)) {
            // Download also requires login; the list and detail download views share this branch.
            if (AccountManager.isLoggedIn()) {
                // Holds (source, length) pairs; graphic entries with a null source are skipped, so
                // three entries with one missing source give two pairs, and an unbound post gives
                // an empty list.
                val logos = arrayListOf<Pair<String, Long>>()
                postItem?.let {
                    it.graphicInfoList?.forEach { graphicInfoBean ->
                        graphicInfoBean.source?.run {
                            logos.add(
                                Pair(
                                    this,
                                    graphicInfoBean.length
                                )
                            )
                        }
                    }
                }
                // If the context is not a FragmentActivity, the tap does nothing.
                if (context is FragmentActivity) {
                    MediaSaver().downloadBatch(
                        context as FragmentActivity,
                        logos,
                        PostDownloadListener(
                            this
                        )
                    )
                }
            } else {
                LoginRouter.openSmsLogin()
            }

        } else if (v == findViewById<LinearLayout>(R.id.llCollect)) {
            //点击外面的 处罚checkbox
            (findViewById<HikCheckBox>(R.id.hcbCollect)).performClick()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending praise reports so their results no longer reach this detached view.
        mCompositeDisposable.clear()
    }


    /**
     * Uses the same setCheckNoEvent call that bindPost uses for the detail collect box.
     */
    fun setCollectStatus(isCollect: Boolean) {
        (findViewById<HikCheckBox>(R.id.hcbCollect).setCheckNoEvent(isCollect))

    }


    /**
     * Shared by both praise buttons. Checked reports action type 3 and unchecked type 4. The icon
     * is then swapped at the size for the current style, and tvPraiseNumber is recolored through
     * the button's parent. The visual change happens even when sendActionCount sends nothing.
     */
    override fun onCheckStateChanged(view: View?, isChecked: Boolean) {
        if (isChecked) {
            sendActionCount(3)
            if (showStyle == 0) {
                (view as ShineButton).setImageResource(R.drawable.img_praise_pressed_54x54)
            } else {
                (view as ShineButton).setImageResource(R.drawable.img_praise_pressed_72x72)
            }
            (view as ShineButton).parent.let {
                (it as ViewGroup).findViewById<TextView>(R.id.tvPraiseNumber)
                    .setTextColor(getAppColor(R.color.red_medium))
            }
        } else {
            sendActionCount(4)
            if (showStyle == 0) {
                (view as ShineButton).setImageResource(R.drawable.img_praise_normal_54x54)
            } else {
                (view as ShineButton).setImageResource(R.drawable.img_praise_normal_72x72)
            }
            (view as ShineButton).parent.let {
                (it as ViewGroup).findViewById<TextView>(R.id.tvPraiseNumber)
                    .setTextColor(getAppColor(R.color.text_dark1))
            }
        }
    }

    /**
     * 上报 点赞、取消点赞
     */
    fun sendActionCount(actionType: Int) {
        // No bound post means nothing to report.
        if (postItem == null) {
            return
        }
        // Logged-out users' praise changes are not reported.
        if (AccountManager.isLoggedIn()) {
            // The post id and action type are sent as strings; the observer gets the action type
            // and the shared disposable container.
            UgcApi.getService().countActionAmount(
                postItem!!.id.toString(),
                actionType.toString(),
                AccountManager.getAccountNo(),
                AccountManager.getNickName()
            ).compose(RxSchedulers.ioToMain())
                .subscribe(
                    PostPraiseObserver(
                        this,
                        actionType,
                        mCompositeDisposable
                    )
                )
        }
    }

    /**
     * 显示评论输入框弹窗
     */
    fun showCommentDialog() {
        // The context cast throws if this view is not hosted in an Activity.
        if (commentInputHelper == null) {
            commentInputHelper = CommentInputHelper(
                context as Activity,
                actionCallBack!!
            )
        }
        commentInputHelper!!.showDialog()
        // Reply type 0 targets the bound post itself; an unbound postItem throws here.
        commentInputHelper!!.setReplyTarget(postItem!!.id, type = 0)
    }

    /**
     * 根据点赞状态 设置有效状态
     */
    fun updatePraiseState(isLike: Boolean) {
        // The image is set directly as well as the checked state, so the icon matches isLike.
        if (showStyle == 0) {
            findViewById<PostShineButton>(R.id.psbListShineButton).setImageResource(
                if (isLike) {
                    R.drawable.img_praise_pressed_54x54
                } else {
                    R.drawable.img_praise_normal_54x54
                }
            )
            findViewById<PostShineButton>(R.id.psbListShineButton).setChecked(isLike)
        } else {
            findViewById<PostShineButton>(R.id.psbDetailShineButton).setImageResource(
                if (isLike) {
                    R.drawable.img_praise_pressed_72x72
                } else {
                    R.drawable.img_praise_normal_72x72
                }
            )
            findViewById<PostShineButton>(R.id.psbDetailShineButton).setChecked(isLike)
        }
    }

    /**
     * 根据传递进来的 动态详情，更新页面状态
     */
    fun bindPost(post: PostItemBean?) {
        // Stored first because every lookup below reads postItem rather than the parameter.
        postItem = post
        if (showStyle == 0) {
            //更新 下载数值
            postItem?.countBean?.let {
                it.downloadCount?.run {
                    // A count of 0 or less shows the "下载" label; 12 shows "12".
                    val num = this.toInt()
                    (findViewById<TextView>(R.id.tvDownloadNumber)).text =
                        if (num > 0) {
                            num.toString()
                        } else {
                            "下载"
                        }
                }
            }
            //更新 赞 数值
            postItem?.countBean?.let {
                it.praiseCount?.run {
                    val num = this.toInt()
                    (findViewById<TextView>(R.id.tvPraiseNumber)).apply {
                        if (num > 0) {
                            this.text = num.toString()
                            // post is non-null here because postItem was just set to it and this
                            // block only runs when postItem is non-null.
                            if (post!!.hasPraise()) {
                                this.setTextColor(getAppColor(R.color.red_medium))
                            } else {
                                this.setTextColor(getAppColor(R.color.text_dark1))
                            }
                        } else {
                            // With no praises the label shows and the color is neutral, whatever
                            // the praise state.
                            this.text = "赞"
                            this.setTextColor(getAppColor(R.color.text_dark1))
                        }
                    }
                }
            }

            //更新  评论数
            if (post?.postType != 2) {
                arrayOf<View?>(
                    findViewById<FrameLayout>(R.id.flComment)
                ).forEach {
                    it?.setOnClickListener(this@PostActionToolBar)
                }
            }

            findViewById<View>(R.id.flComment)?.run {
                // A forceComment post has its icon, text and frame disabled and shows the plain
                // label. The frame is disabled only when tvCommentNumber exists.
                if (this@PostActionToolBar.postItem?.forceComment() == true) {
                    findViewById<ImageView>(R.id.ivComment).apply {
                        this?.isEnabled = false
                    }
                    findViewById<TextView>(R.id.tvCommentNumber).apply {
                        if (this != null) {
                            this@run.isEnabled = false
                            this.isEnabled = false
                            this.text = "评论"
                        }
                    }
                } else {
                    findViewById<ImageView>(R.id.ivComment).apply {
                        this?.isEnabled = true
                    }
                    findViewById<TextView>(R.id.tvCommentNumber).apply {
                        if (this != null) {
                            this@run.isEnabled = true
                            this.isEnabled = true
                            this.text =
                                if (this@PostActionToolBar.postItem?.countBean?.commentCount ?: 0 > 0) {
                                    this@PostActionToolBar.postItem?.countBean?.commentCount.toString()
                                } else {
                                    "评论"
                                }
                        }
                    }
                }

            }

            //更新下载按钮的状态
            if (postItem?.graphicInfoList != null && !postItem!!.graphicInfoList!!.isEmpty() && postItem?.postType != 2) {
                findViewById<FrameLayout>(R.id.flDownload).apply {
                    this.setAlpha(1f)
                }
                findViewById<FrameLayout>(R.id.flDownload).setOnClickListener(this@PostActionToolBar)
            } else {
                findViewById<FrameLayout>(R.id.flDownload).apply {
                    this.setAlpha(0.15f)
                }
                findViewById<FrameLayout>(R.id.flDownload).setOnClickListener(null)
            }
        } else {
            // Only a detail bean carries collect state; otherwise the earlier postDetail, or
            // false, sets the box.
            if (postItem is PostDetailBean) {
                postDetail = postItem as PostDetailBean
            }
            findViewById<HikCheckBox>(R.id.hcbCollect).setCheckNoEvent(postDetail?.isCollected() ?: false)

            //更新下载状态
            if (this@PostActionToolBar.postItem?.graphicInfoList != null && !this@PostActionToolBar.postItem!!.graphicInfoList!!.isEmpty()) {
                findViewById<LinearLayout>(R.id.llDownload).apply {
                    this.setAlpha(1f)
                }
                findViewById<LinearLayout>(R.id.llDownload).setOnClickListener(this@PostActionToolBar)
            } else {
                findViewById<LinearLayout>(R.id.llDownload).apply {
                    this.setAlpha(0.15f)
                }
                findViewById<LinearLayout>(R.id.llDownload).setOnClickListener(null)
            }

            findViewById<View>(R.id.flDetailComment)?.apply {
                // The detail comment stays enabled unless forceComment returns true, including
                // when no post is bound.
                this.isEnabled = this@PostActionToolBar.postItem?.forceComment() != true
            }
        }
        if (postItem != null) {
            // Praise state is synced last for both styles, from the bound item's hasPraise.
            updatePraiseState(postItem!!.hasPraise())
        }
    }


    /**
     * Runs collectPost in GlobalScope, unrelated to this view's lifetime or disposables;
     * runCatching discards any failure, and the caller gets no result.
     */
    fun launchCollect(postId: Long, isChecked: Boolean) {
        GlobalScope.launch {
            runCatching { collectPost(postId, isChecked) }
        }

    }

}
