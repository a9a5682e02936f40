/*
 * Collects option-picker settings through chained setters, each of which returns the same builder.
 * build() then creates an OptionPickerView from the context, listener, cyclic flag, line spacing
 * multiplier, typeface, the three start positions packed into one array in column order, and the
 * outside-cancel flag. The builder holds no items, so data reaches the picker only through
 * setPicker or setNPicker on the returned view.
 */
package lib.base.core.ui.widget.picker.builder

import android.content.Context
import android.graphics.Typeface
import lib.base.core.ui.widget.picker.listener.OnOptionsSelectListener
import lib.base.core.ui.widget.picker.view.OptionPickerView

/**
 * The listener is handed to the view, which calls it with the three column positions when its
 * positive button is pressed.
 */
class OptionPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var cyclic = false
    /**
     * The view pads each wheel top and bottom by 8 times this value, truncated: 1.6 gives 12
     * pixels.
     */
    private var lineSpacingMultiplier = 1.6f
    private var typeface: Typeface? = null
    /**
     * These are start positions for the three columns. The view clamps each into its column's
     * range, so a value of 9 in a column of 3 items selects index 2.
     */
    private var option1 = 0
    private var option2 = 0
    private var option3 = 0
    private var roundLoop = false
    private var roundCorner = false
    private var roundCornerRadius = 0f
    /**
     * Becomes the dialog's setCanceledOnTouchOutside value.
     */
    private var outsideCancelable = true
    private var labels = arrayOf("", "", "")
    private var textXOffsets = intArrayOf(0, 0, 0)
    private var titleTypeface: Typeface? = null

    fun setCyclic(cyclic: Boolean): OptionPickerBuilder {
        this.cyclic = cyclic
        return this
    }

    /** The picker always shows as a dialog. */
    fun isDialog(isDialog: Boolean): OptionPickerBuilder = this

    fun setLineSpacingMultiplier(multiplier: Float): OptionPickerBuilder {
        this.lineSpacingMultiplier = multiplier
        return this
    }

    fun setSelectOptions(option1: Int, option2: Int, option3: Int): OptionPickerBuilder {
        this.option1 = option1
        this.option2 = option2
        this.option3 = option3
        return this
    }

    fun setTypeface(typeface: Typeface): OptionPickerBuilder {
        this.typeface = typeface
        return this
    }

    /**
     * Also overwrites cyclic, so for wrapping, whichever of setRoundLoop and setCyclic is called
     * last wins.
     */
    fun setRoundLoop(roundLoop: Boolean): OptionPickerBuilder {
        this.roundLoop = roundLoop
        this.cyclic = roundLoop
        return this
    }

    fun setRoundCorner(roundCorner: Boolean): OptionPickerBuilder {
        this.roundCorner = roundCorner
        return this
    }

    fun setRoundCornerRadius(radius: Float): OptionPickerBuilder {
        this.roundCornerRadius = radius
        return this
    }

    fun setOutsideCancelable(cancelable: Boolean): OptionPickerBuilder {
        this.outsideCancelable = cancelable
        return this
    }

    /**
     * Replaces all three labels at once; pass empty strings for columns that need none.
     */
    fun setLabels(label1: String, label2: String, label3: String): OptionPickerBuilder {
        this.labels = arrayOf(label1, label2, label3)
        return this
    }

    fun setTextXOffset(offset1: Int, offset2: Int, offset3: Int): OptionPickerBuilder {
        this.textXOffsets = intArrayOf(offset1, offset2, offset3)
        return this
    }

    fun setTitleTypeface(typeface: Typeface): OptionPickerBuilder {
        this.titleTypeface = typeface
        return this
    }

    /**
     * T is fixed by the caller here. The start positions take effect only when setPicker is later
     * called on the returned view.
     */
    fun <T> build(): OptionPickerView<T> =
        OptionPickerView(context, listener, cyclic, lineSpacingMultiplier, typeface, intArrayOf(option1, option2, option3), outsideCancelable)
}
