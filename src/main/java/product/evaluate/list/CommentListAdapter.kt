/*
 * Binds each product comment to a list row: avatar, nickname, creation date, the trimmed message
 * or a fallback text, star rating, and a nested grid of the comment's images. The nested
 * RecyclerView is set up only on the first bind of each row view. When grid is true it gets four
 * columns with wide side spacing, and otherwise three columns with top spacing. Recycled rows keep
 * that setup and only receive new image data. Image taps go through PictureClickListener, which
 * reads the row's current position from the holder.
 */
package product.evaluate.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.screen.DensityUtils
import com.hikvision.product.R
import com.hikvision.product.bean.ProductCommentListBean.CommentBean
import product.detail.adapter.EvaluateListItemAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommentListAdapter(context: Context, grid: Boolean) : BaseRecyclerAdapter<CommentBean>(R.layout.item_evaluate_list, context) {
    private val grid: Boolean = grid
    val density = DensityUtils.dpToPx(1)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    override fun convert(holder: ViewHolder?, bean: CommentBean?) {
        val recyclerView = holder!!.itemView.findViewById<RecyclerView>(R.id.rvEvaluateItem)
        // This check stops decorations from piling up each time a recycled row is bound again.
        if (recyclerView.adapter == null) {
            if (grid) {
                recyclerView.setPadding((12.5 * density).toInt(), 0, (12.5 * density).toInt(), 0)
                recyclerView.layoutManager = GridLayoutManager(mContext, 4)
                recyclerView.addItemDecoration(WideGridSpacingDecoration(this))
            } else {
                recyclerView.setPadding((13.5 * density).toInt(), 0, (13.5 * density).toInt(), 0)
                recyclerView.layoutManager = GridLayoutManager(mContext, 3)
                recyclerView.addItemDecoration(GridSpacingDecoration(this))
            }
            recyclerView.adapter = EvaluateListItemAdapter(mContext, grid, PictureClickListener(this, holder))
        }
        val adapter = recyclerView.adapter as EvaluateListItemAdapter
        adapter.setData(bean!!.imageList)
        // Rows without images hide the grid so that no empty gap is left.
        recyclerView.visibility = if (adapter.itemCount <= 0) View.GONE else View.VISIBLE
        val request = ImageLoaderManager.getInstance().loadUrl(bean.userImage)
        request.setPlaceholderResId(R.drawable.portrait_loading)
        request.into(holder.itemView.findViewById(R.id.ivHeader))
        holder.setText(R.id.tvName, bean.nickName)
        // gmtCreate is taken as epoch milliseconds and shown as yyyy-MM-dd.
        holder.setText(R.id.tvDate, dateFormat.format(Date(bean.gmtCreate)))
        val message = bean.message!!
        if (TextUtils.isEmpty(message.trim())) {
            holder.setText(R.id.tvMessage, "此用户没有填写评价。")
        } else {
            holder.setText(R.id.tvMessage, message.trim())
        }
        val ratingBar = holder.itemView.findViewById<RatingBar>(R.id.ratingBar)
        // commentNum is used directly as the star count, e.g. 4 fills four stars.
        ratingBar.rating = bean.commentNum.toFloat()
    }
}
