/*
 * Shows the products associated with a post and keeps that list current. ProductViewModel holds
 * the list, and ProductListObserver receives each update from it. The list reloads every time the
 * screen resumes. It also reloads when an "associateCommodityChanged" event arrives on the router
 * event channel. That listener is registered in initView and removed in onDestroy. Tapping either
 * the bottom bar or the empty-state add button opens "select_commodity_page" through Router. The
 * current list goes with it as JSON.
 */
package com.hikvision.ugc.associate

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.flutter.Router
import app.router.ServiceRouter
import app.util.GsonUtil
import associate.product.AssociateItemClickListener
import associate.product.CloseClickListener
import associate.product.CommodityChangedListener
import associate.product.ProductAdapterFactory
import associate.product.ProductListObserver
import associate.product.ProductViewModel
import associate.product.ProductViewModelLazy
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.ugc.R

class AssociateActivity : BaseMVVMActivity<ProductViewModel>(),
    View.OnClickListener {

    /**
     * The adapter is handed to the RecyclerView in initData. Item clicks go to
     * AssociateItemClickListener, which holds this activity.
     */
    val adapter = ProductAdapterFactory.createProductAdapter(AssociateItemClickListener(this))

    /**
     * Kept in a field so that onDestroy removes the very instance it registered. A fresh instance
     * there would leave the original listener on the channel.
     */
    private val commodityChangedListener = CommodityChangedListener(this)

    /**
     * The view model is built lazily by ProductViewModelLazy for this activity, so vm is only
     * resolved on first use.
     */
    override fun createViewModelLazy(): Lazy<ProductViewModel> = lazy(ProductViewModelLazy(this, null, null))

    override fun getLayout(): Int = R.layout.ugc_activity_associate

    override fun initView() {
        vm.getProducts().observe(
            this,
            ProductListObserver(this)
        )
        // Refresh when the associated commodities are changed on another page
        ServiceRouter.getInstance().getEventChannel()
            .addEventListener("associateCommodityChanged", commodityChangedListener)
    }

    override fun initData() {
        findViewById<AppHeaderBar>(R.id.appHeader).setBackListener(CloseClickListener(this))

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter;

        arrayOf(
            findViewById<LinearLayout>(R.id.llBotton),
            findViewById<LinearLayout>(R.id.llEmptyAdd)
        ).forEach {
            // The safe call skips either view if the layout lacks it, instead of throwing.
            it?.setOnClickListener(this)
        }

        findViewById<EmptyStatusView>(R.id.emptyStatusView)
            .setEmptyText("暂无产品，请添加帖子的关联产品清单")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both clickable views land here, so v is not checked. The page gets the list under "data";
     * before the LiveData first emits, that value is null.
     */
    override fun onClick(v: View?) {
        Router.openPage(
            this,
            "select_commodity_page",
            mapOf("data" to GsonUtil.toJson(vm.getProducts().value))
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows changes made on the selection page once the user
        // returns.
        vm.refreshProducts()
    }

    override fun onDestroy() {
        // Unregistered before super so the channel stops holding and calling into a destroyed
        // activity.
        ServiceRouter.getInstance().getEventChannel().removeEventListener(commodityChangedListener)
        super.onDestroy()
    }

}
