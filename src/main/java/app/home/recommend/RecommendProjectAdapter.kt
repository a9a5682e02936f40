/*
 * Binds recommended-project beans into grid cells and forwards taps to the itemClick function
 * given at construction. bindItem fills the title, counts, category label and picture, then stores
 * the adapter position in the cell's tag. One adapter instance is the click listener for every
 * cell, and onClick reads that tag back to look up the item in mData.
 */
package app.home.recommend

import android.content.Context
import android.view.View
import android.widget.TextView
import app.feature.program.helper.LabelStyler
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.util3.TextFormatter
import com.hikvision.aop.R
import com.hikvision.security.support.bean.ProjectDetailRecommendProject

class RecommendProjectAdapter(context: Context, val itemClick: (Int, ProjectDetailRecommendProject) -> Unit) : BaseRecyclerAdapter<ProjectDetailRecommendProject>(R.layout.list_recommend_project, context), View.OnClickListener {

    override fun onClick(v: View) {
        // The cast depends on bindItem having stored an Int position in the tag.
        val position = v.tag as Int
        itemClick.invoke(position, mData[position])
    }

    override fun bindItem(holder: ViewHolder, item: ProjectDetailRecommendProject) {
        holder.setText(R.id.tvTitle, item.title)
        // Both counts are shortened by TextFormatter and followed by Chinese labels for views and
        // replies.
        holder.setText(R.id.tvView, "${TextFormatter.toShortCount(item.browseQuantity)}浏览")
        holder.setText(R.id.tvComment, "${TextFormatter.toShortCount(item.commentsQuantity)}跟帖")
        val tvTag = holder.findView<TextView>(R.id.tvTag)
        LabelStyler.showCategoryLabel(item.tag, tvTag)
        val request = ImageLoaderManager.getInstance().loadUrl(item.picUrl)
        request.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        request.into(holder.findView<View>(R.id.ivProduct))
        // The position is captured at bind time and later indexes mData in onClick.
        holder.itemView.tag = holder.getAdapterPosition()
        holder.itemView.setOnClickListener(this)
    }
}
