/*
 * Shows a price as a currency symbol, a large integer part and a smaller two-digit fraction, or
 * placeholder text when there is no positive price. The constructor reads the color, both sizes,
 * bold and an initial money value from XML. It aligns the text to the bottom of the view and calls
 * updatePrice. updatePrice chooses between showPrice and the placeholder, and showPrice builds the
 * sized and styled spans with SpanBuilder.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.richtext.SpanBuilder
import com.dalsabex.base.ui.R

class MoneyTextView : TextView {

    private val moneyColor: Int
    private val integerSize: Float
    private val decimalSize: Float
    private val money: Float
    private val bold: Boolean

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.MoneyTextView)
        moneyColor = array.getColor(
            R.styleable.MoneyTextView_money_color,
            ContextCompat.getColor(context, R.color.red_f02c38)
        )
        // The fallbacks 45 and 33 are raw pixel values, matching the COMPLEX_UNIT_PX used for the
        // placeholder text.
        integerSize = array.getDimension(R.styleable.MoneyTextView_money_integer_size, 45f)
        decimalSize = array.getDimension(R.styleable.MoneyTextView_money_decimal_size, 33f)
        money = array.getFloat(R.styleable.MoneyTextView_money, 0f)
        bold = array.getBoolean(R.styleable.MoneyTextView_money_bold, false)
        array.recycle()

        includeFontPadding = false
        gravity = Gravity.BOTTOM
        setTextColor(moneyColor)
        updatePrice(money.toDouble())
    }

    /**
     * Zero and negative prices both count as absent. They show the placeholder at decimalSize in
     * normal style, or ¥0.00 when showZero is true.
     */
    fun updatePrice(price: Double, showZero: Boolean = false) {
        if (price > 0) {
            showPrice(price)
        } else {
            if (showZero) {
                showPrice(0.0)
            } else {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, decimalSize)
                text = "暂无价格"
            }
        }
    }

    fun showPrice(price: Double) {
        // The result always ends in a separator and two digits, so its last three characters are
        // the fraction; 12.5 becomes ¥12.50, length 6.
        val priceWithoutSymbol = String.format("¥%.2f", price)
        val builder = SpanBuilder.from(context)
        builder.append(priceWithoutSymbol)
        // The spans are [0,1) for the symbol, [1,length-3) for the integer digits and
        // [length-3,length) for the fraction. For ¥12.50 these are ¥, 12 and .50, and bold never
        // applies to the symbol.
        builder.setSize(decimalSize.toInt(), 0, 1)
        builder.setStyle(Typeface.NORMAL, 0, 1)
        builder.setSize(integerSize.toInt(), 1, priceWithoutSymbol.length - 3)
        builder.setStyle(if (bold) Typeface.BOLD else Typeface.NORMAL, 1, priceWithoutSymbol.length - 3)
        builder.setSize(decimalSize.toInt(), priceWithoutSymbol.length - 3, priceWithoutSymbol.length)
        builder.setStyle(
            if (bold) Typeface.BOLD else Typeface.NORMAL,
            priceWithoutSymbol.length - 3,
            priceWithoutSymbol.length
        )
        builder.applyToWithLinks(this)
    }
}
