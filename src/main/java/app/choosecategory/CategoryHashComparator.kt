/*
 * Treats two categories as equal when their hash codes match, collisions included.
 */
package app.choosecategory

import com.hikvision.ugc.bean.CategoryBean

object CategoryHashComparator {
    fun areCategoriesHashEqual(
        old:CategoryBean,
        bean:CategoryBean
    ) = old.hashCode() == bean.hashCode()
}
