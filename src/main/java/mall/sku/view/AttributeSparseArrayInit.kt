/*
 * A function object whose every call returns a new, empty SparseArray of attribute entities.
 */
package mall.sku.view

import android.util.SparseArray
import com.hikvision.security.support.mall.buy.sku.bean.AttributeMembersEntity

object AttributeSparseArrayInit : () -> SparseArray<AttributeMembersEntity> by {
    SparseArray()
}
