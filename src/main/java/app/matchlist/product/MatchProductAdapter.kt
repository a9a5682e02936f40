/*
 * Binds distribution-order product rows in a RecyclerView: bindData fills the name, model, image,
 * quantity stepper, type tag and selection icon for one MatchProductBean. Every clickable view and
 * the row itself carry the adapter position in their tag, and one shared onClick reads that tag
 * and forwards it to the item click listener. Quantity changes from the stepper reach the adapter
 * through its OnAmountChangeListener and go on to the optional AmountChangeListener. Both
 * listeners are optional; nothing is forwarded until they are set.
 */
package app.matchlist.product

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.recycler.listener.OnItemClickListener
import app.ui.view.setVisibility
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.hikvision.matchlist.R
import com.hikvision.matchlist.bean.MatchProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * <p>描述: 配货单商品adapter </p>
 */
class MatchProductAdapter(private val context: Context?, layoutId: Int) : BaseRecyclerAdapter<MatchProductBean>(layoutId, context), View.OnClickListener, AmountAddSubtractView.OnAmountChangeListener {

    /**
     * Receives row, select-icon and modify-rate clicks; when null, clicks are still tracked but
     * not forwarded.
     */
    private var clickListener: OnItemClickListener? = null
    private var amountListener: AmountChangeListener? = null
    /**
     * Not read inside this adapter; callers may set it for their own use.
     */
    var selectable: Boolean = false

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    /**
     * Callback for quantity changes, handed the stepper view so the receiver can read the row
     * position from its tag.
     */
    interface AmountChangeListener {
        fun onAmountChanged(position: Int, amountAddSubtractView: AmountAddSubtractView)
    }

    fun setAmountListener(amountChangeListener: AmountChangeListener) {
        this.amountListener = amountChangeListener
    }

    /**
     * A null item leaves the holder untouched, so a recycled row keeps its previous content.
     */
    override fun bindData(holder: ViewHolder, trainNumberDepart: MatchProductBean?) {
        if (trainNumberDepart == null) {
            return
        }

        val ivSelect = holder.findView<ImageView>(R.id.imgSelect)
        holder.setText(R.id.tvDiscountPrice, String.format("", trainNumberDepart!!.ratePrice))
        holder.setText(R.id.tvOldPrice, "" + String.format("", trainNumberDepart.price))
        holder.setText(R.id.tvRate, String.format("", trainNumberDepart.rate))
        val productName : String? = trainNumberDepart!!.productName
        // A missing name hides the name view; otherwise it is shown in dark gray, which must be
        // reset because a recycled row may have been painted lighter gray below.
        if(productName.isNullOrEmpty()){
            holder.setVisible(R.id.tvName,false)
        }else{
            holder.setInvisible(R.id.tvName,true)
            holder.setTextColor2(R.id.tvName,ContextCompat.getColor(context!!, R.color.gray_333333))
            holder.setText(R.id.tvName, trainNumberDepart!!.productName)
        }
        val productModel : String? = trainNumberDepart!!.productModel
        // A missing model hides the specs view, so stale text from a recycled row does not show.
        if (productModel.isNullOrEmpty()){
            holder.setInvisible(R.id.tvSpecs,false)
        }else{
            holder.setInvisible(R.id.tvSpecs,true)
            holder.setText(R.id.tvSpecs, trainNumberDepart!!.productModel)
        }
        val imgProduct = holder.findView<ImageView>(R.id.imgProduct)
        val loaderManager = ImageLoaderManager.getInstance()
        // The placeholder shows while the URL loads.
        val request = loaderManager.loadUrl(trainNumberDepart!!.productImage)
        request.setPlaceholderResId(R.drawable.product_seat)
        request.into(imgProduct)
        val amountAddSubtractView = holder.findView<AmountAddSubtractView>(R.id.amountAddSubtract)
        // The stepper is capped at 99 before the stored quantity is applied.
        amountAddSubtractView.withMaxAmount(99)
        amountAddSubtractView?.setAmount(trainNumberDepart.quantity)
        // The position tag lets the quantity callback identify the row.
        amountAddSubtractView?.setTag(holder.position)
        // The adapter is the listener for every row's stepper and forwards through
        // onAmountChanged.
        amountAddSubtractView?.setAmountChangeListener(this, true)

        val tvModifyRate : TextView = holder.findView<TextView>(R.id.tvModifyRate)
        val tvProductTag: TextView = holder.findView<TextView>(R.id.tvProductTag)
        val tvPriceRefer: TextView = holder.findView<TextView>(R.id.tvPriceRefer)
        // A null b2bType hides the tag completely; any other value is shown as the tag text.
        if (trainNumberDepart.b2bType != null) {
            setVisibility(tvProductTag, View.VISIBLE)
            //set tag TypeView
            tvProductTag.text = trainNumberDepart.b2bType
            // An empty type uses the red background and hides the price reference; any other type
            // uses orange and shows it.
            if ("" == trainNumberDepart.b2bType) {
                tvProductTag.setBackgroundResource(R.drawable.shape_f02c38_corner_2)
                setVisibility(tvPriceRefer, View.INVISIBLE)
            } else {
                tvProductTag.setBackgroundResource(R.drawable.shape_ff7b0c_corner_2)
                setVisibility(tvPriceRefer, View.VISIBLE)
                // With boundStatus 1 the name is replaced by fixed placeholder text in lighter
                // gray, even if a real product name was bound above.
                if (1 == trainNumberDepart.boundStatus) {
                    holder.setInvisible(R.id.tvName, true)
                    holder.setText(R.id.tvName, "暂无关联商品名")
                    holder.setTextColor2(R.id.tvName, ContextCompat.getColor(context!!, R.color.gray_666666))
                }
            }
        } else {
            setVisibility(tvProductTag, View.GONE)
        }
        // The check icon mirrors the item's select flag on every bind, so recycled rows never keep
        // a stale state.
        if (trainNumberDepart.select) {
            ivSelect.setImageResource(R.drawable.img_check)
        } else {
            ivSelect.setImageResource(R.drawable.img_uncheck)
        }
        // All three clickable views carry the same position and share the adapter's onClick, so
        // the listener tells them apart by the view it receives.
        tvModifyRate.setTag(holder.position)
        ivSelect.setTag(holder.position)
        tvModifyRate.setOnClickListener(this)
        ivSelect.setOnClickListener(this)
        holder.itemView.tag = holder.position
        holder.itemView.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The tag must be an Int set in bindData; any view without one would make this cast throw.
        val position = v.tag as Int
        if (clickListener != null) {
            clickListener!!.onItemClick(v, position as Int)
        }
        // The click is reported to Sensors Data analytics whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Redraws one row through notifyItemChanged, which calls bindData again for that position.
     */
    override fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Forwards only when a listener is set; the stepper view is passed along with its position tag
     * from bindData.
     */
    override fun onAmountChanged(view: AmountAddSubtractView, amount: Int) {
        if (amountListener != null) {
            amountListener!!.onAmountChanged(amount, view)
        }
    }
}
