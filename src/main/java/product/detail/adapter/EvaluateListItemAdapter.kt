package product.detail.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.ui.recycler.ViewHolder
import com.hikvision.product.R

/**
 * The pictures of one comment; a tap reports the picture's position. The grid flavour shows larger
 * cells (four a row) than the list flavour (three a row), set by the host's layout manager.
 */
class EvaluateListItemAdapter(
    context: Context,
    val grid: Boolean,
    private val clickListener: OnItemClickListener
) : BaseRecyclerAdapter<String>(R.layout.product_item_evaluate_picture, context) {

    override fun convert(holder: ViewHolder, url: String) {
        val picture = holder.itemView.findViewById<ImageView>(R.id.ivPicture)
        ImageLoaderManager.getInstance().loadUrl(url).into(picture)
        val position = holder.adapterPosition
        holder.itemView.setOnClickListener { v: View -> clickListener.onItemClick(v, position) }
    }
}
