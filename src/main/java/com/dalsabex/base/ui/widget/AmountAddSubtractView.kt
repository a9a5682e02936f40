/*
 * A quantity stepper: a row with subtract, amount and add buttons, plus an input dialog that opens
 * when the amount is tapped. Clicks from the row and from the dialog all arrive at onClick, which
 * routes them by view id. Each change is first sent to OnAmountChangeListener with the proposed
 * value. When autoUpdate is false the view then applies that value through setAmount, which clamps
 * it to mMaxAmount and greys the buttons at the bounds. The dialog and its views are created
 * lazily on the first tap of the amount.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.dalsabex.base.ui.R

class AmountAddSubtractView : LinearLayout, View.OnClickListener {

    /**
     * These lookups must not be read before initView has inflated the layout into this view.
     */
    private val mAmount: TextView by lazy { findViewById<TextView>(R.id.tvAmount) }
    private val mAdd: TextView by lazy { findViewById<TextView>(R.id.tvAdd) }
    private val mSubtract: TextView by lazy { findViewById<TextView>(R.id.tvSubtract) }
    private var amountChangeListener: OnAmountChangeListener? = null
    /**
     * When true the listener still hears every change, but the displayed amount stays as it is
     * until the caller calls setAmount.
     */
    private var autoUpdate = false
    /**
     * Serves as the lower bound for subtracting and as the step size for every add and subtract,
     * in the row and in the dialog.
     */
    private var minAmount = 1
    private val mAlertDialog: AlertDialog by lazy { createDialog() }
    /**
     * Read at click time and when a dialog watcher is built, so a new value takes effect on the
     * next click or the next dialog opening.
     */
    var mMaxAmount = 9999
    // 以下控件位于数量输入弹窗中
    private val mEtAmount: EditText by lazy { mAlertDialog.findViewById<EditText>(R.id.etAmount)!! }
    private val mTvPlus: TextView by lazy { mAlertDialog.findViewById<TextView>(R.id.tvPlus)!! }
    private val mTvMinus: TextView by lazy { mAlertDialog.findViewById<TextView>(R.id.tvMinus)!! }
    private val mTvLeft: TextView by lazy { mAlertDialog.findViewById<TextView>(R.id.tvLeft)!! }
    private val mTvRight: TextView by lazy { mAlertDialog.findViewById<TextView>(R.id.tvRight)!! }
    private var mAmountWatcher: AmountTextWatcher? = null

    /**
     * Corrects typed input: 0 becomes 1 and anything above maxAmount becomes maxAmount. Each
     * rewrite runs this watcher again on the corrected text. For example, with maxAmount 99,
     * typing "150" is replaced by "99", and the second pass then greys plus.
     */
    inner class AmountTextWatcher(private var maxAmount: Int, private var editText: EditText) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.isNotEmpty()) {
                val value = s.toString().toInt()
                when {
                    value == 0 -> {
                        editText.setText("1")
                        editText.setSelection(1)
                    }
                    value > maxAmount -> {
                        editText.setText("$maxAmount")
                        editText.setSelection("$maxAmount".length)
                    }
                    else -> {
                        editText.setSelection(s.toString().length)
                        if (value == minAmount) {
                            mTvMinus.setTextColor(ContextCompat.getColor(context, R.color.gray_dddddd))
                        } else {
                            mTvMinus.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
                        }
                        if (value >= maxAmount) {
                            mTvPlus.setTextColor(ContextCompat.getColor(context, R.color.gray_dddddd))
                        } else {
                            mTvPlus.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
                        }
                    }
                }
            } else {
                // An empty field greys minus and leaves the plus colour unchanged.
                mTvMinus.setTextColor(ContextCompat.getColor(context, R.color.gray_dddddd))
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * An empty field reads as 0, which tvMinus treats as a floor and tvRight refuses before
     * reading it.
     */
    private val dialogAmount: Int
        get() {
            return if (mEtAmount.text.toString().isEmpty()) {
                0
            } else {
                mEtAmount.text.toString().toInt()
            }
        }

    val amount: Int
        get() = mAmount.text.toString().toInt()

    /**
     * Only the top is clamped, and a value below minAmount is written as given. Writing the text
     * fires the dialog watcher.
     */
    private fun setDialogAmount(amount: Int) {
        if (amount <= mMaxAmount) {
            mEtAmount.setText(amount.toString())
        } else {
            mEtAmount.setText("$mMaxAmount")
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvSubtract -> {
                // With minAmount 1 and an amount of 1 nothing happens; with an amount of 5 the
                // listener receives 4.
                if (amount == minAmount) return
                amountChangeListener?.onAmountChanged(this, amount - minAmount)
                if (!autoUpdate) setAmount(amount - minAmount)
            }
            R.id.tvAdd -> {
                if (amount == mMaxAmount) return
                amountChangeListener?.onAmountChanged(this, amount + minAmount)
                if (!autoUpdate) setAmount(amount + minAmount)
            }
            R.id.tvAmount -> {
                // show() must come before the first read of mEtAmount and the other dialog fields,
                // because they are looked up inside the shown dialog.
                mAlertDialog.show()
                // The watcher is replaced every time the dialog opens, so only one runs on each
                // edit and it uses the current maximum.
                mAmountWatcher?.let { mEtAmount.removeTextChangedListener(it) }
                val watcher = AmountTextWatcher(mMaxAmount, mEtAmount)
                mAmountWatcher = watcher
                mEtAmount.addTextChangedListener(watcher)
                // This runs after the watcher is attached, so the starting value is also clamped
                // and the dialog buttons are coloured.
                setDialogAmount(amount)
                mTvLeft.setOnClickListener(this)
                mTvRight.setOnClickListener(this)
                mTvMinus.setOnClickListener(this)
                mTvPlus.setOnClickListener(this)
            }
            R.id.tvLeft -> {
                mAlertDialog.dismiss()
            }
            R.id.tvRight -> {
                // Empty input keeps the dialog open, an unchanged value just closes it, and any
                // other value closes it and is reported like a row click.
                if (mEtAmount.text.toString().isEmpty()) return
                if (dialogAmount != amount) {
                    mAlertDialog.dismiss()
                    amountChangeListener?.onAmountChanged(this, dialogAmount)
                    if (!autoUpdate) setAmount(dialogAmount)
                } else {
                    mAlertDialog.dismiss()
                }
            }
            R.id.tvPlus -> {
                // This goes through setDialogAmount, so the watcher recolours the dialog buttons
                // after each step.
                if (dialogAmount == mMaxAmount) return
                setDialogAmount(dialogAmount + minAmount)
            }
            R.id.tvMinus -> {
                // A value of 0 here means the field is empty.
                if (dialogAmount == minAmount || dialogAmount == 0) return
                setDialogAmount(dialogAmount - minAmount)
            }
        }
    }

    /**
     * With mMaxAmount 9999, setAmount(12000) shows 9999 and greys add, and setAmount(1) with
     * minAmount 1 greys subtract.
     */
    fun setAmount(amount: Int) {
        if (amount <= mMaxAmount) {
            mAmount.text = amount.toString()
        } else {
            mAmount.text = "$mMaxAmount"
        }

        // This reads back the displayed, clamped value rather than the parameter.
        if (this.amount == minAmount) {
            mSubtract.setTextColor(ContextCompat.getColor(context, R.color.gray_dddddd))
        } else {
            mSubtract.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
        }

        if (this.amount == mMaxAmount) {
            mAdd.setTextColor(ContextCompat.getColor(context, R.color.gray_dddddd))
        } else {
            mAdd.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
        }
    }

    fun initView() {
        // All three constructors call this, so the lazy row fields are usable once construction
        // ends.
        View.inflate(context, R.layout.amount_add_subtract, this)
        mAmount.setOnClickListener(this)
        mAdd.setOnClickListener(this)
        mSubtract.setOnClickListener(this)
    }

    /**
     * autoUpdate defaults to false, so unless true is passed the view applies each change itself.
     */
    fun setAmountChangeListener(amountChangeListener: OnAmountChangeListener, autoUpdate: Boolean = false) {
        this.amountChangeListener = amountChangeListener
        this.autoUpdate = autoUpdate
    }


    /**
     * Returns this for chaining. Neither the displayed amount nor an attached dialog watcher is
     * re-clamped.
     */
    fun withMaxAmount(max: Int): AmountAddSubtractView {
        this.mMaxAmount = max
        return this
    }

    interface OnAmountChangeListener {
        fun onAmountChanged(view: AmountAddSubtractView, amount: Int)
    }

    /**
     * Each guideline missing from the inflated layout is skipped.
     */
    fun setGuidelines(l: Float, r: Float) {
        findViewById<Guideline>(R.id.glLeft)?.run {
            setGuidelinePercent(l)
        }
        findViewById<Guideline>(R.id.glRight)?.run {
            setGuidelinePercent(r)
        }
    }

    /**
     * Called once, through the lazy mAlertDialog. The light status bar flag is only set from API
     * 23, the level where it exists.
     */
    private fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.center_edit_dialog)
        builder.setView(R.layout.layout_amount_add_subtract)
        val dialog = builder.create()
        val window = dialog.window
        window!!.setWindowAnimations(R.style.picker_view_scale_anim)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        return dialog
    }

    companion object {
        /** The amount dialog, for the providers of its views in app.ui.callbacks. */
        @JvmStatic fun getAlertDialogOf(view: AmountAddSubtractView): AlertDialog = view.mAlertDialog
        /**
         * Returns the same dialog as getAlertDialogOf, and calling either one creates the dialog
         * if it does not exist yet.
         */
        @JvmStatic fun getDialogOf(view: AmountAddSubtractView): AlertDialog = view.mAlertDialog
    }
}
