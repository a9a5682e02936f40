/*
 * Binds poster list items to rows with a title, short-form comment and read counts and a cover
 * image, and opens the poster detail screen for the tapped row. Each bind hides the share overlay,
 * stores the row position in the item view's tag and makes the adapter the click listener. onClick
 * turns that position into the bean id, which is sent under the extra key id.
 */
package d.n.t.a.consult.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hikvision.aop.R
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.util3.TextFormatter

/**
 * 资讯-海报Adapter
 */
class ConsultPosterAdapter(layoutId: Int, context: Context?) : BaseRecyclerAdapter<ConsultListItemBean>(layoutId, context), View.OnClickListener {
    override fun convert(holder: ViewHolder?, bean: ConsultListItemBean?) {
        val shareView = holder?.getView<FrameLayout>(R.id.flShare)
        // The share frame in the item layout is hidden for every row in this list.
        shareView?.visibility = View.GONE
        holder?.setText(R.id.tv_poster_title, bean!!.title)

        holder?.setText(R.id.tv_comment_count, "${TextFormatter.toShortCount(bean!!.commentsQuantity)}跟帖")

        holder?.setText(R.id.tv_read_count, "${TextFormatter.toShortCount(bean!!.browseQuantity)}浏览")

        val requestOptions = RequestOptions().error(R.drawable.product_seat)
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(bean!!.picUrl).into(holder!!.getView<ImageView>(R.id.iv_poster_pic))

        val itemView = holder.itemView
        // The position tag lets the single click handler look up the bean in mData.
        itemView?.tag = holder.adapterPosition
        itemView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A missing or non-Int tag throws; the position indexes mData directly and is not
        // range-checked.
        val position = v?.tag as Int
        val intent = Intent(v.context, ConsultPosterDetailActivity::class.java)
        intent.putExtra("id", mData[position].id)
        // Unlike the article adapter, this one leaves the current screen open after the poster
        // detail screen starts.
        v.context.startActivity(intent)
    }
}
