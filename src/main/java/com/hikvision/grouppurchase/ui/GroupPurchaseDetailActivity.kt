/*
 * Shows a group-purchase detail page whose data comes from GroupPurchaseDetailViewModel, which is
 * keyed by the "id" intent extra and bound into the data-bound layout. initView attaches LiveData
 * observers and starts the first fetch. The observer and listener classes are each built with this
 * activity and call back into its internal methods, which open the share, reminder and follow
 * dialogs. Those dialog builders read vm.detail with non-null assertions, so they need a loaded
 * detail. A result whose request code equals vm.pageType triggers a fresh fetch.
 */
package com.hikvision.grouppurchase.ui

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.account.AccountManager
import grouppurchase.order.ActivityViewModelFactoryProvider2
import grouppurchase.order.ActivityViewModelStoreProvider2
import grouppurchase.order.CancelStateObserver
import grouppurchase.order.DetailShareClickListener
import grouppurchase.order.DetailCloseClickListener
import grouppurchase.order.DetailLoadObserver
import grouppurchase.order.DetailBuyClickListener
import grouppurchase.order.DetailStateObserver
import grouppurchase.order.DialogConfirmClickListener
import grouppurchase.order.DialogDismissClickListener
import grouppurchase.order.LoadingDialogProvider
import grouppurchase.order.MobileSubmitCallback
import grouppurchase.order.ProductListClickListener
import grouppurchase.order.ReminderDialogProvider
import grouppurchase.order.StatusObserver
import app.grouppurchase.databinding.AbstractProductDetailBinding
import app.grouppurchase.order.GroupPurchaseDetailViewModel
import app.grouppurchase.ui2.RemindDialog
import app.server.config.ApiUrls
import app.dialog.ConfirmDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.dialog.CloudLoading
import com.dalsabex.share.ShareDialog
import com.hikvision.grouppurchase.R
import java.util.Locale

@Route(path = "/grouppurchase/GroupPurchaseDetailActivity")
class GroupPurchaseDetailActivity :
    BaseMVVMActivity<GroupPurchaseDetailViewModel>() {
    lateinit var binding: AbstractProductDetailBinding
    /**
     * Both dialogs are built on first access by providers that receive this activity, so they only
     * exist once an observer or listener actually uses them.
     */
    internal val loading: CloudLoading by lazy(LoadingDialogProvider(this))
    internal val remindDialog: ConfirmDialog by lazy(ReminderDialogProvider(this))
    /**
     * Inflates the layout and assigns the lateinit binding; initData dereferences binding, so this
     * has to run before it.
     */
    override fun getLayout(): Any {
        binding=DataBindingUtil.setContentView(this, R.layout.group_purchase_activity_detail)
        return binding
    }

    /**
     * Listeners are attached and the view model is bound to the layout before the WebView settings
     * are applied; all of these steps go through the binding created in getLayout.
     */
    override fun initData() {
        setupListeners()
        binding.setProductViewModel(vm)
        setupWebView()
    }

    override fun initView() {
        // A missing "id" extra falls back to 0, and the fetch below then runs with that id.
        vm.groupPurchaseId = intent.getLongExtra("id", 0)
        // The detail observer is registered before the fetch starts; the other three observers are
        // registered after the fetch call.
        vm.detailEvent.observe(this, DetailLoadObserver(this))
        vm.fetchGroupPurchaseDetail()
        vm.submitEvent.observe(this, DetailStateObserver(this))
        vm.remindEvent.observe(this, CancelStateObserver(this))
        vm.buttonStateEvent.observe(this, StatusObserver(this))
    }

    private fun setupListeners() {
        binding.appHeader.setBackListener(DetailCloseClickListener(this))
        binding.appHeader.setMenuListener(DetailShareClickListener(this))
        binding.bottomButton.setOnClickListener(DetailBuyClickListener(this))
        binding.tvRightIconText.setOnClickListener(ProductListClickListener(this))
    }

    private fun setupWebView() {
        val webView = binding.webView
        val settings = webView.settings
        // Configures the WebView in the layout for UTF-8 text, a wide viewport and overview mode,
        // with the on-screen zoom controls hidden.
        settings.defaultTextEncodingName = "utf-8"
        settings.setSupportZoom(false)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }

    /**
     * Builds the share card from the loaded detail; every !! here throws if the detail, its
     * product list or its gradient prices are still null.
     */
    internal fun showShareDialog() {

        // The "picSmall" extra takes priority, and the detail's picDetail is used only when that
        // extra is absent.
        var picUrl = intent.getStringExtra("picSmall")
        if (picUrl == null) {
            picUrl = vm.detail.get()!!.picDetail
        }
        // The shared page URL is the WeChat base URL plus the assemble route with the current
        // group-purchase id, e.g. id 42 gives "...mallshare/#/assemble?id=42".
        val pageUrl =
            ApiUrls.wechatBaseUrl + "mallshare/#/assemble?id=" + vm.groupPurchaseId
        ShareDialog(this).apply {
            // The description combines the product count, the price of the last gradient tier and
            // the original price. For tiers [99.0, 89.0, 79.0] the tier price is 79.0, and an
            // empty tier list shows 0.0.
            initShareWebPageContent(
                pageUrl, vm.detail.get()!!.title,
                ("我在优品商城上发现一个拼团活动，赶快来参加。" + vm.detail
                    .get()!!.productList!!.size
                        + "件商品，最低拼团价：" + String.format(
                    Locale.getDefault(),
                    getString(R.string.group_purchase_price_format),
                    if (vm.detail.get()!!.gradientPrice!!.isNotEmpty()) vm.detail.get()!!
                        .gradientPrice!![vm.detail.get()!!.gradientPrice!!.size - 1]
                        .price else 0.0
                )
                        + "；原价："
                        + String.format(
                    Locale.getDefault(),
                    getString(R.string.group_purchase_price_format),
                    vm.detail.get()!!.price
                )),
                picUrl
            )
            show()
        }
    }

    /**
     * Formats allowFollowBeforeMin into the cancel-reminder message and wires the sure button to
     * the confirm listener after show().
     */
    internal fun showCancelRemindDialog() {
        ConfirmDialog(this, true).apply {
            setContent(
                String.format(Locale.getDefault(),
                    getString(R.string.group_purchase_not_support_cancel_remind),
                    vm.detail.get()!!.allowFollowBeforeMin), true)
            setSureText(getString(R.string.group_purchase_got_it))
            show()
            sureButton.setOnClickListener(DialogConfirmClickListener(this))
        }
    }

    /**
     * Same layout as the cancel dialog but uses the not-supported message and a dismiss listener
     * on the sure button.
     */
    internal fun showNotSupportDialog() {
        ConfirmDialog(this, true).apply {
            setContent(
                String.format(Locale.getDefault(),
                    getString(R.string.group_purchase_not_support_remind),
                    vm.detail.get()!!.allowFollowBeforeMin), true)
            setSureText(getString(R.string.group_purchase_got_it))
            show()
            sureButton.setOnClickListener(DialogDismissClickListener(this))
        }
    }

    /**
     * Opens the follow dialog with the allowed reminder lead time in minutes; MobileSubmitCallback
     * receives the submission.
     */
    internal fun showFollowDialog() {
        val remindTime: Int = vm.detail.get()!!.allowFollowBeforeMin
        val submitCallback = MobileSubmitCallback(this)
        val followDialog = RemindDialog(this,
            remindTime, submitCallback)
        followDialog.show()
        // Prefills the dialog with the account's phone after show().
        followDialog.fillPhone(AccountManager.getPhone())
    }

    /**
     * Supplies the lazy vm: the view model is resolved from the activity's store through the given
     * factory on first access.
     */
    override fun createViewModelLazy(): Lazy<GroupPurchaseDetailViewModel> {
        val factory = ActivityViewModelFactoryProvider2(this)
        return ViewModelLazy(
            GroupPurchaseDetailViewModel::class,
            ActivityViewModelStoreProvider2(this), factory
        )
    }
    /**
     * 重新加载
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result whose request code matches the view model's pageType reloads
        // the detail; other results are ignored.
        if (requestCode == vm.pageType && resultCode == Activity.RESULT_OK) {
            vm.fetchGroupPurchaseDetail()
        }
    }
}
