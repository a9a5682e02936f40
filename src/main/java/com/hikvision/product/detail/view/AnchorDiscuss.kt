/*
 * Shows the first user post from a product's discussion list: the author's avatar, a relative
 * time, the author's name, the post text and a four-column grid of attachment thumbnails.
 * bindDiscuss stores the key and the first row, then fills the views, or hides the whole view when
 * there are no rows. One click listener serves two targets. The see-all text opens the
 * related-post list route, and a tap anywhere else on the view opens the detail page for the
 * stored post. Views come from findViewCached, which keeps them in a per-instance map.
 */
package com.hikvision.product.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datetime.TimeFormatter
import app.flutter.openFlutterPageWithMap
import app.image.ImageLoaderManager
import app.product.detail.anchor.DiscussAdapterProvider
import app.product.detail.anchor.DiscussSpacingDecoration
import app.product.detail.anchor.GoodsRouteBuilder
import app.router.navigateWithJob
import app.screen.DensityUtils
import app.ui.view.setVisibility
import com.dalsabex.base.ui.widget.RoundImageView
import com.hikvision.data.bean.ugc.UGCDiscussBean
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import com.hikvision.product.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *    des   : 商品详情锚点之实拍
 */
class AnchorDiscuss : FrameLayout, View.OnClickListener {

    private val innerAdapter by lazy { DiscussAdapterProvider(this).invoke() }

    /**
     * One density-independent pixel converted to pixels.
     */
    internal val spacing = DensityUtils.dpToPx(1)

    /**
     * 当前展示的实拍
     */
    internal var currentBean:UGCDiscussBean?=null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun initView() {
        LayoutInflater.from(context)
                .inflate(R.layout.product_layout_anchor_discuss, this, true)
        findViewCached<RecyclerView>(R.id.rvDiscussImage)!!.apply {
            layoutManager = GridLayoutManager(context, 4)
            // The spacing decoration is given this view rather than fixed sizes.
            addItemDecoration(DiscussSpacingDecoration(this@AnchorDiscuss))
            adapter = innerAdapter
        }
        // Both the whole view and the see-all text send taps to onClick, which tells them apart by
        // comparing views.
        this.setOnClickListener(this)
        findViewCached<View>(R.id.tvEvaluateAll)?.setOnClickListener(this)
    }

    var discussKey :String?=null

    /**
     * 展示实拍评论数据
     */
    fun bindDiscuss(key:String?,bean: UGCDiscussBeanWarp?) {
        // The key is stored before the empty check, so it changes even when the view ends up
        // hidden.
        discussKey = key
        if(bean?.rows.isNullOrEmpty()) {
            setVisibility(this, View.GONE)
            return
        }
        setVisibility(this, View.VISIBLE)
        // Only the first row is shown, and any further rows are ignored here.
        val discussBean =bean?.rows?.get(0)?:return
        currentBean = discussBean

        ImageLoaderManager.getInstance().loadUrl(discussBean.creatorAvatar).apply {
            setPlaceholderResId(R.drawable.portrait_loading)
            into(findViewCached<RoundImageView>(R.id.rivHeader))
        }

        // createTime is shown relative to the current time rather than as a calendar date.
        findViewCached<TextView>(R.id.tvTime)!!.text = TimeFormatter.formatRelativeTime(discussBean.createTime)
        findViewCached<TextView>(R.id.tvDiscussName)!!.text = discussBean.creatorName
        findViewCached<TextView>(R.id.tvDiscussContent)!!.text = discussBean.content

        val attachList = discussBean.attachs

        if (attachList.isNullOrEmpty()) {
            setVisibility(findViewCached<RecyclerView>(R.id.rvDiscussImage)!!, View.GONE)
            innerAdapter.clearData()
        } else {
            setVisibility(findViewCached<RecyclerView>(R.id.rvDiscussImage)!!, View.VISIBLE)
            // The grid adapter takes the attachments' thumbnail URLs.
            innerAdapter.setData(attachList.map { it.thumbnailUrl })
        }

        val innerRv = findViewCached<RecyclerView>(R.id.rvDiscussImage)!!
        // Final visibility follows the adapter's item count; with empty attachments the adapter
        // was cleared above, so an earlier post's thumbnails do not keep the grid visible.
        innerRv.visibility = if (innerAdapter.getDataCount() > 0) View.VISIBLE else View.GONE
    }

    /**
     * 查找 view 并使用缓存
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use. A missing view is cached as null and looked up again on the
     * next call. The cast is unchecked, so a wrong type fails at the caller.
     */
    fun <T : View?> findViewCached(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v as T?
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Compares by reference against the cached see-all view.
        if(v==findViewCached<View>(R.id.tvEvaluateAll)) {
            navigateWithJob("/ugc/GoodsRelativePostListActivity", GoodsRouteBuilder(this))
        }else{
            // If no post has been bound, nothing opens, but the click is still tracked below.
            currentBean?.apply {
                openFlutterPageWithMap("postDetail", mapOf("postId" to id))
            }
        }
        // Every click is reported, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
