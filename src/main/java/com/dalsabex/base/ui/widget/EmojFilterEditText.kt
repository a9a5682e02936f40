/*
 * An EditText that puts an EmojiFilter in front of any input filters it already has, in each of
 * the three constructors. Inserted text is therefore checked against the filter's pattern before
 * any other filter runs, and text that matches is dropped whole.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.widget.EditText

import java.util.regex.Pattern

/**
 * 屏蔽emoji表情的EditText
 */
open class EmojFilterEditText :EditText {

    constructor(context: Context):super(context){
        // The new array is one slot larger. Filters set by the super constructor, such as those
        // from XML attributes, move to slots 1 to n. For example, one existing filter gives an
        // array of two with EmojiFilter first.
        val tmp = arrayOfNulls<InputFilter>(this.filters.size + 1)
        tmp[0] = EmojiFilter()
        if (this.filters.isNotEmpty()) {
            System.arraycopy(this.filters, 0, tmp, 1, this.filters.size)
        }
        this.filters = tmp
    }

    constructor(context: Context,attrs: AttributeSet?):super(context, attrs){
        val tmp = arrayOfNulls<InputFilter>(this.filters.size + 1)
        tmp[0] = EmojiFilter()
        if (this.filters.isNotEmpty()) {
            System.arraycopy(this.filters, 0, tmp, 1, this.filters.size)
        }
        this.filters = tmp
    }

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int):super(context, attrs, defStyleAttr){
        val tmp = arrayOfNulls<InputFilter>(this.filters.size + 1)
        tmp[0] = EmojiFilter()
        if (this.filters.isNotEmpty()) {
            System.arraycopy(this.filters, 0, tmp, 1, this.filters.size)
        }
        this.filters = tmp
    }

    class EmojiFilter:InputFilter {
        internal val emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

        /**
         * The whole source is matched, not just start to end. A single match rejects the entire
         * insertion by returning "". Returning source accepts the text unchanged.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val matcher = emojiPattern.matcher(source)

            if (matcher.find()) {
                return ""
            }

            return source
        }

    }

}
