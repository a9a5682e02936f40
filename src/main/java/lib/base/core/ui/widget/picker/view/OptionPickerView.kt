/*
 * Lays three NumberPicker columns side by side in an AlertDialog and reports their positions to
 * the listener when the positive button is pressed. setPicker stores the item lists, fills column
 * one, then calls fillSecond, which picks column two's list by column one's value and calls
 * fillThird, which picks column three's list by both earlier values. Turning column one refills
 * columns two and three at position 0, and turning column two refills column three at 0. prepare()
 * builds the dialog once around the same layout, and show() calls prepare().
 */
package lib.base.core.ui.widget.picker.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import lib.base.core.ui.widget.picker.listener.OnOptionsSelectListener

/**
 * A dialog with up to three linked wheel columns; the second and third columns follow the
 * position chosen in the columns before them.
 */
class OptionPickerView<T>(
    private val context: Context,
    private val listener: OnOptionsSelectListener,
    private val cyclic: Boolean,
    private val lineSpacingMultiplier: Float,
    private val typeface: Typeface?,
    private val selectOptions: IntArray,
    private val outsideCancelable: Boolean = true,
) {
    /**
     * The dialog wraps this same layout instance, so the wheels keep their state between shows.
     */
    private val layout = LinearLayout(context)
    /**
     * There are always three pickers. An empty column is hidden as GONE with value 0, so the
     * listener still receives three positions, such as (2, 0, 0) for a single-column list.
     */
    private val wheels = Array(3) { NumberPicker(context) }
    private var options1Items: List<T> = emptyList()
    private var options2Items: List<List<T>>? = null
    private var options3Items: List<List<List<T>>>? = null
    private var dialog: AlertDialog? = null

    init {
        layout.orientation = LinearLayout.HORIZONTAL
        for (wheel in wheels) {
            wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // For example, a multiplier of 1.6 gives 12 pixels above and below each wheel.
            wheel.setPadding(0, (8 * lineSpacingMultiplier).toInt(), 0, (8 * lineSpacingMultiplier).toInt())
            // Only TextView children that already exist at construction get the typeface, and only
            // when one was given.
            for (i in 0 until wheel.childCount) {
                val child = wheel.getChildAt(i)
                if (child is TextView && typeface != null) child.typeface = typeface
            }
            // Width 0 with weight 1 splits the row evenly among the visible columns, so hidden
            // columns give up their share.
            layout.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // These listeners ignore the callback's values: fillSecond and fillThird read the current
        // wheel values themselves and reset the columns after the turned one to position 0.
        wheels[0].setOnValueChangedListener { _, _, _ -> fillSecond(0, 0) }
        wheels[1].setOnValueChangedListener { _, _, _ -> fillThird(0) }
    }

    /**
     * The nested lists are indexed by the earlier columns: options3Items[2][1] is what column
     * three shows when column one is at 2 and column two is at 1.
     */
    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>? = null, options3Items: List<List<List<T>>>? = null) {
        this.options1Items = options1Items
        this.options2Items = options2Items
        this.options3Items = options3Items
        // The constructor's start positions are applied here, each clamped to its column by
        // setValues.
        setValues(wheels[0], options1Items, selectOptions[0])
        fillSecond(selectOptions[1], selectOptions[2])
    }

    /**
     * Calling it repeatedly is harmless, because the dialog is created only while it is null. The
     * positive button reads the wheels at click time; the negative button only closes.
     */
    fun prepare() {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    listener.onOptionsSelect(wheels[0].value, wheels[1].value, wheels[2].value, layout)
                }
                .create()
            // Only the first creation applies the flag; later prepare calls leave the dialog
            // unchanged.
            dialog?.setCanceledOnTouchOutside(outsideCancelable)
        }
    }

    /** Columns that do not depend on each other: every row of one column offers the same next column. */
    fun setNPicker(options1Items: List<T>, options2Items: List<T>?, options3Items: List<T>?) {
        // For example, 3 first-column items and a second list of 2 give 3 copies of that list and
        // 3 lists of 2 copies of the third list. When the second list is empty, maxOf keeps one
        // slot, so index [i][0] still finds the third list.
        val second = options2Items ?: emptyList()
        val third = options3Items ?: emptyList()
        setPicker(
            options1Items,
            List(options1Items.size) { second },
            List(options1Items.size) { List(maxOf(second.size, 1)) { third } }
        )
    }

    /**
     * prepare() runs first, so show() works without an earlier prepare call.
     */
    fun show() {
        prepare()
        dialog?.show()
    }

    private fun fillSecond(select2: Int, select3: Int) {
        // getOrNull turns a null list or an out-of-range index into an empty list, which hides
        // column two.
        setValues(wheels[1], options2Items?.getOrNull(wheels[0].value) ?: emptyList(), select2)
        fillThird(select3)
    }

    private fun fillThird(select3: Int) {
        // Looks up column three by both earlier wheel values; a missing level gives an empty,
        // hidden column.
        setValues(wheels[2], options3Items?.getOrNull(wheels[0].value)?.getOrNull(wheels[1].value) ?: emptyList(), select3)
    }

    /**
     * displayedValues is cleared before the range is set and assigned after it, so the labels are
     * never paired with a range of another length.
     */
    private fun setValues(wheel: NumberPicker, items: List<T>, select: Int) {
        wheel.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        wheel.displayedValues = null
        wheel.minValue = 0
        // For example, 5 items give the range 0..4. An empty list gives 0..0 with one blank label.
        wheel.maxValue = maxOf(items.size - 1, 0)
        wheel.displayedValues = if (items.isEmpty()) arrayOf("") else items.map { it.toString() }.toTypedArray()
        // Wrapping follows the constructor's cyclic flag for every column.
        wheel.wrapSelectorWheel = cyclic
        // For example, a request for 7 with 3 items selects 2, and a negative request selects 0.
        wheel.value = select.coerceIn(0, wheel.maxValue)
    }
}
