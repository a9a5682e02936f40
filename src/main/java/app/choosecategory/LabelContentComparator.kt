/*
 * Treats two labels as having the same content when name, hot flag and chosen state all match.
 */
package app.choosecategory

import com.hikvision.ugc.bean.Label

object LabelContentComparator {
    fun areLabelContentsEqual(
        old:Label,
        label:Label
    ): Boolean = old.name == label.name
            && (old.isHot == label.isHot )&& (old.choosed == label.choosed)

}
