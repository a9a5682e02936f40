/*
 * A function object whose every call returns a new, empty list of group widgets.
 */
package mall.sku.view

import com.hikvision.security.support.mall.buy.sku.SkuSpecGroupWidget

object SpecGroupListInit : () -> ArrayList<SkuSpecGroupWidget> by {
    ArrayList()
}
