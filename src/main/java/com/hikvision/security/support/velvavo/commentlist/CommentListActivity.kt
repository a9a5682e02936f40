/*
 * Shows the paged comment list for one item whose id and type arrive as the intent extras "id" and
 * "type". initView wires the adapter, a header holding the count title, pull-to-refresh and the
 * add-comment button, then asks the presenter for the first page. Results come back through
 * showComments, which replaces the list on a refresh and appends to it on a load-more. Adding a
 * comment needs a logged-in account; otherwise the SMS login screen opens.
 */
package com.hikvision.security.support.velvavo.commentlist

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.account.AccountManager
import app.auth.LoginRouter
import app.scene.comment.AddCommentDialogListener
import app.scene.comment.CommentListView
import app.scene.comment.CommentPresenterImpl
import app.scene.comment.CommentPtrHandler
import app.scene.comment.CommentReloadListener
import app.scene.comment.CommentTypeListener
import app.scene.comment.FinishOnClickListener
import app.ui.callbacks.toast.ToastUtils
import quavinix.detail.adapter.CommentAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.quavinix.bean.ProjectDetailComment
import com.hikvision.security.support.R
import com.hikvision.security.support.dialog.AddCommentsDialog

import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.activity_comment_all.*

@Route(path = "/support/ProgramCommentListActivity")
class CommentListActivity : BaseActivity<CommentListView, CommentPresenterImpl>(), CommentListView,
        View.OnClickListener {


    // Created in initView before addCommentHeader, which uses it; every other method assumes it
    // already exists.
    private lateinit var adapter: CommentAdapter
    // Built on the first tap and kept, so later taps reopen the same dialog.
    private var commentsDialog: AddCommentsDialog? = null
    // Assigned by addCommentHeader. showComments touches it, so the header must be added before
    // any results arrive.
    private lateinit var tvListTitle: TextView
    private var emptyView: View? = null
    private val imageViews: MutableList<ImageView> = mutableListOf()
    private var hasMore = true
    // -1 means the "id" extra was absent, and then no load is requested.
    private var commentId = -1
    // Replaced in initView by the "type" extra. showComments matches it against the enum types.
    private var type = ProjectConsultEnum.SOLUTION_LIBRARY.type
    override fun createPresenter(): CommentPresenterImpl {
        return CommentPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_all
    }

    override fun onClick(v: View?) {
        // Only the add-comment button is handled. A logged-out user is sent to SMS login instead
        // of seeing the dialog.
        if (v == tv_add_comments) {
            if (AccountManager.isLoggedIn()) {
                if (commentsDialog == null) {
                    commentsDialog =
                            AddCommentsDialog(this, AddCommentDialogListener(this))
                    commentsDialog?.show()
                } else {
                    commentsDialog?.show()
                }
            } else {
                LoginRouter.openSmsLogin()
            }
        }
    }

    override fun initView() {
        header?.setTitle("评论列表")

        header?.setBackListener(FinishOnClickListener(this))
        adapter = CommentAdapter(this, CommentTypeListener(this))
        recyclerView?.adapter = adapter
        addCommentHeader()

        adapter.setOnLoadMoreListener(CommentReloadListener(this))
        adapter.setHeaderFooterEmpty(true, false)

        val header = PtrDefaultHeader(this)
        ptrFrameLayout.headerView = header
        ptrFrameLayout.addPtrUIHandler(header)
        // The refresh header stays visible at least 1500 ms, even when the reload returns sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.setPtrHandler(CommentPtrHandler(this))

        //评论按钮
        tv_add_comments.setOnClickListener(this)
        commentId = intent.getIntExtra("id", -1)
        type = intent.getStringExtra("type")
        // Without an id, only a toast is shown and the list stays empty.
        if (commentId == -1) {
            ToastUtils.show("缺少参数Id")
        } else {
            showLoading()
            presenter?.refreshComments(commentId, type)
        }
    }


    fun addCommentHeader() {
        // Inflated with no parent and added as an adapter header, so it scrolls with the rows.
        val commentHeader =
            LayoutInflater.from(this).inflate(R.layout.view_detail_commenthead, null)
        adapter.addHeaderView(commentHeader)
        tvListTitle = commentHeader.findViewById(R.id.tvListTitle)
    }

    fun showEmptyView(emptyMsg: String?) {
        // Inflated once and reused as the adapter footer on every empty result.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_comment_empty, null)
        }
        emptyView?.visibility = View.VISIBLE
        adapter.setFooterView(emptyView)
    }

    override fun showComments(isRefresh: Boolean, data: BaseResponse<List<ProjectDetailComment>>) {
        hideLoading()
        // A nonzero total shows the title: a count of 37 gives "全部评论（37）". All three known types
        // use the same text, and any other type keeps the previous text.
        if (data.count != 0) {
            tvListTitle.visibility = View.VISIBLE
            when (type) {
                ProjectConsultEnum.SCENE_LIBRARY.type -> {
                    tvListTitle.text = "全部评论（${data.count}）"
                }
                ProjectConsultEnum.SOLUTION_LIBRARY.type -> {
                    tvListTitle.text = "全部评论（${data.count}）"
                }
                ProjectConsultEnum.PACKAGE.type -> {
                    tvListTitle.text = "全部评论（${data.count}）"
                }
            }
        } else {
            tvListTitle.visibility = View.GONE
        }
        // A refresh replaces the rows and ends pull-to-refresh. A load-more appends the rows,
        // treating null data as an empty list, and ends the load-more spinner.
        if (isRefresh) {
            adapter.setNewData(data.data)
            ptrFrameLayout.refreshComplete()
        } else {
            adapter.addData(data.data ?: emptyList())
            adapter.loadMoreComplete()
        }
        // Pages are taken as 20 rows. A page of 7 rows, or null data, ends paging, while a full
        // page of 20 leaves load-more enabled.
        if ((data.data?.size ?: 0) < 20) {
            adapter.loadMoreEnd()
        }

        //如果没有数据，则显示空白页面
        if (adapter.getDataCount() == 0) {
            // The check uses the adapter's total rows after merging. An empty later page therefore
            // does not show the empty view when earlier rows exist.
            showEmptyView(null)
        } else {
            emptyView?.visibility = View.GONE
        }
    }


    // These return the values read from the intent; before initView they hold -1 and the
    // solution-library type.
    fun getCommentId() = commentId

    fun getType() = type
}
