package app.scene.detail

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.aop.R
import base.date.DateUtils
import com.hikvision.programlib.detail.adapter.CommentAdapter
import app.feature.program.helper.LabelStyler
import com.hikvision.security.support.bean.SceneDetailModel
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import com.hikvision.security.support.bean.SceneLibraryDetail
import app.product.recommend.DividerItemDecoration
import app.tools.CommentCountFormatter
import com.hikvision.security.support.widget.FixTabIndicator
import com.bumptech.glide.Glide
import java.util.Date

class SceneDetailAdapter(
        context: Context,
        val tabClickListener: FixTabIndicator.TabIndicatorListener,
        private val commentListener: CommentAdapter.CommentActionListener?,
        private val itemClickListener: ((Int) -> Unit)?) :
        d.m.b.n.p.a.a_2<SceneDetailModel>(0, context) {

    @JvmField
    var detail: SceneLibraryDetail? = null
    private var recommendScenes: List<SceneDetailRecommendScene> = mutableListOf()

    /**
     * Row types 0 to 5 map to layouts here and must match the itemType values built in setDetail
     * and setRecommendScenes.
     */
    init {
        e(0, R.layout.item_scene_detail_tab)
        e(1, R.layout.item_scene_detail_content)
        e(2, R.layout.item_scene_detail_scene)
        e(3, R.layout.item_scene_detail_product)
        e(4, R.layout.item_scene_detail_comment)
        e(5, R.layout.item_scene_detail_recommend)
    }

    /**
     * Appends the recommend row after whatever rows exist, so call it after setDetail; calling it
     * twice adds a second recommend row.
     */
    fun setRecommendScenes(scenes: MutableList<SceneDetailRecommendScene>) {
        recommendScenes = scenes
        a(SceneDetailModel(5))
    }

    /**
     * Rebuilds the five fixed rows, types 0 through 4; any recommend row added earlier is not in
     * the new list.
     */
    fun setDetail(data: SceneLibraryDetail) {
        detail = data
        val list = mutableListOf<SceneDetailModel>()
        list.add(SceneDetailModel(0))
        list.add(SceneDetailModel(1))
        list.add(SceneDetailModel(2))
        list.add(SceneDetailModel(3))
        list.add(SceneDetailModel(4))
        b(list)
    }

    /**
     * Every branch reads detail, so rows must not bind before setDetail; the !! calls throw while
     * detail or those fields are null.
     */
    override fun a(holder: d.m.b.n.p.a_2?, model: SceneDetailModel?) {
        when (model?.itemType) {
            0 -> {
                val fixTabIndicator = holder!!.c(R.id.fixTabIndicator) as FixTabIndicator?
                if (fixTabIndicator != null) {
                    fixTabIndicator.tabClickListener = SceneDetailTabClickListener(this, fixTabIndicator)
                }

                val tvEdition = holder.c(R.id.tvEdition) as TextView
                LabelStyler.showEditionLabel(detail?.tag!!, tvEdition)

                Glide.with(c)
                        .applyDefaultRequestOptions(CommentCountFormatter.placeholder())
                        .load(detail?.picUrl)
                        .into(holder.c(R.id.ivIcon) as ImageView)

                holder.a(R.id.tvCount, detail?.productListQuantity!!.toString())

                holder.a(R.id.tvName, detail?.title!!.trim())
                holder.a(R.id.tvDesc, detail?.description)
                holder.a(R.id.tvCommentCount, CommentCountFormatter.format(detail?.commentsQuantity!!))
                holder.a(R.id.tvBrowseCount, CommentCountFormatter.format(detail?.browseQuantity!!))

                // Example: an updateDate of midnight on the first of March 2024 local time shows
                // as "2024/03/01更新".
                holder.a(R.id.tvUpdateTime, DateUtils.formatDateSafe(Date(detail?.updateDate!!), "yyyy/MM/dd") + "更新")
            }
            1 -> {
                // Views are recycled, so adapters and decorations are attached only the first
                // time; later binds only swap the data.
                val rvContent = holder?.c(R.id.rvContent) as RecyclerView?
                if (rvContent?.adapter == null) {
                    rvContent?.adapter = DetailContentAdapter(c)
                    // The decoration is built once with this list and indexes it by position, so a
                    // later setDetail with a shorter list can index past its end.
                    rvContent?.addItemDecoration(DetailContentItemDecoration(c, detail?.detailContents!!))
                }
                val contentAdapter = rvContent?.adapter as DetailContentAdapter
                contentAdapter.b(detail?.detailContents)
                // The section title shows only when the inner list has items.
                holder?.b(R.id.tvTitleContent, contentAdapter.e() != 0)
            }
            2 -> {
                val rvShow = holder?.c(R.id.rvShow) as RecyclerView?
                if (rvShow?.adapter == null) {
                    rvShow?.adapter = ResultShowAdapter(c)
                    rvShow?.addOnChildAttachStateChangeListener(VideoAutoPauseListener())
                }
                val showAdapter = rvShow?.adapter as ResultShowAdapter
                showAdapter.b(detail?.effectShows)
                holder?.b(R.id.tvTitleShow, showAdapter.e() != 0)
            }
            3 -> {
                val rvProduct = holder?.c(R.id.rvProduct) as RecyclerView?
                if (rvProduct?.adapter == null) {
                    rvProduct?.adapter = ProductListAdapter(c, itemClickListener)
                    rvProduct?.addItemDecoration(DividerItemDecoration(c))
                    rvProduct?.setHasFixedSize(true)
                }
                val productAdapter = rvProduct?.adapter as ProductListAdapter
                productAdapter.b(detail?.productList)
                holder?.b(R.id.tvTitleProduct, productAdapter.e() != 0)
            }
            4 -> {
                val rvComment = holder?.c(R.id.rvComment) as RecyclerView?
                if (rvComment?.adapter == null) {
                    rvComment?.adapter = CommentAdapter(c, commentListener)
                }
                val commentAdapter = rvComment?.adapter as CommentAdapter

                val layoutCommentEmpty = holder!!.c(R.id.layoutCommentEmpty) as LinearLayout
                // Visibility follows detail.comments, while the divider below follows the inner
                // adapter's count, which this branch never fills.
                if (detail?.comments!!.isEmpty()) {
                    layoutCommentEmpty.visibility = View.VISIBLE
                    rvComment?.visibility = View.GONE
                } else {
                    layoutCommentEmpty.visibility = View.GONE
                    rvComment?.visibility = View.VISIBLE
                }

                val viewDivider = holder.c(R.id.divideLine) as View
                if (commentAdapter.e() == 0) {
                    viewDivider.visibility = View.VISIBLE
                } else {
                    viewDivider.visibility = View.GONE
                }
                val clCommentContainer = holder.c(R.id.clCommentContainer) as ConstraintLayout?
                clCommentContainer?.setOnClickListener(SceneLibraryClickListener(this))
            }
            5 -> {
                val rvRecommend = holder?.c(R.id.rvRecommend) as RecyclerView?
                if (rvRecommend?.adapter == null) {
                    rvRecommend?.adapter = RecommendSceneAdapter(c)
                    val linearLayoutManager = LinearLayoutManager(c)
                    // Orientation 0 is horizontal in LinearLayoutManager, so recommended scenes
                    // scroll sideways.
                    linearLayoutManager.setOrientation(0)
                    rvRecommend?.layoutManager = linearLayoutManager
                    rvRecommend?.setHasFixedSize(true)
                }
                val recommendAdapter = rvRecommend?.adapter as RecommendSceneAdapter
                recommendAdapter.b(recommendScenes)
            }
        }
    }

}
