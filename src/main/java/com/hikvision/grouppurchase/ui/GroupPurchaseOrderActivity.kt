/*
 * Shows a group-purchase order whose data is driven by PurchaseOrderViewModel, and lets the user
 * pick an address, join, open the product and open the linked B2B order. initView seeds the view
 * model with the order id and status from the intent and attaches observers. It then hands over
 * the lazily provided GroupPurchaseOrderDetailVo. The observers call back into this activity, and
 * showOrderStatus fills the status header. A countdown timer and its remaining-time field are
 * shared with those collaborators, and the timer is cancelled on destroy. An address chosen under
 * request code 3 is written into the view model.
 */
package com.hikvision.grouppurchase.ui

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelLazy
import app.datetime.DateUtils
import grouppurchase.order.BackClickListener
import grouppurchase.order.MerchantAddressObserver
import grouppurchase.order.OrderBindingProvider
import grouppurchase.order.OrderCountdownTimerFactory
import grouppurchase.order.OrderDetailObserver
import grouppurchase.order.OrderDetailProvider
import grouppurchase.order.OrderDetailRouteInitializer
import grouppurchase.order.OrderIdRouteInitializer
import grouppurchase.order.OrderStatusObserver
import grouppurchase.order.PurchaseResultObserver
import grouppurchase.order.ViewModelFactoryProvider
import grouppurchase.order.ViewModelStoreProvider
import app.grouppurchase.databinding.AbstractOrderDetailBinding
import app.grouppurchase.order.PurchaseOrderViewModel
import app.router.navigateWithJob
import app.http.result.Resource
import app.state.AddressNavigator
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity
import app.ui.callbacks.toast.ToastUtils
import app.ui.view.updateVisibility
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus

@Route(path = "/grouppurchase/GroupPurchaseOrderActivity")
class GroupPurchaseOrderActivity : BaseMVVMActivity<PurchaseOrderViewModel>(),
    View.OnClickListener {
    /**
     * The binding, detail and timer are each created on first access by a provider that receives
     * this activity; getLayout is the first reader of binder.
     */
    internal val binder: AbstractOrderDetailBinding by lazy(OrderBindingProvider(this))
    private val groupData: GroupPurchaseOrderDetailVo? by lazy(OrderDetailProvider(this))
    internal val timer: CountDownTimer by lazy(OrderCountdownTimerFactory(this))
    /**
     * Remaining countdown time in milliseconds, shared with collaborators that reference this
     * activity; it starts at 0.
     */
    internal var remainMillis = 0L

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择收货地址返回
        if (requestCode == 3) {
            // Any non-OK result or null intent leaves the current address unchanged.
            if (Activity.RESULT_OK != resultCode || data == null) return
            data.extras?.apply {
                // The selected address id is stored first, and then the contact and region fields
                // are saved through saveAddress.
                vm.addressId = getInt("addressId")
                vm.saveAddress(
                    getString("mobile"),
                    getString("name"),
                    getString("detailAddress"),
                    getString("provinceName"),
                    getString("cityName"),
                    getString("districtName")
                )
            }
        }
    }

    /**
     * A positive duration is shown as the formatted remaining time, while 0 or a negative value
     * shows the in-progress string. For example, remainMillis 0 gives group_purchase_ing.
     */
    internal fun formatRemain(duration: Long): String {
        return if (duration > 0) "剩${DateUtils.formatDuration(duration)}钟结束" else getString(R.string.group_purchase_ing)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnJoin -> {
                // An addressId of -1 means no address is set; in that case a toast is shown and
                // the order detail is not loaded.
                if (vm.addressId != -1) {
                    vm.loadOrderDetail()
                } else {
                    ToastUtils.show("请设置收货地址")
                }
            }
            R.id.layoutOrderAction -> {
                //查看商品
                if (vm.status.value != GroupPurchaseOrderStatus.GROUPMAKESURE) {
                    // Navigation happens only when detail holds a Success with non-null data;
                    // loading or error states do nothing on click.
                    when (val data = vm.detail.value) {
                        is Resource.Success -> data.data?.apply {
                            navigateWithJob("/grouppurchase/GroupPurchaseDetailActivity",
                                OrderDetailRouteInitializer(this))
                        }
                        else -> {
                        }
                    }
                }
            }
            // Address selection is only offered while the status is GROUPMAKESURE.
            R.id.oaw -> {
                if (vm.status.value == GroupPurchaseOrderStatus.GROUPMAKESURE) {
                    AddressNavigator.requireLogin(this, DealerAddressSelectActivity::class.java)
                }
            }
            // Routes to the B2B order detail, passing the loaded detail to
            // OrderIdRouteInitializer.
            R.id.layoutAssociation -> {
                when (val data = vm.detail.value) {
                    is Resource.Success -> data.data?.apply {
                        navigateWithJob("/b2b/B2BOrderDetailActivity",
                            OrderIdRouteInitializer(this))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Resolves the view model from the store provider through the factory the first time vm is
     * read.
     */
    override fun createViewModelLazy(): Lazy<PurchaseOrderViewModel> {
        val factory = ViewModelFactoryProvider(this)
        return ViewModelLazy(
            PurchaseOrderViewModel::class, ViewModelStoreProvider(this), factory
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading timer here creates it through its factory if it was never used, and then cancels
        // it.
        timer.cancel()
    }

    override fun initData() {
        binder.appHeader.setBackListener(BackClickListener(this))
        // Null views are skipped, and each remaining view routes its clicks to onClick.
        listOf<View?>(binder.btnAction, binder.includeAction.root, binder.includeAssociation.root)
            .forEach { it?.setOnClickListener(this) }
    }

    override fun initView() {
        vm.apply {
            // Missing extras default to -1 for both the order id and the status.
            orderId = intent.getIntExtra("group_purchase_id", -1)
            val status = intent.getIntExtra("group_purchase_status", -1)
            // The status is set before the observers are attached, and the same raw status is
            // passed to the detail and address observers.
            setStatus(status)
            detail.observe(this@GroupPurchaseOrderActivity, OrderDetailObserver(status, this@GroupPurchaseOrderActivity) )
            result.observe(this@GroupPurchaseOrderActivity, PurchaseResultObserver(this@GroupPurchaseOrderActivity) )
            address.observe(this@GroupPurchaseOrderActivity, MerchantAddressObserver(status, this@GroupPurchaseOrderActivity) )
            this.status.observe(this@GroupPurchaseOrderActivity, OrderStatusObserver(this@GroupPurchaseOrderActivity) )
            // Runs after all observers are registered, so the detail handed over here reaches
            // every observer.
            onDetailLoaded(groupData)
        }
    }

    /**
     * Returning binder forces the lazy binding to be built by OrderBindingProvider.
     */
    override fun getLayout(): AbstractOrderDetailBinding {
        return binder
    }

    /**
     * Fills the status header inside the divider layout by looking views up by id.
     */
    internal fun showOrderStatus(text: String?, desc: String?, @DrawableRes icon: Int) {
        binder.divider.findViewById<TextView>(R.id.tvOrderStatus).text = text
        // A blank description hides its view, and a non-blank one sets the text and makes the
        // view visible again.
        if (desc.isNullOrBlank()) {
            binder.divider.findViewById<TextView>(R.id.tvOrderStatusDesc).updateVisibility(View.GONE)
        } else binder.divider.findViewById<TextView>(R.id.tvOrderStatusDesc).apply {
            this.text = desc
            updateVisibility(View.VISIBLE)
        }
        // The icon is set unconditionally, whether or not a description is shown.
        binder.divider.findViewById<ImageView>(R.id.ivOrderStatusIcon).setImageResource(icon)
    }
}
