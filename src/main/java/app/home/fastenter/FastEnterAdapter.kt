/*
 * RecyclerView adapter for service shortcut items: FastEnterViewHolder draws each row, and tapping
 * a row passes its item to itemClick. The item count and binding read items, not the list that
 * ListAdapter holds.
 */
package app.home.fastenter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsabex.base.ui.widget.ServiceWidget

class FastEnterAdapter(
    val itemClick: (ServiceWidget.ServiceItem) -> Unit,
    private var items: List<ServiceWidget.ServiceItem>
) : ListAdapter<String, FastEnterViewHolder>(diffCallback) {

    private companion object {
        private val diffCallback = ServiceDiffCallback()
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<ServiceWidget.ServiceItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FastEnterViewHolder(parent)

    override fun onBindViewHolder(holder: FastEnterViewHolder, position: Int) {
        val item = this.items[position]
        // A new listener is made on every bind, so a recycled holder reports the item now at this
        // position.
        holder.itemView.setOnClickListener(FastEnterClickListener(item, this, position))
        holder.bind(item)
    }

}
