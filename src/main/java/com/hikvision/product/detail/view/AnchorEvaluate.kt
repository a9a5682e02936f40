/*
 * Shows a product's review section: a header with the total count, a see-all link and a list of
 * reviews. bindComments either sets the header to its no-reviews text and hides the link, or shows
 * the count, submits the rows to evaluateAdapter and points the link at the full comment list for
 * the given goods id. The adapter and the divider decoration are both created with this view
 * passed in.
 */
package com.hikvision.product.detail.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.product.detail.anchor.CommentDiffCallbackProvider
import app.product.detail.anchor.CommentListClickListener
import app.product.detail.anchor.EvaluateAdapterProvider
import app.product.detail.anchor.EvaluateDividerDecoration
import app.ui.resources.getAppColor
import app.screen.DensityUtils
import app.recycler.adapter.SimpleListAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.ProductCommentListBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *    des   : 商品详情锚点之评论
 */
class AnchorEvaluate : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    internal val diffCallback by lazy { CommentDiffCallbackProvider.invoke() }

    internal val spacing = DensityUtils.dpToPx(1)

    /**
     * Formats dates as year-month-day in the device's default locale.
     */
    internal val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    val evaluateAdapter: SimpleListAdapter<ProductCommentListBean.CommentBean> by lazy { EvaluateAdapterProvider(this).invoke() }

    private fun initView() {
        LayoutInflater.from(context)
                .inflate(R.layout.product_layout_anchor_evaluate, this, true)

        // One Paint in the grey_lv6 colour is built here and handed to the divider decoration.
        val dividerDecoration = Paint().apply { color = getAppColor(R.color.grey_lv6) }
        findViewCached<RecyclerView>(R.id.rvEvaluate)!!
                .apply {
                    addItemDecoration(EvaluateDividerDecoration(this@AnchorEvaluate, dividerDecoration))
                    adapter = evaluateAdapter
                }
    }


    /**
     * 展示评论数据
     */
    fun bindComments(goodsId:String?,commentList: ProductCommentListBean?) {
        // With no rows the method returns early, so it touches neither the list nor the link's
        // click listener.
        if (commentList == null || commentList.rows.isNullOrEmpty()) {
            findViewCached<TextView>(R.id.tvEvaluate)!!.text = "暂无评价"
            findViewCached<TextView>(R.id.tvEvaluateAll)!!.visibility = View.GONE
            return
        }

        // The header shows totalCount from the response, not the number of rows. A totalCount of
        // 12 gives 用户评价（12）.
        findViewCached<TextView>(R.id.tvEvaluate)!!.text = "用户评价（${commentList.totalCount}）"
        findViewCached<TextView>(R.id.tvEvaluateAll)!!.visibility = View.VISIBLE

        evaluateAdapter.submitList(commentList.rows)

        //展示所有评论
        findViewCached<TextView>(R.id.tvEvaluateAll)!!.setOnClickListener(CommentListClickListener(goodsId))
    }

    /**
     * 查找 view 并使用缓存
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * The map is created on first use. A view that is not found is cached as null and searched for
     * again on the next call. The unchecked cast means a wrong type only fails where the caller
     * uses the result.
     */
    fun <T : View?> findViewCached(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById<View>(id)
            viewCache!![id] = v
        }
        return v as T?
    }
}
