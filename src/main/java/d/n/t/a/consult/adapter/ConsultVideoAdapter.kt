/*
 * Binds video list items into a HikConsultJzvdStd player view with a title, comment and read
 * counts and a thumbnail, and forwards row taps to the OnItemClickListener passed in. Each bind
 * prepares the player with the item's URL and title and records the adapter position in the row's
 * tag. onClick then passes that tag on as the clicked position.
 */
package d.n.t.a.consult.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hikvision.aop.R
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.widget.HikConsultJzvdStd
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.recycler.listener.OnItemClickListener
import app.util3.TextFormatter

/**
 * 视频列表
 */
class ConsultVideoAdapter(layoutId: Int, context: Context?,
                          private var itemClickListener: OnItemClickListener) :
    BaseRecyclerAdapter<ConsultListItemBean>(layoutId, context), View.OnClickListener {
    override fun convert(holder: ViewHolder, bean: ConsultListItemBean?) {
        val std = holder.getView<HikConsultJzvdStd>(R.id.videoView)
        holder.setText(R.id.item_title, bean!!.title)
        holder.setText(R.id.tv_comment_count, "${TextFormatter.toShortCount(bean.commentsQuantity)}跟帖")
        holder.setText(R.id.tv_read_count, "${TextFormatter.toShortCount(bean.browseQuantity)}浏览")

        // setUp runs on every bind, so a recycled player is given the new row's video before the
        // thumbnail is loaded into it.
        std.setUp(bean.videoUrl, bean.title, 0)
        val requestOptions = RequestOptions().error(R.drawable.img_default_play_bg)
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(bean.picUrl)
            .into(std.thumbImageView)

        val itemView = holder.itemView
        holder.itemView?.tag = holder.adapterPosition
        itemView?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        val clickPosition = v?.tag as Int
        itemClickListener.onItemClick(v, clickPosition)
    }
}
