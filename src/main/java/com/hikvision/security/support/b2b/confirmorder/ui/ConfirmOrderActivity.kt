/*
 * Loads an order preview through the presenter, fills the page from it and then sends the order.
 * initView requests the preview, and showConfirm fills in the products, prices, default address,
 * payment options and coupons before it binds the click handlers. The payment choice and the
 * coupon choice share payableAmount and voucherAmount, and actualPayment subtracts the second from
 * the first to get the total shown. On submit, the presenter's result opens the success screen,
 * posts a cart refresh event and closes this activity.
 */
package com.hikvision.security.support.b2b.confirmorder.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.view.setVisibility
import app.order.confirm.CartItemTypeProvider
import app.order.confirm.FinishClickListener
import app.order.confirm.ProductsOrderAdapterProvider
import app.order.confirm.ShopIdProvider
import app.order.confirm.SkuIdsProvider
import app.order.confirm.VoucherSelectHandler
import app.order.confirm.showVoucherDialog
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.activity.SubmitOrderSuccessActivity
import com.hikvision.security.support.b2b.bean.ConfirmBean
import com.hikvision.security.support.b2b.bean.ConfirmOrderBean
import com.hikvision.security.support.b2b.bean.SubmitOrderBean
import app.order.confirm.presenter.ConfirmPresenterImpl
import app.order.confirm.presenter.ConfirmView
import com.hikvision.security.support.event.RefreshCartEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlinx.android.synthetic.main.hikvision_app_order_activity_confirm_order.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/home/ConfirmOrderActivity")
class ConfirmOrderActivity : BaseConfirmActivity<ConfirmView, ConfirmPresenterImpl>(), ConfirmView, View.OnClickListener{
    /**
     * 是否使用现金
     */
    var useCash = false
    /**
     * Set to true when coupons exist and by each change of payment method.
     */
    private var voucherChecked = false
    /**
     * Sent as a string on submit; it stays 0 while no coupon is applied.
     */
    var couponId = 0
    var disOlderCoupon = 0
    var confirmBean: ConfirmBean? = null
    /**
     * The cart total before any coupon: totalActualPrice when paying cash, totalPrice when paying
     * on credit.
     */
    private var payableAmount = 0.0
    var voucherAmount = 0.0
    /**
     * Holds the server coupons plus one extra selected entry that showCoupons appends.
     */
    val couponList = ArrayList<ConfirmOrderBean.DataBean.CouponUserVOsBean>()
    private val productAdapter by lazy {
        ProductsOrderAdapterProvider()
    }
    /**
     * The lazy providers are first read in initView, and the same values are reused on submit.
     */
    private val skuIds by lazy {
        SkuIdsProvider(this)()
    }
    private val shopId by lazy {
        ShopIdProvider(this)()
    }
    private val cartItemType by lazy {
        CartItemTypeProvider(this)()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_voucher -> showVoucherDialog(couponList, VoucherSelectHandler(this))
            R.id.cl_address -> openAddressPicker()
            R.id.cl_pay_credit -> {
                // Acts only on a change, so clicking the option that is already selected
                // recalculates nothing.
                if (!iv_pay_credit.isSelected) {
                    setPayMethod(false)
                    setVoucherChecked(false)
                }
            }
            R.id.cl_pay_money -> {
                if (!iv_pay_money.isSelected) {
                    setPayMethod(true)
                    setVoucherChecked(true)
                }
            }
            R.id.btn_submit_order -> {
                if (checkAddressSelected()) {
                    // The pay code is 8 for cash and 4 for credit. Nothing is sent unless
                    // checkAddressSelected passes.
                    presenter?.submitOrder(skuIds, shopId, cartItemType,
                            addressId.toString(),
                            couponId.toString(),
                            disOlderCoupon.toString(),
                            et_message.text.toString(),
                            (if (iv_pay_money.isSelected) 8 else 4).toString())
                }
            }
        }
        // Tracking runs for every click, including ones that change nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun showConfirm(data: ConfirmBean) {
        confirmBean = data
        val shop = data.shopVo
        useCash = data.useCash
        //修改页面显示 信用支付需要数据
        updatePaymentOption(data.openAccount)
        // Assigned after updatePaymentOption, so this initial total is the cart's actual price
        // whichever option was preselected.
        payableAmount = data.cartVO.totalActualPrice
        showCompanyAndProducts(shop.title, productAdapter)
        productAdapter.submitList(data.cartVO.items)
        showPriceInfo(data.cartVO.totalPrice, data.cartVO.totalCashAmount)
        // 地址信息
        val address = data.defaultAddressVO
        // addressId is only overwritten when the server returns a default address.
        address?.also { addressId = it.id }
        updateAddress(address == null,
                address?.userName, address?.mobile,
                StringBuilder().append(address?.provinceName).append(address?.cityName).append(address?.districtName).append(address?.address).toString()
        )
        showCountAndTotal(data.cartVO.totalNumber.toString(), actualPayment())

        // With no coupons from the server, couponList stays empty and the voucher state is left
        // untouched.
        data.couponUserVOs?.also { showCoupons(it) }
        // Handlers are bound only after confirmBean is set, so the payment clicks always have data
        // to recalculate from.
        bindClickListeners()
    }

    override fun showError(message: String?) {
        showError(true, message)
    }

    private fun updatePaymentOption(openAccount: Boolean) {
        // Cash is allowed, so both branches preselect cash and differ only in mode.
        if (useCash) {
            if (!openAccount) {/*不是信用客户*/
                // Cash is allowed but the customer has no credit account, so cash and credit
                // options are set up with cash preselected.
                mode = 2
                setPayMethod(true)
            } else { //既有现金支付又有信用支付方式
                mode = 1
                setPayMethod(true)
            }
        } else {
            //只有信用支付方式
            payVisibility = View.INVISIBLE
            setPayMethod(false)
        }
    }

    private fun bindClickListeners() {
        btn_submit_order?.setOnClickListener(this)
        cl_pay_money?.setOnClickListener(this)
        cl_pay_credit?.setOnClickListener(this)
        btn_submit_order?.setOnClickListener(this)
        cl_address?.setOnClickListener(this)
        rl_voucher?.setOnClickListener(this)
    }

    /**
     * Resets voucherAmount so that actualPayment equals payableAmount, and zeroes the coupon ids
     * that submit sends.
     */
    fun clearCoupon() {
        voucherAmount = 0.0
        for (view in arrayOf<View?>(tv_voucher_count, tv_voucher_condition)) {
            if (view != null) setVisibility(view, View.GONE)
        }
        img_more?.let { setVisibility(it, View.INVISIBLE) }
        tv_voucher_not?.let { setVisibility(it, View.VISIBLE) }
        tv_voucher_not.text = "不使用优惠券"
        couponId = 0
        disOlderCoupon = 0
        showBenefitPrice(0.0)
        setTotalPrice(actualPayment())
    }

    override fun initView() {
        app_header.setTitle("确认订单")
        app_header.setBackListener(FinishClickListener(this))
        presenter?.confirmOrder(skuIds, shopId, cartItemType)
    }

    /**
     * When the list is not empty, one extra entry is appended, and the count label subtracts it: 3
     * coupons give a list of 4 and the label "3张可用".
     */
    private fun showCoupons(list: List<ConfirmOrderBean.DataBean.CouponUserVOsBean>) {
        couponList.clear()
        couponList.addAll(list)
        if (couponList.isNotEmpty()) {
            couponList.add(ConfirmOrderBean.DataBean.CouponUserVOsBean().apply {
                select = true
                drawable = com.hikvision.aop.R.drawable.img_check
            })
            voucherChecked = true
            setVoucherState(voucherChecked, "${couponList.size - 1}张可用")
        }
    }

    /**
     * 应付金额减去优惠券金额
     */
    fun actualPayment(): Double = payableAmount - voucherAmount

    /**
     * For totalPrice 100 and totalActualPrice 90, cash gives a payable of 90 and credit gives 100,
     * with the cash amount shown as 0. voucherAmount is kept, so an applied coupon is still
     * deducted. Before confirmBean arrives, only the flag is stored.
     */
    private fun setVoucherChecked(checked: Boolean) {
        voucherChecked = checked
        val data = confirmBean ?: return
        payableAmount = if (checked) {
            data.cartVO.totalActualPrice
        } else {
            data.cartVO.totalPrice
        }
        if (voucherChecked) {
            showPriceInfo(data.cartVO.totalPrice, data.cartVO.totalCashAmount)
            showCountAndTotal(data.cartVO.totalNumber.toString(), actualPayment())
            return
        }

        showPriceInfo(data.cartVO.totalPrice, 0.0)
        showCountAndTotal(data.cartVO.totalNumber.toString(), actualPayment())

    }

    /**
     * A null bean throws here. With a payable of 90 and a coupon amount of 10, the total shown
     * becomes 80.
     */
    fun applyCoupon(bean: ConfirmOrderBean.DataBean.CouponUserVOsBean?) {
        voucherAmount = bean!!.amount
        for (view in arrayOf<View?>(tv_voucher_count, tv_voucher_condition, img_more)) {
            if (view != null) setVisibility(view, View.VISIBLE)
        }
        tv_voucher_not?.let { setVisibility(it, View.GONE) }

        tv_voucher_count.text = "${voucherAmount}元优惠券"
        tv_voucher_condition.text = "订单满${bean.needMeetAmount}元可用"
        couponId = bean.id
        disOlderCoupon = bean.disOlderCoupon
        showBenefitPrice(voucherAmount)
        setTotalPrice(actualPayment())
    }


    override fun createPresenter() = ConfirmPresenterImpl()

    override fun getLayoutId() = R.layout.activity_confirm_order

    /**
     * The order sid is put under both orderSid and orderNum. The cart refresh event is posted
     * before finish closes this screen.
     */
    override fun showSubmitResult(data: SubmitOrderBean.DataBean) {
        val intent = Intent(this, SubmitOrderSuccessActivity::class.java)
        val bundle = Bundle()
        bundle.putString("orderId", data.order.id.toString())
        bundle.putString("orderSid", data.order.sid)
        bundle.putInt("saleType", data.order.saleType)
        bundle.putString("orderType", data.order.orderType)
        bundle.putString("orderNum", data.order.sid)
        bundle.putString("orderCount", data.order.orderActualReceipt.toString())
        bundle.putParcelable("lottery", data.lottery)
        intent.putExtras(bundle)

        startActivity(intent)

        EventBus.getDefault().post(RefreshCartEvent())
        finish()
    }
}
