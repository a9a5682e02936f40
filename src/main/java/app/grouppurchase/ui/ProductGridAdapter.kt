/*
 * Supplies product cells to a RecyclerView from a fixed list, each inflated from one data-binding
 * layout with the product set on its product variable. When showIsLimit is true, only the first
 * maxCount products are shown.
 */
package app.grouppurchase.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BR
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo

class ProductGridAdapter(private val data: List<GroupPurchaseProductVo>, private val showIsLimit: Boolean) :
        RecyclerView.Adapter<ProductGridAdapter.ProductViewHolder>() {
    private val maxCount = 4
    class ProductViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    open override fun getItemCount(): Int {
        var itemCount: Int
        if (showIsLimit) {
            // With the limit on, 6 products give 4 cells and 3 give 3; with it off, all are shown.
            itemCount = if (data.size <= maxCount) {
                data.size
            } else {
                maxCount
            }
        } else {
            itemCount = data.size
        }
        return itemCount
    }

    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                R.layout.group_purchase_product_item, parent, false)
        return ProductGridAdapter.ProductViewHolder(binding)
    }

    open override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.binding.setVariable(BR.product, data[position])
        // Applies the binding at once rather than on the next frame, so a rebound view shows the
        // new product before it is laid out.
        holder.binding.executePendingBindings()
    }
}
