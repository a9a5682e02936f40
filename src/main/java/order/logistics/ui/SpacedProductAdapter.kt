/*
 * Lays out product thumbnails in a RecyclerView built entirely in code, with an optional blank
 * Space as the last item. View type 0 is a square ImageView and type 1 the trailing Space;
 * getItemCount and getItemViewType agree on when that extra item exists, and onBindViewHolder only
 * loads images for positions inside the product list.
 */
package order.logistics.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.ui.layout.toAbsoluteUrl
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.LogisticProductBean

class SpacedProductAdapter(
    private val itemPx: Int,
    private val spaceWidth: Int,
    private val products: List<LogisticProductBean>,
) : RecyclerView.Adapter<SpacedProductAdapter.SpacedViewHolder>() {

    // With a positive spaceWidth, a trailing Space item follows the product images.
    override fun getItemCount(): Int {
        // Example: 3 products with spaceWidth 16 give 4 items; with spaceWidth 0 they give 3.
        return if (spaceWidth > 0) {
            products.size + 1
        } else {
            products.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index one past the last product becomes type 1, and only when the extra item
        // was counted; with 3 products and spaceWidth 16, position 3 is the Space.
        return if (position == products.size && spaceWidth > 0) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacedViewHolder {
        return SpacedViewHolder.createViewHolder(parent, viewType, itemPx, spaceWidth)
    }

    override fun onBindViewHolder(holder: SpacedViewHolder, position: Int) {
        // The trailing Space position has no bean, so it is skipped.
        if (position < products.size) {
            holder.bind(products[position])
        }
    }

    class SpacedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(bean: LogisticProductBean?) {
            // The ImageView check keeps a Space holder from being handed to the image loader.
            if (bean != null && itemView is ImageView) {
                ImageLoaderManager.getInstance().loadUrl(bean.productPic.toAbsoluteUrl())
                    .setPlaceholderResId(R.drawable.image_placeholder_187x138)
                    .into(itemView)
            }
        }

        companion object {
            fun createViewHolder(
                parent: ViewGroup,
                viewType: Int,
                itemPx: Int,
                spaceWidth: Int,
            ): SpacedViewHolder {
                return if (viewType == 0) {
                    val imageView = ImageView(parent.context)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Thumbnails scale with itemPx: with itemPx 3, each is 210 by 210 pixels with
                    // a 12-pixel gap after it.
                    val layoutParams = RecyclerView.LayoutParams(70 * itemPx, 70 * itemPx)
                    layoutParams.marginEnd = 4 * itemPx
                    imageView.layoutParams = layoutParams
                    SpacedViewHolder(imageView)
                } else {
                    // Zero height, so the Space only adds spaceWidth of horizontal room at the
                    // end.
                    val layoutParams = RecyclerView.LayoutParams(spaceWidth, 0)
                    val spaceView = Space(parent.context)
                    spaceView.layoutParams = layoutParams
                    SpacedViewHolder(spaceView)
                }
            }
        }
    }
}
