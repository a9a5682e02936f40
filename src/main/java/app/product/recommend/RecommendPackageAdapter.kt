/*
 * Binds recommended package entries into cards: a Glide cover, the title, the price, a tag label
 * and edge margins, then a click listener that opens the package detail. convert runs on every
 * bind, so each view it touches is set on all branches. This overwrites whatever a recycled holder
 * kept.
 */
package app.product.recommend

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.screen.DensityUtils
import app.tools.CommentCountFormatter
import app.util3.MoneyFormatter
import com.bumptech.glide.Glide
import com.hikvision.aop.R
import com.hikvision.security.support.bean.RecommendPackageBean

class RecommendPackageAdapter(val context: Context) :
    BaseRecyclerAdapter<RecommendPackageBean>(R.layout.item_recommend_package, context) {

    override fun convert(holder: ViewHolder?, rp: RecommendPackageBean) {
        val ivCover = holder!!.getView<ImageView>(R.id.ivCover)
        Glide.with(context)
            .applyDefaultRequestOptions(CommentCountFormatter.imageOptions())
            .load(rp.imageUrl)
            .into(ivCover)

        holder.getView<TextView>(R.id.tvTitle)
            ?.text = rp.title

        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        // Only exactly 0.0 counts as no price. Any other value, including a negative one, gets the
        // yuan sign followed by the MoneyFormatter text.
        if (rp.price != 0.0) {
            tvPrice.text = "\u00A5" + MoneyFormatter.formatTwoDecimals(rp.price)
        } else {
            tvPrice.text = "暂无价格"
        }

        // With a single item, position 0 takes the first branch, giving a 16dp left and 0 right
        // margin. A position of -1 (no position) falls through to the middle-item margins.
        val position = holder.adapterPosition
        // Recycled views keep their old margins, so each branch sets both sides to suit the
        // current position.
        if (position == 0) {
            (holder.itemView?.layoutParams as RecyclerView.LayoutParams).leftMargin = DensityUtils.dpToPx(16)
            (holder.itemView?.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
        } else if (position == itemCount - 1) {
            (holder.itemView?.layoutParams as RecyclerView.LayoutParams).leftMargin = DensityUtils.dpToPx(12)
            (holder.itemView?.layoutParams as RecyclerView.LayoutParams).rightMargin = DensityUtils.dpToPx(16)
        } else {
            (holder.itemView?.layoutParams as RecyclerView.LayoutParams).leftMargin = DensityUtils.dpToPx(12)
            (holder.itemView?.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
        }

        // Versions 1 and 2 map to tag labels. Any other version yields null, which
        // TextUtils.isEmpty treats as empty, so the tag is hidden.
        val tag = when (rp.version) {
            1 -> "热门"
            2 -> "精品"
            else -> null
        }
        if (TextUtils.isEmpty(tag)) {
            holder.setVisible(R.id.tvTag, false)
        } else {
            holder.setVisible(R.id.tvTag, true)
            holder.setText(R.id.tvTag, tag)
        }

        // A new listener is made on each bind. It holds the holder rather than the item, so the
        // item is looked up again at click time.
        holder.itemView.setOnClickListener(RecommendClickListener(this, holder))
    }
}
