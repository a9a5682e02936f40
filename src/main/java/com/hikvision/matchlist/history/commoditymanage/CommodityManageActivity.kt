/*
 * Screen for editing one product's discount and quantity. initView fills the views from the lazily
 * loaded product bean, then attaches the linked price and rate watchers and input filters. Because
 * the fields are filled before the watchers are added, the initial setText calls do not fire them.
 * On save, onClick reads the fields and calls one of two presenter methods, chosen by mIsCurrent.
 * The presenter answers through onModifyResult, which closes the loading dialog shown at save.
 */
package com.hikvision.matchlist.history.commoditymanage

import android.app.Activity
import android.text.InputFilter
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import app.image.ImageLoaderManager
import app.router.navigateWithJob
import app.analytics.sensors.SensorsAnalytics
import matchlist.commoditymanage.BackClickListener
import matchlist.commoditymanage.IdProvider
import matchlist.commoditymanage.IsCurrentProvider
import matchlist.commoditymanage.LoadingDialogProvider
import matchlist.commoditymanage.ModifyMatchProductPresenterImpl
import matchlist.commoditymanage.ModifyMatchProductView
import matchlist.commoditymanage.PriceInputFilter
import matchlist.commoditymanage.PriceTextWatcher
import matchlist.commoditymanage.ProductProvider
import matchlist.commoditymanage.RateInputFilter
import matchlist.commoditymanage.RateTextWatcher
import matchlist.commoditymanage.RouteParamsSetter
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.matchlist.R
import kotlinx.android.synthetic.main.activity_commodity_manage.*
import java.math.BigDecimal

/**
 * 修改分场商品
 */
class CommodityManageActivity : BaseActivity<ModifyMatchProductView, ModifyMatchProductPresenterImpl>(),
    ModifyMatchProductView, View.OnClickListener {

    /**
     * Decides which presenter method the save click calls.
     */
    private val mIsCurrent by lazy(IsCurrentProvider(this))
    /**
     * Set from the bean price in showProductInfo. It is internal so other code in this module can
     * read it.
     */
    internal var originalPrice = 0.0
    private val mOrderId by lazy(IdProvider(this))
    internal val mCommodityBean by lazy(ProductProvider(this))


    /**
     * Shown when save is clicked and dismissed only in onModifyResult.
     */
    private val mCloudLoading by lazy(LoadingDialogProvider(this))

    /**
     * On success the screen closes with RESULT_OK. On failure it stays open and shows the message,
     * so the user can correct the input and save again.
     */
    override fun onModifyResult(isSuccess: Boolean, message: String) {
        mCloudLoading.dismiss()
        if (isSuccess) {
            ToastUtils.showToast("保存成功")
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ToastUtils.showToast(message)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity_manage
    }

    override fun onClick(view: View?) {
        when (view) {
            tvSave -> {
                mCloudLoading.show()
                // An empty field counts as 0.0. Any other text is parsed as a double.
                val inputRate = if (etDiscountRate.text.isNullOrEmpty()) 0.0 else etDiscountRate.text.toString()
                    .toDouble()

                val inputPrice = if (etDiscountPrice.text.isNullOrEmpty()) 0.0 else etDiscountPrice.text.toString()
                    .toDouble()

                val quantity = amountView.amount
                // BigDecimal is used for the multiplication, so a price of 12.5 and a quantity of
                // 3 give exactly 37.5.
                val totalDiscountPrice = BigDecimal.valueOf(inputPrice).multiply(BigDecimal(quantity)).toDouble()
                if (mIsCurrent) {
                    SensorsAnalytics.track("APPMatchModifyDiscountClick", null)
                    presenter?.modifyMatchProduct(
                        id = mCommodityBean.id,
                        costPrice = mCommodityBean.price,
                        marketPrice = inputRate,
                        ratePrice = inputPrice,
                        discountPercent = quantity,
                        originalPrice = totalDiscountPrice,
                    )

                } else
                    presenter?.modifyMatchProductBody(
                        id = mCommodityBean.id,
                        costPrice = mCommodityBean.price,
                        marketPrice = inputRate,
                        ratePrice = inputPrice,
                        discountPercent = quantity,
                        originalPrice = totalDiscountPrice,
                    )

            }
            // Opens the product detail route. RouteParamsSetter(this) supplies the route
            // parameters.
            imgProduct -> navigateWithJob("/product/ProductDetailYunActivity", RouteParamsSetter(this))
        }
    }

    override fun initView() {
        headerBar.setTitle("修改产品信息")
        headerBar.setBackListener(BackClickListener(this))

        // 展示商品
        showProductInfo()
        // 处理折扣价，折扣率的双向联动
        addPriceTextWatcher()
        addRateTextWatcher()

        tvSave.setOnClickListener(this)
        imgProduct.setOnClickListener(this)

        etDiscountPrice.filters = arrayOf<InputFilter>(PriceInputFilter(this))
        etDiscountRate.filters = arrayOf<InputFilter>(RateInputFilter(this))
    }

    private fun addPriceTextWatcher() {
        etDiscountPrice.addTextChangedListener(PriceTextWatcher(this))
    }

    private fun addRateTextWatcher() {
        etDiscountRate.addTextChangedListener(RateTextWatcher(this))
    }

    private fun showProductInfo() {
        // The price is shown with two decimals: 12.5 appears as "原价 ¥12.50".
        tvOldPrice.text = String.format("原价 ¥%.2f", mCommodityBean.price)
        originalPrice = mCommodityBean.price
        tvName.text = mCommodityBean.productName ?: ""
        tvSpecs.text = mCommodityBean.productModel ?: ""
        amountView.setAmount(mCommodityBean.quantity)
        // Caps the quantity stepper at 99.
        amountView.withMaxAmount(99)
        // 更新折扣价和折扣率
        setDiscountPrice(mCommodityBean.ratePrice)
        // Writes the rate directly, without the equality check that setDiscountPrice makes.
        etDiscountRate.setText(String.format("%.2f", mCommodityBean.rate))

        // Shows R.drawable.product_seat while the image loads.
        val imageRequest = ImageLoaderManager.getInstance().loadUrl(mCommodityBean.productImage)
        imageRequest.setPlaceholderResId(R.drawable.product_seat)
        imageRequest.into(imgProduct)
    }

    override fun createPresenter(): ModifyMatchProductPresenterImpl {
        return ModifyMatchProductPresenterImpl()
    }

    // 仅在与当前输入不同时才重新设置折扣价
    internal fun setDiscountPrice(discount_price: Double) {
        // An empty field maps to -1, which never equals a real price, so the field is always
        // filled. If the field reads "9.50" and the new value is 9.5, the text is left as it is.
        // This avoids firing its text watcher again for the same value.
        val string = etDiscountPrice.text
        val inputRate = if (string.isNullOrEmpty()) -1 else string.toString().toDouble()
        if (inputRate != discount_price) {
            etDiscountPrice.setText(String.format("%.2f", discount_price))
        }
    }

}
