/*
 * Binds selection-package beans into grid cells. Each cell gets a title, content, a price or a
 * no-price label, a Glide-loaded header image, an optional badge, and a click that opens package
 * detail. A null bean binds nothing, so a reused cell keeps its earlier contents.
 */
package app.selection.packages

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import app.tools.CommentCountFormatter
import com.bumptech.glide.Glide
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SelectionPackageBean
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.util3.MoneyFormatter

class PackageItemAdapter(context: Context) : BaseRecyclerAdapter<SelectionPackageBean>(R.layout.item_selection_package_grid, context) {
    override fun convert(holder: ViewHolder?, bean: SelectionPackageBean?) {
        if (bean != null) {
            holder!!.setText(R.id.tvTitle, bean.title)
            holder.setText(R.id.tvDesc, bean.content)
            // The comparison with 0.0 is exact: a price of 12.5 shows "¥ " plus MoneyFormatter's
            // two-decimal text, while exactly 0.0 shows the no-price label.
            if (bean.price != 0.0) {
                holder.setText(R.id.tvPrice, "¥ " + MoneyFormatter.formatTwoDecimals(bean.price))
            } else {
                holder.setText(R.id.tvPrice, "暂无价格")
            }
            Glide.with(context).applyDefaultRequestOptions(CommentCountFormatter.imageOptions()).load(bean.imageUrl)
                .into(holder.getView(R.id.imageViewHeader) as ImageView)
            // A new listener is created on every bind and captures this bean.
            holder.itemView.setOnClickListener(PackageItemClickListener(this, holder, bean))
            var ivTag = ""
            // Versions 1 and 2 choose one of two badge texts; any other value leaves ivTag empty,
            // which hides iv_sign.
            when (bean.version) {
                1 -> ivTag = "热门"
                2 -> ivTag = "精品"
            }
            if (TextUtils.isEmpty(ivTag)) {
                holder.setVisible(R.id.iv_sign, false)
            } else {
                holder.setVisible(R.id.iv_sign, true)
                holder.setText(R.id.iv_sign, ivTag)
            }
        }
    }
}
