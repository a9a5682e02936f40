/*
 * Shows a refund application form with payee name, card number, remark fields and a bank chooser,
 * and sends it through RefundPresenter. Launch extras pick the mode: an orderId starts a new
 * application (refundType 1), while a refundId or a deposit_data bean edits an existing one
 * (refundType 2). With none of these the type stays 0 and submission is refused. For a refundId
 * the presenter is asked to load the record, and showDeposit fills the form from any bean it
 * receives. Text watchers and the bank result keep the submit button's state current, and
 * submitRefund reads the fields again before it validates and sends.
 */
package com.hikvision.security.support.deposit.refund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.richtext.StringUtils
import app.ui.callbacks.toast.ToastUtils
import refund.application.BankSelectClickListener
import refund.application.CardNumberProvider
import refund.application.InputFieldProvider
import refund.application.NameFieldProvider
import refund.application.RefundPresenter
import refund.application.RefundView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositBank
import com.hikvision.security.support.bean.DepositBean

@Route(path = "/deposit/refund_application", name = "退款申请页")
class RefundApplicationActivity : BaseActivity<RefundView, RefundPresenter>(), RefundView, TextWatcher {

    val TAG : String = "RefundApplicationActivity"
    var orderId: String? = null
        private set
    private var refundId: String? = null
    /**
     * Each lazy runs its provider once, on first access of the matching EditText getter, and
     * reuses that view afterwards.
     */
    private val nameEtLazy = lazy(NameFieldProvider(this))
    val nameEt: EditText
        get() {
            return nameEtLazy.value
        }
    private val cardNumberEtLazy = lazy(CardNumberProvider(this))
    val cardNumberEt: EditText
        get() {
            return cardNumberEtLazy.value
        }
    private val remarkEtLazy = lazy(InputFieldProvider(this))
    val remarkEt: EditText
        get() {
            return remarkEtLazy.value
        }
    private var name: String? = null
    private var cardNumber: String? = null
    private var remarks: String? = null

    private var selectedBank: DepositBank? = null

    /**
     * 0 means no usable extras, 1 a new application for orderId, 2 a resubmission built on
     * depositBean.
     */
    var refundType = 0
        private set

    private var depositBean: DepositBean? = null

    override fun getLayoutId(): Int = R.layout.activity_refund_application

    /**
     * A null bank is ignored, so an earlier choice and its label text stay in place.
     */
    fun showDepositBank(bank: DepositBank?) {
        if (bank != null) {
            this.selectedBank = bank
            val headView = findViewById<View>(R.id.label_deposit_bank)
            val tvValue = headView.findViewById<TextView>(R.id.tvLabelChooser)
            tvValue.text = selectedBank?.bankName
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 with RESULT_OK is handled; the chosen DepositBank is read from the
        // "data" extra and the submit state is checked again.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val openBank = data?.getParcelableExtra<DepositBank>("data")
            showDepositBank(openBank)
            updateSubmitEnabled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate so orderId, refundId, refundType and depositBean
        // are already set for anything super.onCreate runs.
        readIntentExtras()
        super.onCreate(savedInstanceState)
        val id = refundId
        if (id != null) {
            loadRefundDetail(id)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (StringUtils.isBlank(s)) {
            findViewById<TextView>(R.id.btnSubmit).isEnabled = false
        } else {
            // The cached name, cardNumber and remarks are refreshed here on non-blank edits;
            // submitRefund reads the fields again before it validates.
            updateSubmitEnabled()
        }
    }

    /** Reads the fields again and enables submit once all three are filled and a bank is chosen. */
    private fun updateSubmitEnabled() {
        readInputTexts()
        findViewById<TextView>(R.id.btnSubmit).isEnabled = !StringUtils.isBlank(name)
                && !StringUtils.isBlank(cardNumber) && !StringUtils.isBlank(remarks)
                && selectedBank != null
    }

    override fun initView() {
        findViewById<AppHeaderBar>(R.id.header_bar).setTitle("注销VIP退款申请")
        findViewById<AppHeaderBar>(R.id.header_bar).setBackListener(View.OnClickListener { finish() })

        val name = findViewById<View>(R.id.label_name)
        var tv = name.findViewById<TextView>(R.id.tvLabelTitle)
        tv.text = "收款人姓名"

        nameEt.requestFocus()
        nameEt.hint = "请填写收款人姓名"

        val cardNumber = findViewById<View>(R.id.label_card_number)
        tv = cardNumber.findViewById<TextView>(R.id.tvLabelTitle)
        tv.text = "收款卡号"

        cardNumberEt.setHint("请填写收款卡号")
        cardNumberEt.inputType = InputType.TYPE_CLASS_NUMBER


        val bankLabel = findViewById<View>(R.id.label_deposit_bank)
        tv = bankLabel.findViewById<TextView>(R.id.tvLabelTitle)
        tv.text = "开户行"

        val tvValue = bankLabel.findViewById<TextView>(R.id.tvLabelChooser)
        tvValue.hint = "请填写银行名称并选择匹配数据"
        bankLabel.findViewById<View>(R.id.iv_more).setOnClickListener(BankSelectClickListener(this))

        // Filling from the bean happens before the watchers are attached, so these setText calls
        // do not reach onTextChanged.
        populateFromBean()
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener { submitRefund() }
        nameEt.addTextChangedListener(this)
        cardNumberEt.addTextChangedListener(this)
        remarkEt.addTextChangedListener(this)
    }

    /**
     * 保证金bean填充到页面
     */
    fun populateFromBean() {
        // Null userName, cartNum or remark fields leave the current field text unchanged. The bank
        // is always rebuilt from the bean, so selectedBank is non-null afterwards even if the
        // bean's bank fields are null.
        if (depositBean != null) {
            val bank = DepositBank(depositBean!!.bankCode, depositBean!!.openBank,
                    depositBean!!.city, depositBean!!.country)
            showDepositBank(bank)
            orderId = depositBean!!.orderId
            if (depositBean!!.userName != null) {
                nameEt.setText(depositBean!!.userName)
            }
            if (depositBean!!.cartNum != null) {
                cardNumberEt.setText(depositBean!!.cartNum)
            }
            if (depositBean!!.remark != null) {
                remarkEt.setText(depositBean!!.remark)
            }
        }
    }

    /**
     * orderId takes precedence. Example: an intent with orderId "A" gives type 1. Without orderId,
     * a non-blank refundId gives type 2, and otherwise a deposit_data bean gives type 2. An intent
     * with none of these leaves type 0.
     */
    fun readIntentExtras() {
        orderId = intent.getStringExtra("orderId")
        if (orderId == null) {
            refundId = intent.getStringExtra("refundId")
            if (!StringUtils.isBlank(refundId)) {
                refundType = 2
            } else {
                depositBean = intent.getParcelableExtra("deposit_data")
                if (depositBean != null) {
                    refundType = 2
                }
            }
        } else {
            refundType = 1
        }
    }

    fun readInputTexts() {
        name = nameEt.text?.toString()
        cardNumber = cardNumberEt.text?.toString()
        remarks = remarkEt.text?.toString()
    }

    /**
     * 加载保证金明细
     */
    fun loadRefundDetail(refundId: String) {
        // If the presenter is not yet available, the safe call skips the load silently.
        val presenter = presenter
        presenter?.loadRefund(refundId)
    }
    /**
     * 提交退款申请
     */
    fun submitRefund() {
        readInputTexts()
        // Type 0 means no usable extras, so nothing can be sent.
        if (refundType == 0) {
            ToastUtils.showToast("服务器系统繁忙，请稍后重试")
            return
        }

        if (StringUtils.isBlank(name)) {
            nameEt.error = "请填写收款人姓名"
            return
        }
        if (StringUtils.isBlank(cardNumber)) {
            cardNumberEt.error = "请填写收款人银行卡号"
            return
        }
        if (StringUtils.isBlank(remarks)) {
            remarkEt.error = "请填写备注"
            return
        }

        // Only a new application requires a chosen bank; a resubmission keeps the bean's existing
        // bank data when none is chosen.
        if (refundType == 1 && selectedBank == null) {
            ToastUtils.showToast("请选择收款银行")
            return
        }

        if (refundType == 1) {
            val presenter = presenter
            // The !! on orderId relies on type 1 being set only when the orderId extra was
            // non-null; the other values were checked non-blank above.
            presenter?.submitRefund(orderId!!, name!!, cardNumber!!, remarks!!, selectedBank!!)
        } else if (refundType == 2) {
            // Type 2 can come from a refundId alone, with depositBean still null until showDeposit
            // supplies it.
            if (depositBean == null) {
                ToastUtils.showToast("系统繁忙，请稍后重试")
                return
            }
            // The bean is changed in place with the edited values before it is handed to
            // resubmitRefund.
            depositBean!!.userName = name!!
            depositBean!!.cartNum = cardNumber!!
            depositBean!!.remark = remarks!!

            if (selectedBank != null) {
                depositBean!!.bankCode = selectedBank!!.bankCode
                depositBean!!.openBank = selectedBank!!.bankName
                depositBean!!.country = selectedBank!!.country
                depositBean!!.city = selectedBank!!.city

            }

            val presenter = presenter
            presenter?.resubmitRefund(depositBean!!)
        }
    }

    /**
     * Submit is enabled before the form is filled. Because the watchers are attached by then,
     * setText in populateFromBean runs onTextChanged, which can still change that state.
     */
    override fun showDeposit(deposit: DepositBean?) {
        if (deposit != null) {
            depositBean = deposit
            findViewById<TextView>(R.id.btnSubmit).isEnabled = true
            populateFromBean()
        }
    }

    /**
     * Finishing closes the form, with no further refresh of this screen.
     */
    override fun refresh() {
        finish()
    }

    override fun createPresenter(): RefundPresenter {
        return RefundPresenter()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }


}
