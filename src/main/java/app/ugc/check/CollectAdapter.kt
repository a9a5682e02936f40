package app.ugc.check

import android.content.Context
import android.view.View
import android.widget.TextView
import app.image.ImageLoaderManager
import app.datetime.TimeFormatter
import app.ui.view.updateVisibility
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CheckBean

class CollectAdapter(context: Context) : BaseRecyclerAdapter<CheckBean>(R.layout.ugc_item_collet, context) {

    /**
     * Items are recycled, so every view is set on each bind, including GONE and unselected states.
     */
    override fun convert(holder: ViewHolder?, bean: CheckBean?) {

        holder?.let {
            ImageLoaderManager.getInstance().loadUrl(bean?.creatorAvatar).apply {
                setPlaceholderResId(R.drawable.product_placeholder_148x148)
                into(holder.getView(R.id.rivHeader))
            }

            // With no attachments an empty URL is loaded, which leaves the placeholder showing.
            val imgUrl =
                    if (bean?.attachs.isNullOrEmpty()) ""
                    else bean?.attachs?.get(0)?.thumbnailUrl

            ImageLoaderManager.getInstance().loadUrl(imgUrl).apply {
                setPlaceholderResId(R.drawable.product_placeholder_148x148)
                into(holder.getView(R.id.ivPic))
            }

            (holder.getView(R.id.tvName) as TextView?)?.text = bean?.creatorName
            (holder.getView(R.id.tvContent) as TextView?)?.text = bean?.content
            (holder.getView(R.id.tvTime) as TextView?)?.text =
                    TimeFormatter.formatRelativeTime(bean?.createTime ?: 0L)
            bindItemClick(holder, R.id.clRoot)
            // A null bean or null checking hides the selector.
            if(bean?.checking?:false){
                holder.getView<View>(R.id.ivSelect)?.updateVisibility(View.VISIBLE)
            }else{
                holder.getView<View>(R.id.ivSelect)?.updateVisibility(View.GONE)
            }
            // Null checked shows as unselected.
            holder.getView<View>(R.id.ivSelect)?.isSelected = bean?.checked ?: false
        }
    }
}
