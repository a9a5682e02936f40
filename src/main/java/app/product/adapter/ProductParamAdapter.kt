/*
 * Renders product parameters as one flat list that mixes section titles (type 0, parent layout)
 * and name/value rows (type 1, child layout). The base adapter gets layout 0, and the real layouts
 * are registered per type in init.
 */
package app.product.adapter

import android.content.Context
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseMultiTypeAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.ProductParamBean

class ProductParamAdapter(context: Context) :
    BaseMultiTypeAdapter<ProductParamBean>(0, context) {


    init {
        addItemType(0, R.layout.item_product_param_parent)
        addItemType(1, R.layout.item_product_param_child)
    }

    override fun convert(holder: ViewHolder?, item: ProductParamBean?) {
        // A null item or any other type falls to the empty branch and binds nothing.
        when (item?.itemType) {
            0 -> {
                //title
                holder?.setText(R.id.tvText, item.title)
            }
            1 -> {
                //item
                holder?.setText(R.id.tvName, item.name)
                holder?.setText(R.id.tvValue, item.value)
            }
            else -> {}
        }
    }
}
