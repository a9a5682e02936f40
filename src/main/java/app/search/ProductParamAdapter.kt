/*
 * Renders filter label groups as rows of tappable value cells and keeps two selection flags per
 * value. surfaceSelected is what the cells show and clicks change, while selected is what the
 * getters read. backupSelection copies selected into surfaceSelected, restoreSelection copies
 * surfaceSelected back into selected, and clearSelection resets both, so callers move choices
 * between the two explicitly. saleValueId and buildAttrSummary then read selected from SALE and
 * ATTR labels.
 */
package app.search

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.recycler.adapter.BaseRecyclerAdapter
import app.screen.DensityUtils
import app.ui.recycler.ViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.ProductParamLabelBean

class ProductParamAdapter(
    context: Context,
    screenWidth: Int
) : BaseRecyclerAdapter<ProductParamLabelBean>(R.layout.b2b_item_select_param_on_slide, context),
    View.OnClickListener {

    /**
     * Each value cell is half the screen width wide and 50 dp tall. bindItem applies these sizes
     * to every cell.
     */
    private var itemWidth: Int = screenWidth / 2

    private var itemHeight: Int = DensityUtils.dpToPx(50)

    /**
     * Returns the id of the first selected value under any SALE label. It returns null when
     * nothing is selected or there is no data.
     */
    val saleValueId: String?
        get() {
            if (mData != null) {
                for (label in mData) {
                    if (label.flag == "SALE") {
                        for (value in label.values) {
                            if (value.selected) {
                                return value.id.toString()
                            }
                        }
                    }
                }
            }
            return null
        }

    fun backupSelection() {
        if (mData != null) {
            for (label in mData) {
                for (value in label.values) {
                    value.surfaceSelected = value.selected
                }
            }
        }
    }

    fun restoreSelection() {
        if (mData != null) {
            for (label in mData) {
                for (value in label.values) {
                    value.selected = value.surfaceSelected
                }
            }
        }
    }

    override fun onClick(v: View) {
        // The tag is written in bindItem as "row,index". For "2,1" only row 2 is touched: value 1
        // flips and every other value in that row is cleared, giving at most one shown choice per
        // row.
        val position = (v.tag as String).split(",").map { it.toInt() }

        for (i in mData.indices) {
            if (i == position[0]) {
                for (j in mData[i].values.indices) {
                    if (j == position[1]) {
                        mData[i].values[j].surfaceSelected = !mData[i].values[j].surfaceSelected
                    } else {
                        mData[i].values[j].surfaceSelected = false
                    }
                }
            }
        }
        // Redraws every row, because cell colours are built from surfaceSelected during binding.
        notifyDataSetChanged()
    }

    fun clearSelection() {
        if (mData != null) {
            for (label in mData) {
                for (value in label.values) {
                    value.selected = false
                    value.surfaceSelected = false
                }
            }
        }
    }

    /**
     * Joins the first selected value of each ATTR label into name:value pairs. For example,
     * "Color:Red,Size:L," loses its trailing comma to become "Color:Red,Size:L", and no selection
     * yields null.
     */
    fun buildAttrSummary(): String? {
        val stringBuilder = StringBuilder().apply {
            if (mData != null) {
                for (label in mData) {
                    if (label.flag == "ATTR") {
                        for (value in label.values) {
                            if (value.selected) {
                                this.append("${label.name}:${value.value},")
                                break
                            }
                        }
                    }
                }
            }
        }.toString()
        if (TextUtils.isEmpty(stringBuilder)) {
            return null
        }
        return stringBuilder.substring(0, stringBuilder.length - 1)
    }

    override fun bindItem(holder: ViewHolder?, bean: ProductParamLabelBean?) {
        val layout = holder?.getView<FlexboxLayout>(R.id.flexboxLayout)
        val name = holder?.getView<TextView>(R.id.tvTitle)
        val line = holder?.getView<View>(R.id.viewLine)
        // Cells are rebuilt from scratch on every bind, so a recycled row never keeps cells from
        // another label.
        layout?.removeAllViews()
        val position = holder?.position
        name?.text = bean?.name
        // The divider view is hidden, with its space kept, only on the last row.
        if (position != mData.size - 1) {
            line?.visibility = View.VISIBLE
        } else {
            line?.visibility = View.INVISIBLE
        }
        bean!!.values.indices.forEach {
            val tvParam = TextView(context)
            tvParam.width = itemWidth
            tvParam.height = itemHeight
            tvParam.text = bean.values[it].value
            tvParam.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvParam.gravity = Gravity.CENTER
            tvParam.maxLines = 2
            tvParam.ellipsize = TextUtils.TruncateAt.END
            layout?.addView(tvParam)
            // The tag records the row and value index for onClick to parse.
            tvParam.tag = "${position},$it"
            tvParam.setOnClickListener(this)
            // Highlighting follows surfaceSelected, not selected.
            if (bean.values[it].surfaceSelected) {
                tvParam.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_radius_f02c38_r)
                tvParam.setTextColor(ContextCompat.getColor(context, R.color.red_f02c38))
            } else {
                tvParam.background = ContextCompat.getDrawable(context, R.drawable.shape_f6f6f6_rect)
                tvParam.setTextColor(ContextCompat.getColor(context, R.color.gray_333333))
            }
        }
    }
}
