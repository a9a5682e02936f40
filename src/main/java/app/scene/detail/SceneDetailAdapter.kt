/*
 * Shows a scene's detail page as one vertical list of fixed sections, each keyed by an item type
 * number. setDetail stores the shared detail and lists sections 0–4: header, content, effect
 * shows, products and comments. setRecommendScenes stores the recommendations and adds section 5.
 * convert switches on the item type, and every section except the header fills a nested
 * RecyclerView from the shared state. Each nested list creates its adapter only on first bind and
 * is refilled on every later bind. setDetail must run before rows bind, since several sections
 * dereference detail with !!.
 */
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
import quavinix.detail.adapter.CommentAdapter
import app.feature.program.helper.LabelStyler
import com.hikvision.security.support.bean.SceneDetailModel
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import com.hikvision.security.support.bean.SceneLibraryDetail
import app.product.recommend.DividerItemDecoration
import app.tools.CommentCountFormatter
import app.recycler.adapter.BaseMultiTypeAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.security.support.widget.FixTabIndicator
import com.bumptech.glide.Glide
import java.util.Date

class SceneDetailAdapter(
        context: Context,
        val tabClickListener: FixTabIndicator.TabClickListener,
        private val commentListener: CommentAdapter.CommentActionListener?,
        private val itemClickListener: ((Int) -> Unit)?) :
        BaseMultiTypeAdapter<SceneDetailModel>(0, context) {

    /**
     * Read by every section from 0 to 4. The header, content and comment sections throw if the
     * fields they need are null.
     */
    @JvmField
    var detail: SceneLibraryDetail? = null
    /**
     * Only section 5 reads this, and it stays empty until setRecommendScenes is called.
     */
    private var recommendScenes: List<SceneDetailRecommendScene> = mutableListOf()

    /**
     * The numbers given to SceneDetailModel must match these type keys, or convert binds nothing
     * for that row.
     */
    init {
        addItemType(0, R.layout.item_scene_detail_tab)
        addItemType(1, R.layout.item_scene_detail_content)
        addItemType(2, R.layout.item_scene_detail_scene)
        addItemType(3, R.layout.item_scene_detail_product)
        addItemType(4, R.layout.item_scene_detail_comment)
        addItemType(5, R.layout.item_scene_detail_recommend)
    }

    fun setRecommendScenes(scenes: MutableList<SceneDetailRecommendScene>) {
        // Keeps the caller's list itself, so later changes to it appear the next time section 5
        // binds.
        recommendScenes = scenes
        addItem(SceneDetailModel(5))
    }

    fun setDetail(data: SceneLibraryDetail) {
        detail = data
        val list = mutableListOf<SceneDetailModel>()
        // The order added here is the display order of the sections.
        list.add(SceneDetailModel(0))
        list.add(SceneDetailModel(1))
        list.add(SceneDetailModel(2))
        list.add(SceneDetailModel(3))
        list.add(SceneDetailModel(4))
        setItems(list)
    }

    override fun convert(holder: ViewHolder?, model: SceneDetailModel?) {
        // A null model matches no branch, so the row is left unbound.
        when (model?.itemType) {
            0 -> {
                val fixTabIndicator = holder!!.getView(R.id.fixTabIndicator) as FixTabIndicator?
                if (fixTabIndicator != null) {
                    // A new listener is created and assigned on each bind, replacing the previous
                    // one.
                    fixTabIndicator.tabClickListener = TabIndicatorListener(this, fixTabIndicator)
                }

                val tvEdition = holder.getView(R.id.tvEdition) as TextView
                LabelStyler.showEditionLabel(detail?.tag!!, tvEdition)

                Glide.with(mContext)
                        .applyDefaultRequestOptions(CommentCountFormatter.placeholder())
                        .load(detail?.picUrl)
                        .into(holder.getView(R.id.ivIcon) as ImageView)

                // Each !! below throws a NullPointerException if that field of detail is missing.
                holder.setText(R.id.tvCount, detail?.productListQuantity!!.toString())

                holder.setText(R.id.tvName, detail?.title!!.trim())
                holder.setText(R.id.tvDesc, detail?.description)
                holder.setText(R.id.tvCommentCount, CommentCountFormatter.format(detail?.commentsQuantity!!))
                holder.setText(R.id.tvBrowseCount, CommentCountFormatter.format(detail?.browseQuantity!!))

                // The formatted date is followed directly by the "更新" label, with no space between
                // them.
                holder.setText(R.id.tvUpdateTime, DateUtils.formatDateSafe(Date(detail?.updateDate!!), "yyyy/MM/dd") + "更新")
            }
            1 -> {
                // Views are recycled, so adapters are attached only the first time; later binds
                // swap the data and rebuild the content decoration.
                val rvContent = holder?.getView(R.id.rvContent) as RecyclerView?
                if (rvContent?.adapter == null) {
                    rvContent?.adapter = SceneDetailContentAdapter(mContext)
                }
                // The decoration indexes the content list by position, so it is rebuilt on every
                // bind with the current list.
                for (i in (rvContent?.itemDecorationCount ?: 0) - 1 downTo 0) {
                    if (rvContent?.getItemDecorationAt(i) is DetailContentItemDecoration) {
                        rvContent?.removeItemDecorationAt(i)
                    }
                }
                rvContent?.addItemDecoration(DetailContentItemDecoration(mContext, detail?.detailContents!!))
                val contentAdapter = rvContent?.adapter as SceneDetailContentAdapter
                contentAdapter.setItems(detail?.detailContents)
                // The section title is hidden when the content list is empty.
                holder?.setVisible(R.id.tvTitleContent, contentAdapter.getDataCount() != 0)
            }
            2 -> {
                val rvShow = holder?.getView(R.id.rvShow) as RecyclerView?
                if (rvShow?.adapter == null) {
                    rvShow?.adapter = SceneLibraryAdapter(mContext)
                    // The release listener is added together with the adapter, so it is registered
                    // once per RecyclerView and not once per bind.
                    rvShow?.addOnChildAttachStateChangeListener(VideoDetachReleaseListener())
                }
                val showAdapter = rvShow?.adapter as SceneLibraryAdapter
                showAdapter.setItems(detail?.effectShows)
                holder?.setVisible(R.id.tvTitleShow, showAdapter.getDataCount() != 0)
            }
            3 -> {
                val rvProduct = holder?.getView(R.id.rvProduct) as RecyclerView?
                if (rvProduct?.adapter == null) {
                    rvProduct?.adapter = SceneProductAdapter(mContext, itemClickListener)
                    // The divider and fixed-size setting are applied only on first bind, because
                    // adding the decoration on every bind would stack dividers.
                    rvProduct?.addItemDecoration(DividerItemDecoration(mContext))
                    rvProduct?.setHasFixedSize(true)
                }
                val productAdapter = rvProduct?.adapter as SceneProductAdapter
                productAdapter.setItems(detail?.productList)
                holder?.setVisible(R.id.tvTitleProduct, productAdapter.getDataCount() != 0)
            }
            4 -> {
                val rvComment = holder?.getView(R.id.rvComment) as RecyclerView?
                if (rvComment?.adapter == null) {
                    rvComment?.adapter = CommentAdapter(mContext, commentListener)
                }
                val commentAdapter = rvComment?.adapter as CommentAdapter
                // Each comment is converted to the type CommentAdapter uses. A null comment list
                // passes null to setItems.
                commentAdapter.setItems(detail?.comments?.map { it.toProjectDetailComment() })

                val layoutCommentEmpty = holder!!.getView(R.id.layoutCommentEmpty) as LinearLayout
                // Visibility follows detail.comments, while the divider below follows the inner
                // adapter's count.
                if (detail?.comments!!.isEmpty()) {
                    layoutCommentEmpty.visibility = View.VISIBLE
                    rvComment?.visibility = View.GONE
                } else {
                    layoutCommentEmpty.visibility = View.GONE
                    rvComment?.visibility = View.VISIBLE
                }

                val viewDivider = holder.getView(R.id.divideLine) as View
                // The divider appears only when the inner adapter holds no comments.
                if (commentAdapter.getDataCount() == 0) {
                    viewDivider.visibility = View.VISIBLE
                } else {
                    viewDivider.visibility = View.GONE
                }
                val clCommentContainer = holder.getView(R.id.clCommentContainer) as ConstraintLayout?
                clCommentContainer?.setOnClickListener(OpenSceneCommentsClickListener(this))
            }
            5 -> {
                val rvRecommend = holder?.getView(R.id.rvRecommend) as RecyclerView?
                if (rvRecommend?.adapter == null) {
                    rvRecommend?.adapter = RecommendSceneAdapter(mContext)
                    val linearLayoutManager = LinearLayoutManager(mContext)
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so recommendations scroll
                    // sideways.
                    linearLayoutManager.setOrientation(0)
                    rvRecommend?.layoutManager = linearLayoutManager
                    rvRecommend?.setHasFixedSize(true)
                }
                val recommendAdapter = rvRecommend?.adapter as RecommendSceneAdapter
                // Every bind passes the current recommendScenes, so a list replaced by
                // setRecommendScenes shows up on the next bind.
                recommendAdapter.setItems(recommendScenes)
            }
        }
    }

}
