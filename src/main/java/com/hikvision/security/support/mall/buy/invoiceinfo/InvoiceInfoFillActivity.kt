/*
 * Collects an invoice header, either a company with name and tax number or a personal one, and
 * returns it to the caller as intent extras. initView configures the label rows and the two
 * editors, then bindListeners wires the radio buttons, the save button and the tax filters. This
 * activity is the TextWatcher of both editors and uses focus to tell which one changed. The save
 * button is toggled by length and name checks and is enabled whenever personal is chosen. onClick
 * packs the extras, sets the result and finishes.
 */
package com.hikvision.security.support.mall.buy.invoiceinfo

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.mvp.BasePresenter
import app.mvp.BaseView
import com.dalsabex.base.mvp.BaseActivity
import app.ui.animation.scaleGone
import app.ui.animation.scaleVisible
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import app.richtext.StringUtils
import base.date.KeyboardUtils.hideKeyboard
import invoiceinfo.FinishClickListener
import invoiceinfo.InvoiceInputFilter
import invoiceinfo.InvoicePriceProvider
import invoiceinfo.InvoiceTextProvider
import com.hikvision.security.support.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.HashMap
import java.util.regex.Pattern

class InvoiceInfoFillActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(), TextWatcher,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    val mInvoiceType: String by lazy(InvoiceTextProvider(this))
    val mInvoicePrice: Double by lazy(InvoicePriceProvider(this))
    private lateinit var mCompanyNameEt: EditText
    private lateinit var mTaxNoEt: EditText
    val taxNoPattern = Pattern.compile("^[a-z0-9A-Z]+$")
    /**
     * Id-keyed cache behind findCachedView. Views that share an id across rows are looked up
     * within their row instead.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Both editors report here, so focus picks the branch: a tax number of 15 or 18 characters
     * plus a name that StringUtils.hasText accepts enables save. For example, with a name typed, a
     * tax number at 17 characters disables save and the 18th character enables it. Changes made
     * while neither editor has focus leave the button as it is.
     */
    override fun afterTextChanged(s: Editable?) {
        if (mTaxNoEt.hasFocus()) {
            if (s?.length == 15 || s?.length == 18) {
                if (StringUtils.hasText(mCompanyNameEt.text)) {
                    findCachedView(R.id.btnSave).let { it as Button }.isEnabled = true
                }
            } else {
                findCachedView(R.id.btnSave).let { it as Button }.isEnabled = false
            }
        } else if (mCompanyNameEt.hasFocus()) {
            if (StringUtils.hasText(mCompanyNameEt.text)) {
                if (mTaxNoEt.text.length == 15 || mTaxNoEt.text.length == 18) {
                    findCachedView(R.id.btnSave).let { it as Button }.isEnabled = true
                }
            } else {
                findCachedView(R.id.btnSave).let { it as Button }.isEnabled = false
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_invoice

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun initView() {
        val invoiceType = mInvoiceType
        findCachedView(R.id.headerBar).let { it as AppHeaderBar }.setTitle(invoiceType)
        findCachedView(R.id.headerBar).let { it as AppHeaderBar }.setBackListener(FinishClickListener(this))
        findCachedView(R.id.invoiceContentLabel).setBackgroundColor(resources.getColor(R.color.white))
        // Every label row reuses the ids left and right, so these lookups are scoped to the row
        // view. An activity-wide lookup would only find the first row's view.
        findCachedView(R.id.invoiceContentLabel).findViewById<TextView>(R.id.left).apply {
            text = "发票内容"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(resources.getColor(R.color.text_dark3))
        }
        findCachedView(R.id.invoiceContentLabel).findViewById<TextView>(R.id.right).apply {
            text = "商品明细"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(resources.getColor(R.color.text_dark2))
        }
        findCachedView(R.id.invoiceAmountLabel).setBackgroundColor(resources.getColor(R.color.white))
        findCachedView(R.id.invoiceAmountLabel).findViewById<TextView>(R.id.left).apply {
            text = "发票金额"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(resources.getColor(R.color.text_dark3))
        }
        findCachedView(R.id.invoiceAmountLabel).findViewById<TextView>(R.id.right).apply {
            val invoicePrice = mInvoicePrice
            // Formats with two decimals, so 12.5 becomes "¥12.50".
            text = String.format("¥%.2f", invoicePrice)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(resources.getColor(R.color.text_dark2))
        }
        findCachedView(R.id.companyNameLabel).setBackgroundColor(resources.getColor(R.color.white))
        findCachedView(R.id.companyNameLabel).findViewById<TextView>(R.id.left).apply {
            text = "企业名称"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
        // Both editors share the id tv_label_editor, so each is fetched from its own row and kept
        // in a field for the watcher and the click handler.
        mCompanyNameEt = findCachedView(R.id.companyNameLabel).findViewById<EditText>(R.id.tv_label_editor).apply {
            hint = "填写发票抬头企业名称"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            addTextChangedListener(this@InvoiceInfoFillActivity)
            // Copies the existing filters and puts a 50-character cap in the last slot. With one
            // existing filter, the new array is [that filter, LengthFilter(50)]. Every slot is
            // filled, so requireNoNulls cannot throw.
            val originalFilters = filters
            val newFilters = arrayOfNulls<InputFilter>(originalFilters.size + 1)
            for (i in newFilters.indices) {
                newFilters[i] = if (i < originalFilters.size) originalFilters[i] else InputFilter.LengthFilter(50)
            }
            filters = newFilters.requireNoNulls()
        }
        findCachedView(R.id.companyTaxNoLabel).setBackgroundColor(resources.getColor(R.color.white))
        findCachedView(R.id.companyTaxNoLabel).findViewById<TextView>(R.id.left).apply {
            text = "税号"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
        mTaxNoEt = findCachedView(R.id.companyTaxNoLabel).findViewById<EditText>(R.id.tv_label_editor).apply {
            hint = "填写纳税人识别号"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            addTextChangedListener(this@InvoiceInfoFillActivity)
        }
        // Must run after both editors are assigned, because bindListeners reads mTaxNoEt.
        bindListeners()
    }

    /**
     * Besides the listeners, this replaces the tax editor's whole filter array, dropping any
     * filters set in the layout, and caps input at 18 characters.
     */
    fun bindListeners() {
        findCachedView(R.id.radioCompany).let { it as RadioButton }.setOnCheckedChangeListener(this)
        findCachedView(R.id.radioPersonal).let { it as RadioButton }.setOnCheckedChangeListener(this)
        findCachedView(R.id.btnSave).let { it as Button }.setOnClickListener(this)
        //过滤除数字字母
        mTaxNoEt.filters = arrayOf(InvoiceInputFilter(this), InputFilter.LengthFilter(18))
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Radio buttons also report being unchecked. Only the newly checked button acts here,
        // while tracking runs for both events.
        if (isChecked) {
            when (buttonView.id) {
                R.id.radioCompany -> {
                    // Switching back to company requires a non-blank name and applies the same
                    // 15/18 length rule used while typing.
                    findCachedView(R.id.btnSave).let { it as Button }.isEnabled =
                            !StringUtils.isBlank(mCompanyNameEt.text) && (mTaxNoEt.text.length == 15 || mTaxNoEt.text.length == 18)
                    findCachedView(R.id.companyInfoContainer).let { it as LinearLayout }.scaleVisible()
                }
                R.id.radioPersonal -> {
                    // Personal needs no company data, so save is enabled whatever the editors hold
                    // and the keyboard is dismissed.
                    findCachedView(R.id.btnSave).let { it as Button }.isEnabled = true
                    findCachedView(R.id.companyInfoContainer).let { it as LinearLayout }.scaleGone()
                    hideKeyboard(this, mCompanyNameEt)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Company mode sends the name as both title and company, plus the raw tax number. Personal
        // mode sends only the fixed title. Type and detail are always added, and result code 1001
        // is set before finish.
        val intent = Intent()
        if (findCachedView(R.id.radioCompany).let { it as RadioButton }.isChecked) {
            intent.putExtra("invoiceTitle", mCompanyNameEt.text.toString())
            intent.putExtra("invoiceCompany", mCompanyNameEt.text.toString())
            intent.putExtra("invoiceTaxno", mTaxNoEt.text.toString())
        } else {
            intent.putExtra("invoiceTitle", "个人")
        }
        intent.putExtra("invoiceType", mInvoiceType)
        intent.putExtra("invoiceDetail", "商品明细")
        setResult(1001, intent)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Falls back to the literal default when the launching intent has no invoiceType extra.
     */
    fun resolveInvoiceType(): String = intent.getStringExtra("invoiceType")
            ?: "普通纸质发票"

    /**
     * Memoizes lookups by id. An id absent from the layout throws at the !!.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view!!
    }
}
