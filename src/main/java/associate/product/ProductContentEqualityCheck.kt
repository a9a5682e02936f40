/*
 * Reports two products as the same when equals says so, so the result depends entirely on
 * RelationProductBean's equals.
 */
package associate.product

import com.hikvision.data.bean.RelationProductBean

object ProductContentEqualityCheck : Function2<RelationProductBean, RelationProductBean, Boolean> {
    override fun invoke(
        old: RelationProductBean,
        new: RelationProductBean
    ): Boolean {
        return old == new
    }
}
