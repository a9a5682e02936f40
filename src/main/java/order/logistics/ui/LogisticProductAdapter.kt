/*
 * Shows a list of logistics products in a RecyclerView, one inflated row per LogisticProductBean.
 * The adapter only sizes and dispatches: onCreateViewHolder builds rows through the holder's
 * companion factory, and onBindViewHolder hands the bean at each position to
 * ProductViewHolder.bind, which fills the name, model, quantity and image views.
 */
package order.logistics.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.ui.layout.toAbsoluteUrl
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.LogisticProductBean

class LogisticProductAdapter(private val products: List<LogisticProductBean>) :
    RecyclerView.Adapter<LogisticProductAdapter.ProductViewHolder>() {

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.createViewHolder(parent)
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so bind can run again on recycled rows without
         * repeated lookups; the ids must exist in the inflated item layout, or assigning a missing
         * view to these non-null fields fails when the holder is built.
         */
        private val nameView: TextView = itemView.findViewById(R.id.tvProductName)
        private val imageView: ImageView = itemView.findViewById(R.id.ivProduct)
        private val specsView: TextView = itemView.findViewById(R.id.tvProductSpecs)
        private val numView: TextView = itemView.findViewById(R.id.tvProductNum)

        @SuppressLint("SetTextI18n")
        fun bind(item: LogisticProductBean) {
            nameView.text = item.productName
            specsView.text = item.productModel
            // The quantity is shown after a fixed label prefix, which is why the lint warning on
            // concatenated text is suppressed above.
            numView.text = "数量：${item.productNum}"
            // The picture path is turned into an absolute URL before loading, and the placeholder
            // drawable fills the view until the image arrives.
            ImageLoaderManager.getInstance().loadUrl(item.productPic.toAbsoluteUrl())
                .setPlaceholderResId(R.drawable.image_placeholder_187x138)
                .into(imageView)
        }

        companion object {
            fun createViewHolder(parent: ViewGroup): ProductViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches rows itself, but parent is
                // still passed so the layout's params are resolved against it.
                val viewGroup = inflater.inflate(R.layout.b2b_traces_logistics_product_item, parent, false)
                return ProductViewHolder(viewGroup)
            }
        }
    }
}
