/*
 * Builds the product list adapter from the shared diff callback, the item layout and
 * ProductItemBinder. It then sets the caller's row-tap callback as the adapter's click listener.
 */
package associate.product

import android.view.View
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter
import com.hikvision.data.bean.RelationProductBean
import com.hikvision.ugc.R

object ProductAdapterFactory {

    /**
     * One diff callback shared by every adapter made here, combining the equals check and the
     * hash-code check.
     */
    private val productAdapterDiff = DiffItemCallback(ProductContentEqualityCheck, ProductHashCodeCheck)
    // 创建适配器
    fun createProductAdapter(itemClick: Function2<View, Int, Unit>): SimpleListAdapter<RelationProductBean> {
        return SimpleListAdapter(productAdapterDiff, R.layout.ugc_item_choose_associate, ProductItemBinder).apply {
            clickListener = itemClick
        }
    }
}
