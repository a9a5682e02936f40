/*
 * Lays out six digit boxes over an EditText and, outside the layout editor, wires a click, a
 * long-click and a text-change listener, each constructed with this view. Each constructor
 * inflates the layout, fills codeViews in box order and marks the first box selected. The
 * companion's static getters expose the private pattern, the complete listener, the clipboard text
 * and the box list to code outside the class.
 */
package com.hikvision.security.support.widget

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.widget.VerificationCodeClickListener
import app.databinding2.widget.VerificationCodeLongClickListener
import app.databinding2.widget.VerificationCodeTextWatcher
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.layout_verification_code_input.view.*
import java.util.regex.Pattern

/**
 * This sets only the regex length; the six TextViews in codeViews are listed by hand, so the box
 * count stays six if this value changes.
 */
private const val CODE_LENGTH = 6

class VerificationCodeInput : ConstraintLayout {
    internal var onCompleteListener: OnCompleteListener? = null
    /**
     * With CODE_LENGTH 6 this compiles to \d{6}, which is six consecutive decimal digits.
     */
    private val codePattern = Pattern.compile("\\d{$CODE_LENGTH}")
    internal val codeViews: List<TextView>

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(this.context)
            .inflate(R.layout.layout_verification_code_input, this, true)

        // In the layout editor no box is collected and no listener is attached, and codeViews gets
        // an empty list so the val is still assigned on every path.
        if (!isInEditMode) {
            codeViews = listOf(tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6)
            codeViews[0].isSelected = true
            // Only tvCode1 gets the click and long-click listeners; the other five boxes get none
            // here.
            tvCode1.setOnClickListener(VerificationCodeClickListener(this))
            tvCode1.setOnLongClickListener(VerificationCodeLongClickListener(this))
            // Long-press on the EditText itself is disabled, so long-click handling rests on
            // tvCode1 alone.
            editText.isLongClickable = false
            editText.addTextChangedListener(VerificationCodeTextWatcher(this))
        } else {
            codeViews = mutableListOf()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(this.context)
            .inflate(R.layout.layout_verification_code_input, this, true)

        if (!isInEditMode) {
            codeViews = listOf(tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6)
            codeViews[0].isSelected = true
            tvCode1.setOnClickListener(VerificationCodeClickListener(this))
            tvCode1.setOnLongClickListener(VerificationCodeLongClickListener(this))
            editText.isLongClickable = false
            editText.addTextChangedListener(VerificationCodeTextWatcher(this))
        } else {
            codeViews = mutableListOf()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(this.context)
            .inflate(R.layout.layout_verification_code_input, this, true)

        if (!isInEditMode) {
            codeViews = listOf(tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6)
            codeViews[0].isSelected = true
            tvCode1.setOnClickListener(VerificationCodeClickListener(this))
            tvCode1.setOnLongClickListener(VerificationCodeLongClickListener(this))
            editText.isLongClickable = false
            editText.addTextChangedListener(VerificationCodeTextWatcher(this))
        } else {
            codeViews = mutableListOf()
        }
    }

    /**
     * Returns the first clip item coerced to text, an empty string when there is no primary clip,
     * or null when primaryClip comes back null.
     */
    private fun getTextFromClip(): CharSequence? {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.primaryClip?.getItemAt(0)?.coerceToText(context)
        } else {
            ""
        }
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        onCompleteListener = listener
    }

    /**
     * 清除输入框中的内容
     */
    fun clearInput() {
        // Setting null empties the field and, like any text change, reaches the attached text
        // watcher; focus is requested afterwards.
        editText.setText(null)
        editText.requestFocus()
    }

    interface OnCompleteListener {
        fun onCodeComplete(code: String)
    }

    companion object {
        @JvmStatic
        fun getCodePattern(input: VerificationCodeInput): Pattern {
            return input.codePattern
        }

        @JvmStatic
        fun getOnCompleteListener(input: VerificationCodeInput): OnCompleteListener? {
            return input.onCompleteListener
        }

        @JvmStatic
        fun getClipTextOf(input: VerificationCodeInput): CharSequence? {
            return input.getTextFromClip()
        }

        @JvmStatic
        fun getCodeViews(input: VerificationCodeInput): List<TextView> {
            return input.codeViews
        }
    }

}
