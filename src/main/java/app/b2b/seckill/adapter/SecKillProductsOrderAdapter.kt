/*
 * Displays seckill confirm items through ListAdapter and SecKillItemsDiffCallback. It also holds
 * one selection flag that is passed to every row's bind call.
 */
package app.b2b.seckill.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean

class SecKillProductsOrderAdapter : ListAdapter<SecKillConfirmBean.DataBean.ItemsBean, SecKillItemViewHolder>(
    diffCallback
) {

    /**
     * Only showSelection changes this, and only to true, so selection mode stays on for the life
     * of the adapter instance.
     */
    private var selectable: Boolean = false

    fun showSelection() {
        selectable = true

        // The flag is not part of the items, so list diffing cannot detect it; every row is
        // rebound to apply it.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SecKillItemViewHolder, position: Int) {
        holder.bind(getItem(position), selectable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecKillItemViewHolder {
        return SecKillItemViewHolder(
            parent
        )
    }

    companion object {
        private val diffCallback = SecKillItemsDiffCallback()
    }
}
