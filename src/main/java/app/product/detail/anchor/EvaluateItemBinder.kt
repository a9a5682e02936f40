package app.product.detail.anchor

import android.text.TextUtils
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.recycler.adapter.ItemViewHolder
import product.detail.adapter.EvaluateListItemAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.ProductCommentListBean.CommentBean
import com.hikvision.product.detail.view.AnchorEvaluate
import java.util.Date

/**
 * 商品评价列表Item数据绑定
 */
class EvaluateItemBinder(val provider: EvaluateAdapterProvider) :
    (
    ItemViewHolder<CommentBean>,
    CommentBean
) -> Unit {

    override fun invoke(holder: ItemViewHolder<CommentBean>, bean: CommentBean) {
        bindItem(holder, bean)
    }

    private fun bindItem(holder: ItemViewHolder<CommentBean>, bean: CommentBean) {
        holder.findView<RecyclerView>(R.id.rvEvaluateItem)!!.apply {
            // The nested list is only set up when it has no adapter, so a recycled holder keeps
            // its padding, layout and decoration.
            var adapter = adapter
            if (adapter == null) {
                setPadding((provider.evaluate.spacing
                        * 12.5).toInt(), 0, (provider.evaluate.spacing
                        * 12.5).toInt(), 0)
                layoutManager = GridLayoutManager(provider.evaluate.context, 4)
                // Adding the decoration only in this branch stops it stacking up on each rebind.
                addItemDecoration(EvaluateItemDecoration(this@EvaluateItemBinder))
            }
            // The click listener is made for each bound bean, so a recycled holder opens the
            // pictures of the comment it currently shows.
            adapter = EvaluateListItemAdapter(provider.evaluate.context, true, CommentPictureClickListener(bean))
            this.adapter = adapter
            adapter as EvaluateListItemAdapter
            adapter.setData(bean.imageList)
            // The picture grid is hidden when the comment has no images.
            visibility = if (adapter.getDataCount() <= 0) View.GONE else View.VISIBLE
        }
        ImageLoaderManager.getInstance().loadUrl(bean.userImage).run {
            placeholderResId = R.drawable.portrait_loading
            into(holder.findView(R.id.ivHeader))
        }
        (holder.findView<TextView>(R.id.tvName))?.run {
            text = bean.nickName
        }
        holder.findView<TextView>(R.id.tvDate)?.run {
            text = provider.evaluate.dateFormat.format(Date(bean.gmtCreate))
        }
        // A null, blank or whitespace-only message shows the fallback text.
        if (TextUtils.isEmpty(bean.message?.trim())) {
            holder.findView<TextView>(R.id.tvMessage)?.run {
                text = "此用户没有填写评价。"
            }
        } else {
            holder.findView<TextView>(R.id.tvMessage)?.run {
                text = bean.message!!.trim()
            }
        }
        holder.findView<RatingBar>(R.id.ratingBar)?.run {
            // The comment count field drives the star rating.
            rating = bean.commentNum.toFloat()
        }
    }

}
