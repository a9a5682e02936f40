/*
 * A function object that looks up the spec group widget in the given view by id on each call.
 */
package mall.sku.view

import android.view.View
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.sku.SkuSpecGroupWidget

class SpecGroupWidgetLookup(private val view: View) : () -> SkuSpecGroupWidget by {
    view.findViewById<SkuSpecGroupWidget>(R.id.sp_group_widget)
}
