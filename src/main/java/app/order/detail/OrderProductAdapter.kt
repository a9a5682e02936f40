/*
 * Shows a possibly null list of order products in a RecyclerView: a shared factory inflates one
 * data-bound item view per row, and each row is bound to the product at its position.
 */
package app.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding
import com.hikvision.b2b.order.bean.OrderProductBean

class OrderProductAdapter(private val products: List<OrderProductBean>?) : RecyclerView.Adapter<OrderProductAdapter.ProductViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so while the list is null onBindViewHolder is never called
        // and the !! there is not reached.
        return products?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.factory.create(parent)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products!![position])
    }

    class ProductViewHolder private constructor(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            val factory = ProductViewHolderFactory()
        }

        fun bind(p: OrderProductBean) {
            binding.setProduct(p)
            // Applying the binding now, not at the next frame, keeps a recycled row from briefly
            // showing its previous product.
            binding.executePendingBindings()
        }

        class ProductViewHolderFactory {

            fun create(parent: ViewGroup): ProductViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because the RecyclerView adds the row to the parent
                // itself.
                val binding = ProductItemBinding.inflate(layoutInflater, parent, false)
                return ProductViewHolder(binding)
            }
        }
    }
}
