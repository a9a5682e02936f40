/*
 * Binds CheckBean rows into the ugc_item_collet layout: avatar, first attachment thumbnail,
 * creator name, text, relative time and a select mark. Row clicks go to the single
 * OnItemClickListener given by setOnItemClickListener, with positions shifted past header rows.
 * attachTo puts the adapter on a RecyclerView and wires load-more.
 */
package app.ugc.check

import android.content.Context
import android.view.View
import android.widget.TextView
import app.image.ImageLoaderManager
import app.datetime.TimeFormatter
import app.ui.view.updateVisibility
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.ui.loadmore.adapter.OnLoadMoreListener
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CheckBean

class CollectAdapter(context: Context) : BaseRecyclerAdapter<CheckBean>(R.layout.ugc_item_collet, context) {

    /**
     * Stays null until set, so clicks made before then are dropped.
     */
    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    /**
     * Puts this adapter on the list; a host that is an OnLoadMoreListener also gets the load-more
     * calls.
     */
    fun attachTo(host: Any, recyclerView: RecyclerView) {
        recyclerView.adapter = this
        if (host is OnLoadMoreListener) {
            setOnLoadMoreListener(host)
        }
    }

    /**
     * A click on the row's view with this id goes to the item click listener with the data
     * position.
     */
    fun bindItemClick(holder: ViewHolder, viewId: Int) {
        holder.getView<View>(viewId)?.setOnClickListener {
            // Subtracting headerCount turns the adapter position into an index into the data list.
            // With one header, the first data row at adapter position 1 reports 0.
            clickListener?.onItemClick(it, holder.adapterPosition - headerCount)
        }
    }

    /**
     * All binding sits inside holder?.let, so a null holder binds nothing. A null bean still
     * binds, with null text and a zero time.
     */
    override fun convert(holder: ViewHolder?, bean: CheckBean?) {

        holder?.let {
            ImageLoaderManager.getInstance().loadUrl(bean?.creatorAvatar).apply {
                setPlaceholderResId(R.drawable.product_placeholder_148x148)
                into(holder.getView(R.id.rivHeader))
            }

            // Only the first attachment's thumbnail is shown. A null or empty attachment list
            // gives an empty string instead of indexing into the list.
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
            // The select mark is visible only while the bean's checking flag is true. A null bean
            // or a null flag hides it.
            if(bean?.checking?:false){
                holder.getView<View>(R.id.ivSelect)?.updateVisibility(View.VISIBLE)
            }else{
                holder.getView<View>(R.id.ivSelect)?.updateVisibility(View.GONE)
            }
            // The selected state follows checked whether or not the mark is visible.
            holder.getView<View>(R.id.ivSelect)?.isSelected = bean?.checked ?: false
        }
    }
}
