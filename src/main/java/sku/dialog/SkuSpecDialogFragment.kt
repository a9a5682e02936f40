/*
 * Bottom-anchored dialog for picking a package's spec options. initView shows the image, name and
 * lowest price from the arguments, then initSkuList loads spec groups from the shared
 * SkuSpecManager into the adapter. Each adapter selection result flows into setSelectedSpec, which
 * updates the price text, the confirm button and the selected SKU and key. onClick then reads that
 * state to open package order confirmation and dismiss.
 */
package sku.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.core.ui.base.BaseDialogFragment
import app.ui.util.loadRemoteImage
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.util3.MoneyFormatter
import app.ui.ScreenUtils2
import app.mall.order.OrderNavigator
import mall.sku.cache.SkuSpecManager
import mall.sku.cache.SkuSpecView
import mall.sku.cache.SkuSpecPresenter
import mall.sku.view.SkuSpecAdapter
import mall.sku.view.SpecSelectionCallback
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmExtra
import com.hikvision.security.support.mall.buy.sku.bean.SkuSpecItemInfoBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.dialog_choose_sku.*

/**
 * @description DialogFragment of sku info showing
 */

class SkuSpecDialogFragment : BaseDialogFragment<SkuSpecView, SkuSpecPresenter>(), SkuSpecView, View.OnClickListener {

    private val adapter by lazy { SkuSpecAdapter() }
    // Read on first access; Bundle.getInt gives 0 for a missing key, so this is null only when no
    // arguments are attached.
    private val mId by lazy { arguments?.getInt("id") }
    // A missing key gives 0.0, which the price code treats like null, so no lowest price is shown.
    private val mLowestPrice by lazy { arguments?.getDouble("packageLowestPrice") }
    private val mImageUrl by lazy { arguments?.getString("packageImageUrl") }
    private val mPackageName by lazy { arguments?.getString("packageName") }

    private val mDisposable by lazy { CompositeDisposable() }

    private var selectedSpecKey: String? = null
    private var selectedSku: SkuSpecItemInfoBean? = null

    companion object {
        /**
         * No arguments are attached here, so the lazy fields stay null unless a Bundle is set
         * before they are first read.
         */
        fun newInstance() = SkuSpecDialogFragment().apply {
            setStyle(DialogFragment.STYLE_NO_FRAME, com.hikvision.security.support.R.style.DarkDialog)
        }
    }

    // Only a complete selection whose SKU has a nonzero price enables confirm and returns early;
    // every other path reaches the end, which disables confirm. For example, a complete key priced
    // 0.0 shows the placeholder text but still keeps the found SKU.
    private fun setSelectedSpec(allSelected: Boolean, specKey: String?) {
        if (allSelected) {
            selectedSku = SkuSpecManager.allSkuSubset[specKey]
            if (selectedSku != null && selectedSku!!.price != 0.0) {
                skuPriceTv.text = "¥${MoneyFormatter.formatTwoDecimals(selectedSku!!.price.toDouble())}"
                btnConfirm.isEnabled = true
                selectedSpecKey = specKey
                return
            }
            skuPriceTv.text = "暂无价格"
        } else {
            // A partial key still looks up a SKU; with a zero price the previous price text is
            // left unchanged.
            if (TextUtils.isEmpty(specKey).not()) {
                selectedSku = SkuSpecManager.allSkuSubset[specKey]
                selectedSku?.apply {
                    if (price != 0.0) {
                        skuPriceTv.text = "¥${MoneyFormatter.formatTwoDecimals(price.toDouble())}"
                    }
                }
            } else {
                // With no key, fall back to the package's lowest price, e.g. 12.5 from the
                // arguments, and clear the SKU.
                if (mLowestPrice != null && mLowestPrice != 0.0) {
                    skuPriceTv.text = "¥${MoneyFormatter.formatTwoDecimals(mLowestPrice!!)}"
                } else {
                    skuPriceTv.text = "暂无价格"
                }
                selectedSku = null
            }
        }
        btnConfirm.isEnabled = false
        selectedSpecKey = specKey
    }


    // The spec groups come from the shared SkuSpecManager, and updateStatus runs on them before
    // the adapter gets them. Each call adds one more divider decoration.
    fun initSkuList() {
        val list = SkuSpecManager.productModel.specGroups
        SkuSpecManager.updateStatus(list)
        adapter.setData(list)
        adapter.setSelectionCallback(object : SpecSelectionCallback {
            override fun onResult(hasSpec: Boolean, specKey: String?) {
                setSelectedSpec(hasSpec, specKey)
            }
        })
        // Orientation 1 is DividerItemDecoration.VERTICAL.
        skuPickList.addItemDecoration(
                DividerItemDecoration(activity!!, 1).apply {
                    setDrawable(ContextCompat.getDrawable(activity!!, com.hikvision.aop.R.drawable.common_divider_hor_gray_2)!!)
                }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDisposable.clear()
    }

    override fun getLayoutId() = R.layout.dialog_choose_sku

    override fun createPresenter() = SkuSpecPresenter()

    // Argument data is shown before the list is built, so a nonzero lowest price is the first
    // price displayed.
    override fun initView(mRootView: View) {
        skuPickList.adapter = adapter

        productIv.loadRemoteImage(mImageUrl)

        if (mLowestPrice != null && mLowestPrice != 0.0) {
            skuPriceTv.text = "¥${MoneyFormatter.formatTwoDecimals(mLowestPrice!!)}"
        }
        tvPackageName.text = mPackageName

        initSkuList()
        closeBtn.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when(v.id) {
            // Acts only when a SKU is held. If the activity and key also exist, it opens package
            // order confirmation with the selected position and resets the adapter. Every held-SKU
            // case then dismisses.
            R.id.btnConfirm -> {
                selectedSku?.apply {
                    if (activity != null && selectedSpecKey != null) {
                        OrderNavigator.startPackageConfirmOrder(activity!!,
                                PackageOrderConfirmExtra(mId!!, mPackageName, mImageUrl, adapter.getSelectedPosition(), selectedSku!!))
                        adapter.resetSelection()
                    }
                    dismiss()
                }
            }
            R.id.closeBtn -> {
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window.configureWindow()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    // Full screen width, 83.5% of screen height, anchored to the bottom
    private fun Window.configureWindow() {
        val screenWidth = ScreenUtils2.getScreenWidth()
        val screenHeight = ScreenUtils2.getScreenHeight()
        attributes.apply {
            width = screenWidth
            // For example, a 1920-pixel-tall screen gives 1920 × 0.835 = 1603.2, truncated to
            // 1603.
            height = (screenHeight * 0.835f).toInt()
            gravity = Gravity.BOTTOM
        }.let {
            // Assigning attributes back is what makes the window apply the changed parameters.
            attributes = it
        }
        setGravity(Gravity.BOTTOM)
    }
}
