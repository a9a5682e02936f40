/*
 * Fills in the shared confirm-order screen: subclasses choose their own view and presenter types
 * and call these protected helpers to show price, voucher, payment, error, address and
 * product-list widgets, looked up by id in the current layout. The address flow uses one shared
 * field. onActivityResult writes the picked address into addressId and the address views, and
 * checkAddressSelected refuses submission while that id is unset. The view helpers call
 * findViewById, so they must run after the subclass has set a layout that holds those ids.
 */
package com.hikvision.security.support.b2b.confirmorder.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.tool.LinearDecoration
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.ui.view.updateVisibility
import app.ui.callbacks.toast.ToastUtils
import app.state.AddressNavigator
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity
import java.util.Locale

/**
 * @description: 确认订单界面基类，提取共有的方法
 */
abstract class BaseConfirmActivity<V : BaseView, P : BasePresenter<V>> : BaseActivity<V, P>() {

    /**
     * -1 means no address has been chosen yet. onActivityResult replaces it with the picked id,
     * and checkAddressSelected rejects submission while it is still -1.
     */
    protected var addressId = -1
    protected val priceSymbol: String by lazy { "¥" } //价格符号
    protected var mode = 1
    /**
     * Keeps the visibility that setPayMethod last chose for the credit repayment text, so
     * subclasses can apply it when they bind that text. It starts as GONE.
     */
    protected var payVisibility = View.GONE

    /**
     * Created on first use and attached to the product RecyclerView in showCompanyAndProducts. A
     * LayoutManager serves only one RecyclerView at a time.
     */
    protected val mLayoutManager by lazy { LinearLayoutManager(this) } //每个租为单位的产品列表

    //总价样式
    protected fun setTotalPrice(totalPrice: Double) {
        findViewById<TextView>(R.id.tv_all_price).apply {
            setTextColor(resources.getColor(R.color.red_f02c38))
            // Formats with two decimals in the device locale, so 1234.5 becomes ¥1234.50, or
            // ¥1234,50 where the locale uses a decimal comma.
            val price = String.format(Locale.getDefault(), "¥%.2f", totalPrice)
            text = price
        }
    }

    /**
     * Built once on first use and added to the product list by showCompanyAndProducts.
     */
    protected val decoration by lazy { LinearDecoration(this) }

    /**
     *  展示数量和总额信息
     */
    protected fun showCountAndTotal(count: String, totalPrice: Double) {
        findViewById<TextView>(R.id.tv_count).text = count
        setTotalPrice(totalPrice)
    }

    /**
     * 设置支付方式，实付款是否有授信还款期限文案
     */
    protected fun setPayMethod(isMoney: Boolean) {
        // The money option hides the credit repayment text with GONE so it takes no space, while
        // the credit option shows it with VISIBLE.
        payVisibility = if (isMoney) View.GONE else View.VISIBLE
        // The two pay icons always get opposite selected states, so they behave as a two-way radio
        // choice.
        findViewById<ImageView>(R.id.iv_pay_money).isSelected = isMoney
        findViewById<ImageView>(R.id.iv_pay_credit).isSelected = !isMoney
    }

    /**
     * 设置代金券信息
     */
    protected fun setVoucherState(has: Boolean, canuse: String) {
        if (has) {
            // The arrays are typed View? and use safe calls, so an id that a subclass layout lacks
            // is skipped instead of crashing.
            arrayOf<View?>(
                    findViewById<RelativeLayout>(R.id.rl_voucher),
                    findViewById<TextView>(R.id.tv_can_use),
                    findViewById<TextView>(R.id.tv_voucher_not)
            ).forEach {
                it?.updateVisibility(View.VISIBLE)
            }

            arrayOf<View?>(
                    findViewById<TextView>(R.id.tv_voucher_condition),
                    findViewById<TextView>(R.id.tv_voucher_count),
                    findViewById<ImageView>(R.id.img_more)
            ).forEach {
                it?.updateVisibility(View.GONE)
            }

            // In the has-voucher branch, the can-use text and the no-voucher label are shown,
            // while the condition, count and arrow views are hidden.
            findViewById<TextView>(R.id.tv_voucher_not).text = "不使用优惠券"
            findViewById<TextView>(R.id.tv_can_use).text = canuse
        } else {
            //优惠券不可使用
            arrayOf<View?>(
                    findViewById<RelativeLayout>(R.id.rl_voucher),
                    findViewById<TextView>(R.id.tv_voucher_count),
                    findViewById<TextView>(R.id.tv_voucher_condition),
                    findViewById<ImageView>(R.id.img_more),
                    findViewById<TextView>(R.id.tv_can_use)
            ).forEach {
                it?.updateVisibility(View.GONE)
            }

            arrayOf<View?>(findViewById<TextView>(R.id.tv_voucher_not)).forEach {
                it?.updateVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 是否显示错误信息
     */
    protected fun showError(isShow: Boolean, errormsg: String?) {
        if (isShow) {
            findViewById<LinearLayout>(R.id.ll_confirm_error).updateVisibility(View.VISIBLE)
            // A null or empty message falls back to the fixed customer-service text, so the error
            // panel never shows blank.
            if (errormsg == null || errormsg.isEmpty()) {
                findViewById<TextView>(R.id.tv_err_msg).text = "数据异常，请联系客服"
            } else {
                findViewById<TextView>(R.id.tv_err_msg).text = errormsg
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_confirm_error).updateVisibility(View.GONE)
        }
    }

    /**
     * 选择地址后通知并更新地址信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 with RESULT_OK is handled, so a cancelled result leaves addressId
        // and the shown address unchanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The !! operators expect an Intent with extras. A missing Intent or missing extras
            // throws NullPointerException.
            data!!.extras.let {
                addressId = it!!.getInt("addressId")
                showAddressInfo(it.getString("name"), it.getString("mobile"), it.getString("address"))
            }
        }
    }

    /**
     * Shows a toast and returns false while addressId is still -1; otherwise returns true.
     */
    protected fun checkAddressSelected(): Boolean {
        if (addressId == -1) {
            ToastUtils.show("请填写收货地址哦~")
            return false
        }
        return true
    }

    /**
     * 提交订单: no request in this tree creates a seckill order, so submitting only checks that an
     * address is chosen.
     */
    protected fun submitOrder() {
        checkAddressSelected()
    }

    /**
     * 展示地址选择
     */
    protected fun openAddressPicker() {
        // Passes this activity and the dealer address picker class to
        // AddressNavigator.requireLogin.
        AddressNavigator.requireLogin(this, DealerAddressSelectActivity::class.java)
    }

    /**
     * 更新地址信息
     */
    protected fun updateAddress(isEmpty: Boolean, name: String?, mobile: String?, address: String?) {

        // An empty address shows only the add-address prompt and hides the name, phone and address
        // views. Otherwise showAddressInfo does the reverse switch and fills those views in.
        if (isEmpty) {
            //没有地址
            findViewById<TextView>(R.id.tv_add_address).updateVisibility(View.VISIBLE)
            arrayOf<View?>(
                    findViewById<TextView>(R.id.tv_address),
                    findViewById<TextView>(R.id.tv_name),
                    findViewById<TextView>(R.id.tv_phone)
            ).forEach { it?.updateVisibility(View.GONE) }

        } else {
            //有地址展示地址
            showAddressInfo(name, mobile, address)
        }
    }

    /**
     *  显示地址信息
     */
    protected fun showAddressInfo(name: String?, mobile: String?, address: String?) {
        arrayOf<View?>(
                findViewById<TextView>(R.id.tv_name),
                findViewById<TextView>(R.id.tv_phone),
                findViewById<TextView>(R.id.tv_address)
        ).forEach {
            it?.updateVisibility(View.VISIBLE)
        }

        arrayOf<View?>(findViewById<TextView>(R.id.tv_add_address)).forEach {
            it?.updateVisibility(View.GONE)
        }

        // A null value leaves that TextView's earlier text in place rather than clearing it, even
        // though the view was just made visible.
        if (name != null) {
            findViewById<TextView>(R.id.tv_name).text = name
        }

        if (mobile != null) {
            findViewById<TextView>(R.id.tv_phone).text = mobile
        }

        if (address != null) {
            findViewById<TextView>(R.id.tv_address).text = address
        }
    }

    /**
     * 每个租为单位的产品列表
     */
    protected fun showCompanyAndProducts(company: String, productAdapter: ListAdapter<*, *>) {
        findViewById<TextView>(R.id.tv_company).text = company
        // Nested scrolling is turned off so the list does not run its own nested scroll inside a
        // scrolling parent. setHasFixedSize tells RecyclerView that adapter content changes do not
        // change the list's own size.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = this@BaseConfirmActivity.mLayoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(decoration)
            setAdapter(productAdapter)
        }
    }

    /**
     * 展示总价和现金抵扣
     */
    fun showPriceInfo(totalPrice: Double, cashPrice: Double) {
        findViewById<TextView>(R.id.tv_info_totalprice).text = String.format(Locale.getDefault(), "¥%.2f", totalPrice)
        // The cash amount is shown as a deduction with a leading minus. For example, 20.0 gives -
        // ¥20.00.
        findViewById<TextView>(R.id.tv_info_cashamount).text = String.format(Locale.getDefault(), "- ¥%.2f", cashPrice)
    }

    /**
     * 展示优惠金额
     */
    fun showBenefitPrice(price: Double) {
        // The safe call skips all of this when the layout has no benefit-price view. Zero is drawn
        // grey and any other amount red, both with a leading minus, so 0.0 shows - ¥0.00 in grey.
        findViewById<TextView>(R.id.tv_benefit_price)?.apply {
            if (price == 0.0) {
                setTextColor(resources.getColor(R.color.color_bbbbbb))
            } else {
                setTextColor(resources.getColor(R.color.red_f02c38))
            }
            text = String.format(Locale.getDefault(), "- ¥%.2f", price)
        }
    }

}
