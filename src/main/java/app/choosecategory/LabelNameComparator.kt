/*
 * Matches two labels by name alone, ignoring hot and chosen state.
 */
package app.choosecategory

import com.hikvision.ugc.bean.Label

object LabelNameComparator {
    fun areLabelNamesEqual(
        old: Label,
        label:Label
    )= old.name == label.name

}
