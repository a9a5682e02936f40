/*
 * Renders each list emission from the view model. It toggles between the content block llRoot and
 * the placeholder llEmpty, then gives the list to the activity's adapter.
 */
package associate.product

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.ui.view.updateVisibility
import com.hikvision.data.bean.RelationProductBean
import com.hikvision.ugc.R
import com.hikvision.ugc.associate.AssociateActivity

class ProductListObserver(private val activity: AssociateActivity) :
    Observer<List<RelationProductBean>?> {
    override fun onChanged(list: List<RelationProductBean>?) {
        renderProducts(list)
    }
    // 商品选择数据列表展示
    private fun renderProducts(products: List<RelationProductBean>?) {
        // Null and empty count the same. For example, removing the last product emits an empty
        // list, which hides llRoot and shows llEmpty.
        if (products.isNullOrEmpty()) {
            activity.findViewById<LinearLayout>(R.id.llRoot).updateVisibility(View.GONE)
            activity.findViewById<LinearLayout>(R.id.llEmpty).updateVisibility(View.VISIBLE)
        } else {
            activity.findViewById<LinearLayout>(R.id.llRoot).updateVisibility(View.VISIBLE)
            activity.findViewById<LinearLayout>(R.id.llEmpty).updateVisibility(View.GONE)
        }
        // The list is diffed on submit, and notifyDataSetChanged then rebinds every row anyway.
        activity.adapter.submitList(products)
        activity.adapter.notifyDataSetChanged()
    }

}
