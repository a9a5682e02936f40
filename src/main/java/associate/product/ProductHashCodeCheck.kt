/*
 * Reports two products as matching when their hash codes are equal, even if they are different
 * objects.
 */
package associate.product

import com.hikvision.data.bean.RelationProductBean

object ProductHashCodeCheck : Function2<RelationProductBean, RelationProductBean, Boolean> {
    override fun invoke(
        old: RelationProductBean,
        new: RelationProductBean
    ): Boolean {
        return old.hashCode() == new.hashCode()
    }
}
