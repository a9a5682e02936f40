/*
 * Confirms a product order before payment. A lazily read source value picks one of three ways to
 * ask the presenter for order data: buy now, cart or existing order. Results come back through the
 * ConfirmOrderView callbacks. Applying an address sets the address bar state to 0 and hands the
 * address to the presenter, whose onAddressSaved callback updates the bar and re-checks the submit
 * button. On submit, the adapter rows, optional invoice, message and address id are sent as one
 * JSON string, and showDetail then opens PayActivity and closes this screen.
 */
package com.hikvision.security.support.productorder

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.address.bean.MerchantAddressBean
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.product.bean.ProductConfirmOrderBean
import com.hikvision.product.bean.ProductConfirmOrderBean.OrderProduct
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.activity.PayActivity
import com.hikvision.security.support.bean.ProductOrderStr
import com.hikvision.security.support.bean.ProductOrderStr.OrderDetailItem
import com.hikvision.security.support.mall.buy.confirmorder.bean.OrderInvoiceBean
import app.dialog.TextDialog
import app.productorder.confirm.AdapterProvider
import app.productorder.confirm.CloseClickListener
import app.productorder.confirm.ConfirmOrderPresenterImpl
import app.productorder.confirm.ConfirmOrderView
import app.productorder.confirm.ProductOrderAdapter
import app.productorder.confirm.InvoiceToggleListener
import app.productorder.confirm.ProductIdsProvider
import app.productorder.confirm.SourceProvider
import app.state.AddressNavigator
import app.ui.decoration.DividerDecoration
import app.util3.MoneyFormatter
import app.util.GsonUtil
import d.m.e.message.MessageResources
import kotlinx.android.synthetic.main.activity_product_confirm_order.*
import java.util.ArrayList
import java.util.Locale

@Route(path = "/home/ProductConfirmOrderActivity")
class ProductConfirmOrderActivity : BaseActivity<ConfirmOrderView, ConfirmOrderPresenterImpl>(),
    ConfirmOrderView, View.OnClickListener {

    /**
     * Each value is computed once by its provider on first read and then cached;
     * orderConfirmSource is first read in initView.
     */
    private val orderConfirmSource: Int by lazy(SourceProvider(this))
    private val productAdapter: ProductOrderAdapter by lazy(AdapterProvider(this))
    private val cartItemIds: String? by lazy(ProductIdsProvider(this))

    override fun getLayoutId(): Int {
        return R.layout.activity_product_confirm_order
    }

    override fun initView() {
        headerBar.setTitle("确认订单")
        headerBar.setBackListener(CloseClickListener(this))
        addressBar.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        btnSwitch.setOnCheckedChangeListener(InvoiceToggleListener(this))

        rvProduct.adapter = productAdapter
        rvProduct.addItemDecoration(
            DividerDecoration(
                this,
                colorRes = com.hikvision.aop.R.color.color_f2f2f2
            )
        )
        // 1: buy now, 2: from cart, 3: from an existing order
        when (orderConfirmSource) {
            // The product from the intent is shown at once: the adapter is cleared and given this
            // one item before the query returns.
            1 -> {
                val product = intent.getSerializableExtra("product") as OrderProduct
                productAdapter.setData(null)
                productAdapter.addItem(product)
                presenter?.queryProduct(
                    orderConfirmSource, null, null,
                    product.productId, product.quantity.toString()
                )
            }
            // Only the cart item ids are sent; the product rows arrive later through showProduct.
            2 -> {
                presenter?.queryProduct(orderConfirmSource, cartItemIds, null, null, null)
            }
            3 -> {
                val orderNum = intent.getStringExtra("orderNum")
                presenter?.queryProduct(orderConfirmSource, null, orderNum, null, null)
            }
        }
    }

    /**
     * Request 1001 returns invoice details and request 3 returns a chosen address; other request
     * codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (data != null) {
                val invoiceTitle = data.getStringExtra("invoiceTitle")
                val invoiceCompany = data.getStringExtra("invoiceCompany")
                val invoiceType = data.getStringExtra("invoiceType")
                val invoiceDetail = data.getStringExtra("invoiceDetail")
                val invoiceTaxno = data.getStringExtra("invoiceTaxno")
                // The invoice amount is the adapter's current total price, without freight.
                invoiceWidget.invoiceInfo =
                    OrderInvoiceBean(
                        invoiceTitle, invoiceType,
                        invoiceDetail, invoiceCompany,
                        invoiceTaxno, productAdapter.totalPrice
                    )

            }
        } else if (requestCode == 3) {
            // result of the address selection page
            if (data != null) {
                val bundle = data.extras
                // The address is not shown here; applyAddress hands it to the presenter, and the
                // bar is updated in onAddressSaved.
                val id = bundle!!.getInt("id")
                val name = bundle.getString("name")
                val mobile = bundle.getString("mobile")
                val address = bundle.getString("address")
                val province = bundle.getString("province")
                val city = bundle.getString("city")
                val area = bundle.getString("area")
                val addressBean = MerchantAddressBean(
                    id, mobile!!, name!!,
                    provinces = province!!,
                    city = city!!,
                    area = area!!,
                    detailAddress = address!!
                )
                applyAddress(addressBean)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v === addressBar) {
            AddressNavigator.requireLogin(this)
        } else if (v === btnSubmit) {
            // Builds one order item per adapter row, in adapter order.
            val orders: MutableList<OrderDetailItem> = ArrayList()
            for (i in 0 until productAdapter.itemCount) {
                val product = productAdapter.getItem(i)!!
                orders.add(OrderDetailItem(product.itemId, product.productId, product.quantity))
            }
            // Invoice data is sent only while the invoice switch is on; otherwise the field is
            // null.
            val invoice = if (btnSwitch.isChecked) invoiceWidget.invoiceInfo.convertOrderInvoiceParamsBean() else null
            val orderMessage = etMessage?.text.toString().trim()
            val addressId = addressBar.addressBean.id.toString()
            val productOrderStr =
                ProductOrderStr(
                    invoice,
                    orders,
                    orderMessage,
                    "2",
                    addressId,
                    2,
                    cartItemIds
                )
            // The whole request goes to the presenter as a single Gson-serialized string.
            presenter?.submitOrder(GsonUtil.GsonString(productOrderStr))
        }
    }

    /**
     * The presenter's answer to saveAddress: available picks the normal or the not-available
     * display. The button is re-checked afterwards because it depends on the bar's state.
     */
    override fun onAddressSaved(addressBean: MerchantAddressBean, available: Boolean) {
        if (available) {
            addressBar.setAddress(addressBean)
        } else {
            addressBar.setAddressNotAvailable(addressBean)
        }
        updateSubmitButton()
    }

    override fun onLoadFailed() {
        // State 1 is also set in showProduct when the response has no address.
        addressBar.state = 1
    }

    override fun showProduct(source: Int, bean: ProductConfirmOrderBean) {
        if (bean.userAddressDO == null) {
            addressBar.state = 1
        } else {
            applyAddress(bean.userAddressDO!!)
        }
        // An empty list leaves the adapter as it is, so in source 1 the product from the intent
        // stays shown; a non-empty list replaces it.
        if (!bean.productList!!.isEmpty()) {
            productAdapter.setData(bean.productList)
        }
        // Two decimals with a yen sign, for example 8.5 becomes "¥8.50".
        tvFreightAmount.text = String.format(
            Locale.getDefault(),
            "¥%.2f", bean
                .freightAmount
        )
        // This runs after the adapter update so the totals are based on the new product list.
        showOrderTotal(bean.freightAmount)
        updateSubmitButton()
    }

    /**
     * finish() removes this screen, so going back from payment does not return to the confirmed
     * order.
     */
    override fun showDetail(payInfo: String) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("payInfo", payInfo)
        startActivity(intent)
        finish()
    }

    override fun showError(message: String) {
        TextDialog(this, null)
            .withTitle("提示")
            .withMessage(message)
            .withConfirmText("知道了")
            .show()
    }

    /**
     * The bar's state is set to 0 until onAddressSaved reports back; the submit button is not
     * re-checked here.
     */
    fun applyAddress(bean: MerchantAddressBean) {
        addressBar.state = 0
        presenter?.saveAddress(bean)
    }

    /**
     * Both checks must pass: for example, address state 2 with zero products still leaves submit
     * disabled.
     */
    private fun updateSubmitButton() {
        if (addressBar.state != 2) {
            btnSubmit.isEnabled = false
            return
        }
        if (productAdapter.itemCount == 0) {
            btnSubmit.isEnabled = false
            return
        }
        btnSubmit.isEnabled = true
    }

    override fun createPresenter(): ConfirmOrderPresenterImpl {
        return ConfirmOrderPresenterImpl()
    }

    /**
     * formatSpans fills the %s placeholders in the format string with the total quantity and the
     * grand total, both in red. The grand total is price plus freight, for example 100 + 8.5 =
     * 108.5, prefixed with ¥.
     */
    private fun showOrderTotal(mFreightAmount: Double) {
        val message =
            getString(R.string.confirm_order_total_format)
        val formatted = MessageResources.getInstance().formatSpans(
            message, "%s",
            ContextCompat.getColor(
                this,
                com.hikvision.aop.R.color.red_f02c38
            ),
            productAdapter.totalQuantity.toString(),
            "¥" + MoneyFormatter.formatTwoDecimals(productAdapter.totalPrice + mFreightAmount)
        )
        tvOrderInfo.text = formatted
        // The invoice is reset to hold only the product amount, so invoice fields chosen earlier
        // are dropped each time products load.
        invoiceWidget.invoiceInfo =
            OrderInvoiceBean(amount = productAdapter.totalPrice)
    }
}
