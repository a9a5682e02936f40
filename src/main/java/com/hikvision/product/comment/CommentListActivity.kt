/*
 * Shows a product's comment list with five filter tags, pull-to-refresh and paged loading, driven
 * by CommentListPresenter. initView builds the tags and the refresh header, then asks the
 * presenter for label counts and the first page for itemId and selectedIndex. The presenter
 * answers through showLabels, showComments or showError. showComments replaces the data on
 * refresh, appends it otherwise, and falls back to showError when the adapter ends up empty.
 */
package com.hikvision.product.comment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.product.R
import com.hikvision.product.bean.CommentLabelBean
import com.hikvision.product.bean.ProductCommentListBean
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.product_activity_comment_list.*
import product.comment.ui.BackClickListener
import product.comment.ui.CommentListPresenter
import product.comment.ui.CommentListView
import product.comment.ui.EmptyStatusViewInit
import product.comment.ui.EvaluateAdapterInit
import product.comment.ui.ItemIdInit
import product.comment.ui.LabelColorInit
import product.comment.ui.LoadMoreListener
import product.comment.ui.MinLabelWidthInit
import product.comment.ui.PtrRefreshHandler
import product.comment.ui.TagClickListener

/**
 * 评价列表
 *
 */
@Route(path = "/product/CommentListActivity")
class CommentListActivity : BaseActivity<CommentListView, CommentListPresenter>(), CommentListView {

    val itemId: String by lazy(ItemIdInit(this))

    private val labelColor: ColorStateList? by lazy(LabelColorInit(this))
    /**
     * Filter titles are all, good, neutral, bad and with images; each index is both a tag's view
     * tag and its child position in tagFlowLayout.
     */
    private val tabTitles = arrayOf("全部", "好评", "中评", "差评", "有图")

    /**
     * Filter index into tabTitles, passed to the presenter with itemId; it starts at 0 to match
     * the preselected first tag.
     */
    var selectedIndex = 0

    private val evaluateAdapter by lazy(EvaluateAdapterInit(this))
    private val emptyStatusView by lazy(EmptyStatusViewInit(this))

    private val minLabelWidth by lazy(MinLabelWidthInit(this))

    private fun createTagView(position: Int): View {
        val view = TextView(this)
        view.setBackgroundResource(R.drawable.comment_label_tag_selector)
        view.setTextColor(labelColor)
        view.gravity = Gravity.CENTER
        view.text = tabTitles[position]
        view.textSize = 12f
        view.minWidth = minLabelWidth
        // The position is stored as the view's tag, and only position 0 starts selected, matching
        // selectedIndex's initial value.
        view.tag = position
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        if (position == 0) {
            view.isSelected = true
        }
        view.setOnClickListener(TagClickListener(this))
        return view
    }

    override fun showError(message: String?) {
        ptrFrameLayout?.refreshComplete()
        evaluateAdapter.loadMoreComplete()
        // Clearing the data lets the adapter show the empty view set below, with the message.
        evaluateAdapter.setNewData(null as List<ProductCommentListBean.CommentBean>?)
        emptyStatusView.setMessage(message)
        evaluateAdapter.setEmptyView(emptyStatusView)
    }

    override fun getLayoutId(): Int = R.layout.product_activity_comment_list

    override fun initView() {
        header.setTitle("全部评价")
        header.setBackListener(BackClickListener(this))

        // This local header shadows the layout's header view used above, so the title and back
        // listener must be set first.
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.setHeaderView(header)
        ptrFrameLayout.addPtrUIHandler(header)
        // Keeps the refresh header visible for at least 1500 ms, even if data arrives sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.setPtrHandler(PtrRefreshHandler(this))

        evaluateAdapter.setOnLoadMoreListener(LoadMoreListener(this))

        recyclerView.adapter = evaluateAdapter
        for (i in tabTitles.indices) {
            tagFlowLayout.addView(createTagView(i))
        }
        presenter?.loadLabels(itemId)
        // A loading layout serves as the empty view until the first refresh fills the data or
        // showError swaps in a message.
        evaluateAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.default_loading, null))
        presenter?.refresh(itemId, selectedIndex)
    }

    override fun createPresenter(): CommentListPresenter {
        return CommentListPresenter()
    }

    /**
     * Appends each count to its title; for example, totalNum 12 turns child 0 into "全部12". The
     * casts assume the five TextViews that initView adds in order.
     */
    @SuppressLint("SetTextI18n")
    override fun showLabels(bean: CommentLabelBean) {
        (tagFlowLayout.getChildAt(0) as TextView).text = tabTitles[0] + bean.totalNum
        (tagFlowLayout.getChildAt(1) as TextView).text = tabTitles[1] + bean.praiseNum
        (tagFlowLayout.getChildAt(2) as TextView).text = tabTitles[2] + bean.normalNum
        (tagFlowLayout.getChildAt(3) as TextView).text = tabTitles[3] + bean.badNum
        (tagFlowLayout.getChildAt(4) as TextView).text = tabTitles[4] + bean.haveImageTotalNum
        tagFlowLayout.requestLayout()
    }

    override fun showComments(isRefresh: Boolean, bean: ProductCommentListBean) {
        if (isRefresh) {
            ptrFrameLayout.refreshComplete()
            evaluateAdapter.setNewData(bean.rows)
            evaluateAdapter.loadMoreComplete()
        } else {
            evaluateAdapter.addData(bean.rows!!)
            evaluateAdapter.loadMoreComplete()
        }
        // A short page ends paging: with pageSize 10 and 8 rows, loadMoreEnd stops further
        // load-more calls.
        if (bean.rows?.size!! < bean.pageSize) {
            evaluateAdapter.loadMoreEnd()
        }
        // This check runs after both refresh and append, so an empty first page shows the
        // no-comments message through showError.
        if (evaluateAdapter.getDataCount() == 0) {
            showError("暂无评论")
        }
    }
}
