/*
 * Shows a fixed list of products through data binding, passing each product to the inflated
 * layout's product variable so the layout renders it.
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

class SimpleImageAdapter(private val items: List<GroupPurchaseProductVo>) :
    RecyclerView.Adapter<SimpleImageAdapter.SimpleImageViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SimpleImageViewHolder, position: Int) {
        holder.binding.setVariable(BR.product, items[position])
        // Flushing the bindings now applies the new product before the row is drawn, so a recycled
        // row does not briefly show the previous product.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleImageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.group_purchase_item_simple_image,
            parent, false
        )
        return SimpleImageViewHolder(binding)
    }

    class SimpleImageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
