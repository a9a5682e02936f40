/*
 * A LinearLayout that inflates a text box with a character counter and sizes itself to the box
 * height plus 30 dp. Every constructor passes through applyAttributes. That method reads the XML
 * attributes, inflates the content and binds etMessage and tvMessageTip. It then attaches
 * MaxInputTextWatcher and, when autoFocus is set, MessageFocusRunnable, both given this view.
 * editTextHeight sets the child heights once during setup but is read again in every onMeasure, so
 * later changes affect only the outer measured height.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ui.callbacks.MaxInputTextWatcher
import app.ui.callbacks.MessageFocusRunnable
import app.ui.layout2.dp2px
import com.dalsabex.base.ui.R

class MaxInputEditText : LinearLayout {

    /**
     * This constructor applies no attributes, so the defaults are kept and the content view is
     * still inflated.
     */
    constructor(context: Context?) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    /**
     * 最大的输入数
     */
    var maxInput: Int = 500

    /**
     * 现在输入数
     */
    var current: Int = 0

    var tvMessageTip: TextView? = null
    var etMessage: EditText? = null
    private var hint: String? = null
    var autoFocus: Boolean = false
    var textChangeListener: TextChangeListener? = null
    /**
     * 60 dp converted to pixels; edit_height read through getDimension is also in pixels.
     */
    var editTextHeight: Float = dp2px(60).toFloat()

    private fun applyAttributes(attrs: AttributeSet?) {
        // Each getter falls back to the current property value, so the initializers above act as
        // defaults. hint has no fallback and stays null when hint_text is absent.
        attrs?.let { attrSet ->
            context.obtainStyledAttributes(attrSet, R.styleable.MaxInputEditText).run {
                maxInput = getInteger(R.styleable.MaxInputEditText_max_input_chars, maxInput)
                hint = getString(R.styleable.MaxInputEditText_hint_text)
                autoFocus = getBoolean(R.styleable.MaxInputEditText_auto_focus, false)
                editTextHeight = getDimension(R.styleable.MaxInputEditText_edit_height, editTextHeight)
                recycle()
            }
        }
        /**
         * 内容View是 layout_max_input_edit_text.xml
         * */
        LayoutInflater.from(context).inflate(R.layout.layout_max_input_edit_text, this, true)
        /**
         * 防止xml使用不方便的弊端，如果背景为空，设置成白色。
         */
        if (background == null) {
            setBackgroundColor(resources.getColor(R.color.white))
        }
        val scrollView = findViewById<ScrollView>(R.id.svMessage)
        etMessage = findViewById(R.id.etMessage)
        tvMessageTip = findViewById(R.id.tvMessageTip)

        etMessage?.hint = hint
        // The counter starts at current/maxInput, for example 0/500 with the defaults.
        tvMessageTip?.text = "${current}/${maxInput}"
        if (autoFocus) {
            // Posted, so the focus work runs on a later turn of the UI thread rather than during
            // construction.
            etMessage?.post(MessageFocusRunnable(this))
        }
        etMessage?.addTextChangedListener(MaxInputTextWatcher(this))
        // The box and its ScrollView get the same fixed height, for example 60 dp each with the
        // default.
        etMessage?.minHeight = editTextHeight.toInt()
        etMessage?.layoutParams?.height = editTextHeight.toInt()
        scrollView.layoutParams.height = editTextHeight.toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first. The outer height then ignores the parent's spec: with the
        // default it is 60 dp + 30 dp in pixels. The width is the spec size whatever its mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, (editTextHeight + dp2px(30)).toInt())
    }

    interface TextChangeListener {
        fun onTextChanged(charSequence: String)
    }
}
