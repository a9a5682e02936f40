/*
 * Binds article list items to rows that show a title, short-form comment and browse counts and a
 * cover image, and opens the article detail screen when a row is tapped. convert stores each row's
 * adapter position in its view tag and registers the adapter itself as the click listener. onClick
 * reads that tag back, picks the bean from mData and sends its id to the detail screen.
 */
package d.n.t.a.consult.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hikvision.aop.R
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.util3.TextFormatter

/**
 * 资讯-图文Adapter
 */
class ConsultArticleAdapter(layoutId: Int, context: Context?) :
    BaseRecyclerAdapter<ConsultListItemBean>(layoutId, context),
    View.OnClickListener {
    override fun convert(holder: ViewHolder?, bean: ConsultListItemBean?) {
        holder?.setText(R.id.tv_article_title, bean!!.title)

        holder?.setText(R.id.tv_comment_count, "${TextFormatter.toShortCount(bean!!.commentsQuantity)}跟帖")

        holder?.setText(R.id.tv_browse_count, "${TextFormatter.toShortCount(bean!!.browseQuantity)}浏览")

        val requestOptions = RequestOptions().error(R.drawable.product_seat)
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(bean!!.picUrl).into(holder!!.getView<ImageView>(R.id.iv_article_pic))

        val itemView = holder.itemView
        itemView?.tag = holder.adapterPosition
        itemView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val position = v?.tag as Int
        val intent = Intent(v.context, ConsultArticleDetailsActivity::class.java)
        intent.putExtra("id", mData[position].id)
        v.context.startActivity(intent)
        // When the tap comes from inside an article detail screen, that screen is finished after
        // the new one starts. Opening a related article therefore replaces the current page
        // instead of stacking another one on top.
        if(v.context is ConsultArticleDetailsActivity) {
            (v.context as ConsultArticleDetailsActivity).finish()
        }
    }
}
