/*
 * Sets the text and visibility of a category or edition label from an integer type code.
 */
package app.feature.program.helper

import android.view.View
import android.widget.TextView

/**
 * 给标签设置样式
 */
object LabelStyler {

    /**
     * 展示分类的样式
     */
    fun showCategoryLabel(type: Int, label: TextView) {
        // Type 0 still gets its text but is hidden, so only types 1 and 2 show a category label.
        when (type) {
            0 -> {
                label.text = "普通"
                label.visibility = View.GONE
            }

            1 -> {
                label.text = "热门"
                label.visibility = View.VISIBLE
            }

            2 -> {
                label.text = "精品"
                label.visibility = View.VISIBLE
            }

            else -> {
                // Unknown codes only hide the label and keep its previous text, which a recycled
                // view may still hold.
                label.visibility = View.GONE
            }
        }
    }

    /**
     * 展示版本的样式
     */
    fun showEditionLabel(type: Int, label: TextView) {
        when (type) {
            0 -> {
                label.text = "基础版"
                label.visibility = View.VISIBLE
            }

            1 -> {
                label.text = "专业版"
                label.visibility = View.VISIBLE
            }

            2 -> {
                label.text = "旗舰版"
                label.visibility = View.VISIBLE
            }

            else -> {
                // Any code outside 0 to 2 hides the edition label without touching its text.
                label.visibility = View.GONE
            }
        }
    }
}
