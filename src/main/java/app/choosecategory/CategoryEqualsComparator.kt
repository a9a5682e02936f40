/*
 * Compares two categories with equals, for the category diff callback.
 */
package app.choosecategory

import com.hikvision.ugc.bean.CategoryBean

object CategoryEqualsComparator {
    fun areCategoriesEqual(
        old:CategoryBean,
        bean:CategoryBean
    ) = old == bean
}
