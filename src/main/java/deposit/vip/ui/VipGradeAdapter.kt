/*
 * Binds each DepositVip to a grade row: name, remark, amount and a status icon chosen by its
 * selected flag. Row taps go through GradeClickListener to the fragment. The info icon opens the
 * tier's rules through VipRuleClickListener, which uses the context exposed here.
 */
package deposit.vip.ui

import android.content.Context
import android.widget.ImageView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.aop.R
import com.hikvision.security.support.bean.DepositVip

class VipGradeAdapter(context: Context, val callback: OnItemClickListener?) :
    BaseRecyclerAdapter<DepositVip>(R.layout.item_deposit_vip_grade, context) {

    // The base adapter keeps its context protected; the rule dialog needs it
    fun context(): Context = mContext

    override fun bind(holder: ViewHolder?, data: DepositVip?) {
        // Requires both holder and data to be non-null; the !! throws otherwise.
        holder!!.setText(R.id.tvName, data!!.name)
        holder.setText(R.id.tvDesc, data.remark)
        // Always two decimals, so 9.5 shows as "9.50", with the separator set by the default
        // locale.
        holder.setText(R.id.tvAmount, String.format("%.2f", data.amount))
        if (data.selected) {
            holder.setImageResource(R.id.ivStatus, R.drawable.ic_status_selected)
        } else {
            holder.setImageResource(R.id.ivStatus, R.drawable.ic_status_unselect)
        }
        // Listeners are recreated on every bind, so a reused holder always points at its current
        // data and position.
        holder.itemView.setOnClickListener(GradeClickListener(this,holder))
        val tvInfo = holder.findView<ImageView>(R.id.ivVipInfo)
        tvInfo.setOnClickListener(VipRuleClickListener(this,data))
    }

}
