/*
 * Confirms a flash-sale order. initView reads the sale id and purchase limit from the intent and
 * asks the presenter to load the order, and showSecKill receives the result. showSecKill stores
 * the returned bean and its payType, which later drive every pay-method switch and price update.
 * Taps on the cash and credit rows pass through checkPayType before setPayMethod and updatePrice
 * change the selection and the totals shown. BaseConfirmActivity helpers render the address,
 * product list and prices.
 */
package com.hikvision.security.support.b2b.confirmorder.ui

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.order.confirm.presenter.SecKillView
import app.order.confirm.presenter.SecKillPresenterImpl
import core.module.support.app.b2b.confirmorder.adapter.SecKillConfirmAdapter
import app.ui.view.setVisibility
import app.ui.callbacks.toast.ToastUtils
import app.log.Logger as LogPrinter

import kotlinx.android.synthetic.main.activity_activity_sec_kill_confirm.*

@Route(path = "/home/SecKillConfirmActivity")
class SecKillConfirmActivity : BaseConfirmActivity<SecKillView, SecKillPresenterImpl>(), SecKillView, View.OnClickListener {
    // Holds the last order loaded by showSecKill; while it is null, updatePrice does nothing.
    private var bean: SecKillConfirmBean.DataBean? = null
    /**
     * 支付类型（4-信用，8-现金，0-都可以）
     */
    private var payType = 0

    /**
     * 当前总价格
     */
    private var totalPrice = 0.0

    /**
     * 当前秒杀活动限购数量
     */
    private var numLimit = 0

    override fun createPresenter(): SecKillPresenterImpl {
        return SecKillPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sec_kill_confirm
    }


    val productAdapter: SecKillConfirmAdapter by lazy { SecKillConfirmAdapter() }
    /**
     * 秒杀id
     */
    private val id: Int by lazy { intent.getIntExtra("id", 0) }

    /**
     * 刷新支付方式状态
     */
    private fun refreshPayState() {
        // Sets the initial selection from the order's pay type: 0 and 8 select cash, 4 selects
        // credit, and any other value leaves the selection unchanged.
        when (payType) {
            0, 8 -> {
                setPayMethod(true)
            }
            4 -> {
                setPayMethod(false)
            }
        }

    }

    /**
     * 检测改变的支付状态是否符合当前产品，符合才可以点击切换支付方式
     */
    private fun checkPayType(changingType: Int): Boolean {
        // A switch is allowed when the order accepts both methods (payType 0) or when the
        // requested method equals payType. For example, payType 4 with changingType 8 shows the
        // cash warning and returns false. On a restricted order, a changingType other than 4 or 8
        // returns false without a warning.
        var legal = false
        if (payType == 0) {
            legal = true
        } else if (changingType == 8) {
            when (payType) {
                8, 0 -> {
                    legal = true
                }
                else -> {
                    ToastUtils.showWarning("当前订单不支持现金支付")
                    legal = false
                }
            }
        } else if (changingType == 4) {
            when (payType) {
                4, 0 -> {
                    legal = true
                }
                else -> {
                    legal = false
                    ToastUtils.showWarning("当前订单不支持信用支付")
                }
            }
        }
        return legal
    }

    override fun initView() {
        bindClickListeners()
        app_header.setTitle("秒杀确认订单")
        app_header.setBackListener { finish() }

        // Defaults to 1 when the caller passes no limit.
        numLimit = intent.getIntExtra("num_limit", 1)
        presenter?.confirmSecKill(id, numLimit)
    }

    private fun bindClickListeners() {
        val views = arrayOf<View?>(
                btn_submit_order,
                cl_pay_money,
                cl_pay_credit,
                btn_submit_order,
                cl_address
        )
        for (view in views) {
            view?.setOnClickListener(this)
        }

    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            /*提交订单*/
            R.id.btn_submit_order -> {
                submitOrder()
            }

            /*选择地址*/
            R.id.cl_address -> {
                checkAddressSelected()
            }

            /*现金支付*/
            R.id.cl_pay_money -> {
                if (checkPayType(8)) {
                    // Tapping the method that is already selected is ignored, so the price is not
                    // recomputed.
                    if (!iv_pay_money.isSelected) {
                        setPayMethod(true)
                        updatePrice(true)
                    }
                }
            }

            /*信用支付*/
            R.id.cl_pay_credit -> {
                if (checkPayType(4)) {
                    if (!iv_pay_credit.isSelected) {
                        setPayMethod(false)
                        updatePrice(false)
                    }
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Cash pricing uses the bean's totalActualPrice as the total and shows its cash amount. Credit
    // pricing uses totalPrice with a cash amount of 0. For example, totalPrice 100 and
    // totalActualPrice 90 show a total of 90 for cash and 100 for credit.
    private fun updatePrice(cashPay: Boolean) {
        bean?.let {
            if (cashPay) {
                totalPrice = it.totalActualPrice
                showPriceInfo(it.totalPrice, it.totalCashAmount)
                LogPrinter.withTag("pricelog").print(totalPrice)
            } else {
                totalPrice = it.totalPrice
                showPriceInfo(it.totalPrice, 0.0)
                LogPrinter.withTag("pricelog").print(totalPrice)
            }

            showCountAndTotal(it.totalNumber.toString(), totalPrice)
        }
    }


    override fun showSecKill(data: SecKillConfirmBean.DataBean) {
        bean = data
        payType = data.payType

        refreshPayState()
        /*公司与商品*/
        val companyName = data.shopVo.title
        showCompanyAndProducts(companyName, productAdapter)
        productAdapter.setItems(data.items)

        /*地址*/
        data.defaultAddressVO?.id?.let { addressId = it }

        // With no default address, updateAddress is told to reset the address area.
        val reset = data.defaultAddressVO == null
        val userName = data.defaultAddressVO?.userName
        val telPhone = data.defaultAddressVO?.mobile
        val address = "${data.defaultAddressVO?.provinceName}${data.defaultAddressVO?.cityName}" +
                "${data.defaultAddressVO?.districtName}" +
                "${data.defaultAddressVO?.address}"
        updateAddress(reset, userName, telPhone, address)
        if (data.addressType == 1) {//指定地址不能改变
            setVisibility(img_go, View.GONE)
            // With the listener removed, onClick never receives cl_address taps, so
            // checkAddressSelected cannot run for a fixed address.
            cl_address.setOnClickListener(null)
        }

        /*支付方式*/
        if (payType != 4) {
            /*当前支持现金或默认*/
            updatePrice(true)
        } else {
            /*当前支持信用*/
            updatePrice(false)
            /*刷新数据*/
            productAdapter.refreshData()
        }



    }

    // Forwards to the base class's two-argument showError with true as the first argument.
    override fun showError(msg: String?) {
        showError(true, msg)
    }

}
