/*
 * Shows the comment and rating screen for one piece of content, identified by the "id" and "type"
 * intent extras. It drives CommentsPresenter through pull-to-refresh, paged loading, scoring,
 * posting comments and liking comments. A header view added to the adapter holds the content
 * title, picture, five stars and the list title. The presenter answers through the CommentsView
 * methods: showSceneScore fills the header and restores a saved score, showComments sets or
 * appends rows, and the error methods end progress or clear the stars. Scoring and opening the
 * comment dialog first send a logged-out user to SMS login.
 */
package com.hikvision.security.support.consult.comments

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.LoginRouter
import d.n.t.a.consult.adapter.ConsultCommentAdapter
import consult.comments.CommentsPresenter
import consult.comments.CommentsView
import consult.comments.FinishClickListener
import consult.comments.LoadMoreHandler
import consult.comments.RefreshHandler
import app.tools.CommentCountFormatter
import app.account.AccountManager
import com.bumptech.glide.Glide
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.SceneScoreData
import com.hikvision.security.support.consult.bean.ConsultCommentListBean
import com.hikvision.security.support.dialog.AddCommentsDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.activity_consult_comments.*

class ConsultCommentsActivity : BaseActivity<CommentsView, CommentsPresenter>(),
    CommentsView, View.OnClickListener, AddCommentsDialog.CommentCallback,
    ConsultCommentAdapter.OnThumbUpListener {

    // Stays -1 when the intent has no "id" extra, and in that case initView starts no load.
    private var contentId: Int = -1
    private var contentType: String = ""
    // Filled in star order by addCommentHeader, so setScore can treat index i as star i+1.
    private val starViews: MutableList<ImageView> = ArrayList<ImageView>()
    private lateinit var ivStar1: ImageView;
    private lateinit var ivStar2: ImageView;
    private lateinit var ivStar3: ImageView;
    private lateinit var ivStar4: ImageView;
    private lateinit var ivStar5: ImageView;
    private lateinit var tvTitle: TextView;
    private lateinit var ivImage: ImageView;
    private lateinit var tvScoreTip: TextView;
    private lateinit var tvListTitle: TextView;

    // Once a positive score is shown, setScore returns early, so a rating is given only once.
    // showScoreError clears this flag.
    private var hasScore: Boolean = false;

    // Set by showSceneScore after it fills the header, and read from outside through
    // isSceneLoaded.
    private var sceneLoaded: Boolean = false;

    private var commentAdapter: ConsultCommentAdapter? = null

    private var addCommentsDialog: AddCommentsDialog? = null

    // Inflated on the first empty result and reused afterwards.
    private var commentEmptyView: View? = null

    // 供外部回调类读取页面私有状态
    companion object {

        fun getContentId(obj: ConsultCommentsActivity) = obj.contentId

        fun getContentType(obj: ConsultCommentsActivity) = obj.contentType

        fun isSceneLoaded(obj: ConsultCommentsActivity) = obj.sceneLoaded

        fun getCommentPresenter(obj: ConsultCommentsActivity) = obj.presenter

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consult_comments
    }

    // addCommentHeader runs before the first refresh is started. The presenter callbacks write to
    // the lateinit header views that it assigns, so they must be set first.
    override fun initView() {
        appHeader.setTitle("留言评价")

        appHeader.setBackListener(FinishClickListener(this))

        recyclerView.layoutManager = LinearLayoutManager(this)

        commentAdapter = ConsultCommentAdapter(this, this)

        recyclerView.layoutManager = LinearLayoutManager(this)

        recyclerView.adapter = commentAdapter

        addCommentHeader()

        commentAdapter?.setLoadMoreListener(LoadMoreHandler(this))

        commentAdapter?.setHeaderFooterEmpty(true, false)

        val header = PtrDefaultHeader(this)

        ptrFrameLayout.headerView = header

        ptrFrameLayout.addPtrUIHandler(header)

        // The refresh indicator stays for at least 1500 ms, even when the response arrives sooner.
        ptrFrameLayout.setLoadingMinTime(1500)

        ptrFrameLayout.setPtrHandler(RefreshHandler(this))

        contentId = intent.getIntExtra("id", -1)

        contentType = intent.getStringExtra("type")

        if (contentId != -1) {
            presenter?.refresh(contentId, contentType)
        }

        tv_add_comments.setOnClickListener(this)

    }

    // Inflates the rating header with no parent, adds it to the adapter and caches its views. Each
    // star sends its clicks to onClick.
    private fun addCommentHeader() {
        val commentHeader: View = LayoutInflater.from(this).inflate(R.layout.header_consult_comment_head_view,
            null);

        commentAdapter?.addHeaderView(commentHeader)

        ivStar1 = commentHeader.findViewById<ImageView>(R.id.ivStar1);
        ivStar2 = commentHeader.findViewById<ImageView>(R.id.ivStar2);
        ivStar3 = commentHeader.findViewById<ImageView>(R.id.ivStar3);
        ivStar4 = commentHeader.findViewById<ImageView>(R.id.ivStar4);
        ivStar5 = commentHeader.findViewById<ImageView>(R.id.ivStar5);
        tvTitle = commentHeader.findViewById<TextView>(R.id.tvTitle)
        ivImage = commentHeader.findViewById<ImageView>(R.id.ivImage)
        tvScoreTip = commentHeader.findViewById<TextView>(R.id.tvScoreTip);
        tvListTitle = commentHeader.findViewById<TextView>(R.id.tvListTitle);

        starViews.add(ivStar1);
        starViews.add(ivStar2);
        starViews.add(ivStar3);
        starViews.add(ivStar4);
        starViews.add(ivStar5);

        for (iv in starViews) {
            iv.setOnClickListener(this)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Matches the clicked view against each star and the add button. Star n gives a score of
        // n.
        when (v) {

            ivStar1 -> {
                setScore(1)
            }

            ivStar2 -> {
                setScore(2)
            }

            ivStar3 -> {
                setScore(3)
            }

            ivStar4 -> {
                setScore(4)
            }

            ivStar5 -> {
                setScore(5)
            }

            tv_add_comments -> {
                if (AccountManager.isLoggedIn()) {
                    // The dialog is built on the first tap and kept, so later taps show the same
                    // instance.
                    if (addCommentsDialog == null) {
                        addCommentsDialog = AddCommentsDialog(this, this)
                        addCommentsDialog?.show()
                    } else {
                        addCommentsDialog?.show()
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }

        }
        // Every click is reported to the analytics tracker after it is handled, including clicks
        // that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Called by AddCommentsDialog with the entered text. The text is sent with this page's id and
    // type.
    override fun onCommentSubmitted(comments: String) {
        presenter?.submitComment(contentId, contentType, comments)
    }

    override fun onThumbUp(commentId: Int) {
        presenter?.thumbUpComment(commentId, contentType)
    }

    // Inflates layout_ptr_empty once and hands it to the adapter as the empty view. The message
    // argument does not change what is shown.
    fun showEmptyView(message: String?) {
        if (commentEmptyView == null) {
            commentEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_ptr_empty, null)
        }
        commentAdapter?.setEmptyView(commentEmptyView)
    }

    // With needPost false, the method only repaints the stars from server data. With needPost
    // true, it needs a login and then posts the score. Example: a score of 3 selects the stars at
    // indices 0 to 2 and clears 3 and 4. hasScore then becomes true, so later star taps return at
    // once. A score of 0 clears every star and leaves hasScore false.
    fun setScore(score: Int, needPost: Boolean = true) {
        if (hasScore) {
            return;
        }
        // Login is checked only for posting, so restoring a saved score works without an account.
        if (needPost && !AccountManager.isLoggedIn()) {
            LoginRouter.openSmsLogin()
            return
        }
        for (i in 0..(starViews.size - 1)) {
            starViews[i].isSelected = i < score;
        }
        hasScore = score > 0;
        if (needPost) {
            presenter?.scoreComment(score, contentId, contentType)
        }
    }

    override fun createPresenter(): CommentsPresenter {
        return CommentsPresenter()
    }

    // Marks the scene as loaded, hides linearLayout, and fills the header title and image. It then
    // picks the prompt text by content type and restores the saved score without posting it. A
    // contentType that matches none of the four enum types leaves tvScoreTip unchanged.
    override fun showSceneScore(data: SceneScoreData) {

        linearLayout.visibility = View.GONE;
        sceneLoaded = true
        tvTitle.text = data.title

        Glide.with(this)
                .applyDefaultRequestOptions(CommentCountFormatter.defaultOptions())
                .load(data.picUrl)
                .into(ivImage)

        when (contentType) {

            ProjectConsultEnum.ARTICLE.type -> {
                tvScoreTip.text = "给这篇文章打个分？"
            }

            ProjectConsultEnum.LEARNING_VIDEO.type -> {
                tvScoreTip.text = "给这个视频打个分？"
            }

            ProjectConsultEnum.SCENE_VIDEO.type -> {
                tvScoreTip.text = "给这个视频打个分？"
            }

            ProjectConsultEnum.IMAGE.type -> {
                tvScoreTip.text = "给这个海报打个分？"
            }

        }

        setScore(score = data.score, needPost = false)

    }

    // Handles three cases. A refresh ends the pull, replaces the rows and resets paging. A load
    // more appends rows. Any other call is a plain load, which shows the empty view when rows is
    // empty. Example: a totalCount of 12 gives the list title 全部评论（12）.
    override fun showComments(isRefresh: Boolean, isLoadMore: Boolean, data: ConsultCommentListBean) {

        if (isRefresh) {
            ptrFrameLayout.refreshComplete()
            commentAdapter?.setData(data.rows)
            commentAdapter?.loadMoreComplete()

            // On refresh, the title is only ever shown, never hidden. Its count is rewritten only
            // when the title was hidden.
            if (tvListTitle.visibility == View.GONE && data.totalCount > 0) {
                tvListTitle.visibility = View.VISIBLE
                tvListTitle.text = "全部评论（${data.totalCount}）"
            }

        } else if (isLoadMore) {
            // isLoadEnd decides between loadMoreEnd, which stops paging, and loadMoreComplete,
            // which lets the adapter ask for the next page.
            if (data.isLoadEnd()) {
                commentAdapter?.addData(data.rows!!)
                commentAdapter?.loadMoreEnd()
            } else {
                commentAdapter?.addData(data.rows!!)
                commentAdapter?.loadMoreComplete()
            }
        } else {

            if (data.rows?.size == 0) {
                tvListTitle.visibility = View.GONE
                showEmptyView(null)
            } else {
                commentAdapter?.setData(data.rows)
                tvListTitle.visibility = View.VISIBLE
                tvListTitle.text = "全部评论（${data.totalCount}）"
            }

        }

    }

    // A failed refresh ends the pull; a failed next page turns the list's end into a retry.
    override fun showCommentsError(isRefresh: Boolean, isLoadMore: Boolean) {
        if (isRefresh) ptrFrameLayout.refreshComplete()
        if (isLoadMore) commentAdapter?.loadMoreFail()
    }

    // Runs after a failed score post. It clears hasScore and every star so the user can rate
    // again. The score and type arguments are not read.
    override fun showScoreError(score: Int, type: String) {
        hasScore = false;
        for (i in 0..(starViews.size - 1)) {
            starViews[i].isSelected = false;
        }
    }

}
