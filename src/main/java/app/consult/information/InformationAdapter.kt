/*
 * Binds each list entry to an article cell, choosing from the entry's type code whether the header
 * or the category label shows. It then fills in the title, the two formatted counts and the image.
 * Each cell is tagged with its position, so one shared click handler can pass the tapped index to
 * the listener given at construction.
 */
package app.consult.information

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.tools.CommentCountFormatter
import com.hikvision.aop.R
import com.hikvision.security.support.bean.IAvp
import com.hikvision.security.support.consult.bean.ArticleItemBean

class InformationAdapter(context: Context, listener: (Int) -> Unit) :
    BaseRecyclerAdapter<IAvp>(R.layout.item_article_cell, context),
    View.OnClickListener {
    val itemClickListener = listener

    override fun onClick(v: View) {
        // The tag is the position written in bindItem, so the listener receives the index of the
        // tapped cell.
        itemClickListener.invoke(v.tag as Int)
    }

    override fun bindItem(holder: ViewHolder?, item: IAvp) {
        // The holder must be non-null, because the !! throws on null before anything is bound.
        holder!!.let {
            val typeArticleTv = it.findView<TextView>(R.id.typeArticleTv)
            val articleImg = it.findView<ImageView>(R.id.articleImg)

            // Only codes 0 to 3 set these views; any other code leaves the label and header with
            // the visibility they already had.
            when (item.getAvpType()) {
                // Type 0 hides the header and shows the category label only for an ArticleItemBean
                // with a non-empty categoryName; INVISIBLE keeps the label's space in the layout.
                0 -> {
                    it.setVisible(R.id.articleHeaderViewFl, false)
                    if (item is ArticleItemBean) {
                        if (!TextUtils.isEmpty(item.categoryName)) {
                            typeArticleTv.visibility = View.VISIBLE
                            typeArticleTv.text = (item.categoryName)
                        } else {
                            typeArticleTv.visibility = View.INVISIBLE
                        }
                    } else {
                        typeArticleTv.visibility = View.INVISIBLE
                    }
                }

                // Types 1 and 2 show the header and use GONE, so the label takes no space; type 3
                // removes both.
                1 -> {
                    typeArticleTv.visibility = View.GONE
                    it.setVisible(R.id.articleHeaderViewFl, true)
                }

                2 -> {
                    typeArticleTv.visibility = View.GONE
                    it.setVisible(R.id.articleHeaderViewFl, true)
                }

                3 -> {
                    typeArticleTv.visibility = View.GONE
                    it.setVisible(R.id.articleHeaderViewFl, false)
                }
            }



            holder.setText(R.id.articleTitleTv, item.getAvpTitle())
            // Both counts go through CommentCountFormatter and get a fixed text suffix appended.
            holder.setText(R.id.articleCr, CommentCountFormatter.format(item.getAvpCommentNum())+"跟帖")
            holder.setText(R.id.articleR, CommentCountFormatter.format(item.getAvpBrowserNum())+"浏览")
            val imageRequest = ImageLoaderManager.getInstance().loadUrl(item.getAvpImageUrl())
            imageRequest.setPlaceholderResId(com.hikvision.aop.R.drawable.product_placeholder_148x148)
            imageRequest.into(articleImg)
            // The position is rewritten on every bind so that a reused cell reports its current
            // position; onClick reads it back.
            it.itemView.tag = it.position()
            it.itemView.setOnClickListener(this)
        }

    }
}
