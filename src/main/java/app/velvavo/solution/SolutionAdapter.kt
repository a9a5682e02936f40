/*
 * Binds each solution into the item_solution layout: a nested label list, the title, formatted
 * follow-up and view counts, a cover image with placeholder, and a click listener for that item.
 */
package app.velvavo.solution

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tools.CommentCountFormatter
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseMultiTypeAdapter
import app.recycler.adapter.SimpleListAdapter
import app.recycler.adapter.getStringDiffUtil
import app.image.ImageLoaderManager
import com.hikvision.aop.R
import com.hikvision.security.support.velvavo.bean.SolutionBean

internal class SolutionAdapter(context: Context) : BaseMultiTypeAdapter<SolutionBean>(0, context) {

    init {
        addItemType(1, R.layout.item_solution)
    }

    override fun convert(holder: ViewHolder?, item: SolutionBean) {
        // A new label adapter is created on every bind, so a recycled row keeps no labels from its
        // previous item.
        val rvLabel = holder!!.itemView.findViewById<RecyclerView>(R.id.label)
        rvLabel.adapter = SimpleListAdapter(
            diffCallback = rvLabel.getStringDiffUtil(),
            layoutRes = R.layout.item_red_frame,
            binder = LabelTextTruncator
        )

        // At most the first two labels are shown
        val allLabels = item.labels
        // Labels [a, b, c] submit [a, b]; a null list or one with two or fewer entries is
        // submitted as it is.
        if (allLabels != null && allLabels.isNotEmpty() && allLabels.size > 2) {
            (rvLabel.adapter as SimpleListAdapter<String>).submitList(allLabels.subList(0, 2))
        } else {
            (rvLabel.adapter as SimpleListAdapter<String>).submitList(allLabels)
        }
        holder.setText(R.id.tvTitle, item.title)
        // Both counts go through CommentCountFormatter and then get a fixed Chinese suffix
        // appended.
        holder.setText(R.id.tvClicks, CommentCountFormatter.format(item.commentCount) + "跟帖")
        holder.setText(R.id.tvBrowse, CommentCountFormatter.format(item.pv) + "浏览")

        val ivCover = holder.itemView.findViewById<View>(R.id.ivCover)
        val imageRequest = ImageLoaderManager.getInstance().loadUrl(item.mainPicUrl)
        imageRequest.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageRequest.into(ivCover)
        // The listener captures this item, so each rebind replaces it with one for the current
        // item.
        holder.itemView.setOnClickListener(SolutionClickListener(item))
    }
}
