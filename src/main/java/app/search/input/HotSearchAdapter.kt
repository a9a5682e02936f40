/*
 * Binds hot-search entries into ranked rows showing the title, the description, a 1-based rank
 * whose color marks the top three, and a hot badge. Taps go through this adapter's shared onClick,
 * which reports the row's title to onItemClickListener. The context field must be assigned before
 * the first bind, since convert reads it to resolve colors.
 */
package app.search.input

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.hikvision.aop.R
import com.hikvision.security.support.bean.HotSearchBean
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter

class HotSearchAdapter constructor() :
    BaseRecyclerAdapter<HotSearchBean>(0, null),
    View.OnClickListener {
    var onItemClickListener: ((announceId: String) -> Unit)? = null
    /**
     * This is lateinit, so if convert runs before it is assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun onClick(v: View) {
        // The tag is the item title set in convert.
        onItemClickListener?.invoke(v.tag as String)
    }

    override fun convert(holder: ViewHolder, item: HotSearchBean) {
        holder.setText(R.id.tvSpecial, item.title)
        holder.setText(R.id.tvDesc, item.describe)
        // For example, position 0 gets red, 1 orange and 2 yellow, while position 5 falls to else
        // and shows gray with the rank text "6".
        when (holder.position) {
            0 -> {
                holder.setTextColor(R.id.tvSort, ContextCompat.getColor(context, R.color.red_f02c38))
            }
            1 -> {
                holder.setTextColor(R.id.tvSort, ContextCompat.getColor(context, R.color.orange_FF6E08))
            }
            2 -> {
                holder.setTextColor(R.id.tvSort, ContextCompat.getColor(context, R.color.yellow_FFAF05))
            }
            else -> {
                holder.setTextColor(R.id.tvSort, ContextCompat.getColor(context, R.color.gray_666666))
            }
        }
        if (item.isHotFlag()) {
            holder.setVisibility(R.id.tvHot, true)
        } else {
            holder.setVisibility(R.id.tvHot, false)
        }
        holder.setText(R.id.tvSort, "${holder.position + 1}")
        holder.itemView.tag = item.title
        // One adapter instance listens for every row, and the tag tells the rows apart.
        holder.itemView.setOnClickListener(this)
    }
}
