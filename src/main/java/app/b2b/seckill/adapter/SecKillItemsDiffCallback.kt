/*
 * Matches rows by id and compares contents with equals, so DiffUtil rebinds a row in place when
 * its fields change but its id stays the same.
 */
package app.b2b.seckill.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean

class SecKillItemsDiffCallback : DiffUtil.ItemCallback<SecKillConfirmBean.DataBean.ItemsBean>() {
    override fun areItemsTheSame(oldItem: SecKillConfirmBean.DataBean.ItemsBean, newItem: SecKillConfirmBean.DataBean.ItemsBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SecKillConfirmBean.DataBean.ItemsBean, newItem: SecKillConfirmBean.DataBean.ItemsBean): Boolean {
        return oldItem == newItem
    }
}
