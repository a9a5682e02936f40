/*
 * Binds each recommended scene to a row: an edition label from its tag, a cover image loaded with
 * the shared image options, the title, and a click listener built from the item.
 */
package app.scene.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.feature.program.helper.LabelStyler
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.tools.CommentCountFormatter
import com.bumptech.glide.Glide
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SceneDetailRecommendScene

class RecommendSceneAdapter(context: Context) :
    BaseRecyclerAdapter<SceneDetailRecommendScene>(R.layout.detail_item_scene_recommend, context) {

    override fun convert(holder: ViewHolder?, item: SceneDetailRecommendScene?) {
        // 设置版本
        val tabTextView = holder!!.getView<TextView>(R.id.tvVersion)
        // The `!!` throws if the item or its tag is null, which is what lets the later lines use
        // item without null checks.
        LabelStyler.showEditionLabel(item?.tag!!, tabTextView)
        Glide.with(mContext).applyDefaultRequestOptions(CommentCountFormatter.imageOptions())
            .load(item.picUrl)
            .into(holder.getView<ImageView>(R.id.imageView))

        holder.setText(R.id.tvName, item.title)
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView?.setOnClickListener(SceneRecommendClickListener(item))
    }
}
