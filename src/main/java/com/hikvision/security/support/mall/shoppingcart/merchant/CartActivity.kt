/*
 * Shows the cart as a paged grid list, first cart products and then recommended products, with a
 * bottom bar that switches between buy mode and manage (delete) mode. The presenter loads data and
 * calls back into the show methods. The adapter holds the items and publishes selected positions
 * through three LiveData values, whose observers drive the bottom bar. manageState is the shared
 * mode flag: null means there are no products, false means buy mode and true means manage mode.
 * List changes that may arrive during a scroll go through runWhenIdle, and cart changes made on
 * other screens trigger a page-0 reload in onResume.
 */
package com.hikvision.security.support.mall.shoppingcart.merchant

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.hikvision.product.bean.event.CartProductChangedEvent
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.bean.CartProductBaseBean
import com.hikvision.security.support.mall.bean.CartProductBean
import com.hikvision.security.support.mall.bean.CartRecommendProductBean

import app.dialog.MessageDialog
import app.ui.loadmore.adapter.OnLoadMoreListener
import app.util3.MoneyFormatter
import app.ui.callbacks.toast.ToastUtils
import app.cart.manage.*
import app.cart.manage.adapter.CartItemDecoration
import cart.item.CartItem
import cart.item.EmptyCartItem
import cart.item.ProductCartItem
import d.n.t.a.product.ProductConfirmLauncher

import app.log.Logger
import app.event.EventBus
import app.threading.TaskDispatcher

import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.activity_cart.*

import org.greenrobot.eventbus.Subscribe

@Route(path = "/home/YUN_CartActivity")
class CartActivity : BaseActivity<CartView, CartPresenter>(), CartView, OnLoadMoreListener, AmountAddSubtractView.OnAmountChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener { //商户购物车Activity

    /**
     * The lazy fields are built by factory objects on first access, so nothing is created before
     * the layout exists.
     */
    val deleteToolbar: View? by lazy(ToolbarInflater(this))//删除头部
    val adapter: CartProductAdapter by lazy(CartProductAdapterFactory)
    private val itemDecoration: CartItemDecoration by lazy(CartItemDecorationFactory)
    private val manager: GridLayoutManager by lazy(GridLayoutManagerFactory(this))
    /**
     * Set by cart-change events from other screens and consumed, then reset, in onResume.
     */
    private var cartChanged: Boolean = false
    /**
     * Cleared in onDestroy so that isListIdle returns false and deferred work no longer runs
     * inline.
     */
    private var active = true
    private val tag: String = "CartActivity";
    /**
     * Tri-state mode: null means no products, false means buy mode, true means manage mode.
     * syncCheckBoxes and onCheckedChanged ignore the bottom bar while it is null.
     */
    val manageState: MutableLiveData<Boolean> by lazy(LiveDataFactory)

    override fun getLayoutId(): Int = R.layout.activity_cart

    override fun createPresenter(): CartPresenter {
        return CartPresenter()
    }

    override fun initView() {
        headerBar.setTitle("购物车")  //商户购物车Activity
        refreshLayout.setLoadingMinTime(300)
        val header = PtrDefaultHeader(this)
        header.setBackgroundColor(resources.getColor(R.color.background_comment))
        refreshLayout.headerView = header
        refreshLayout.addPtrUIHandler(header)
        cartList.adapter = adapter

        (cartList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The span lookup lets cart rows and recommendation cells take different widths in the
        // same grid.
        manager.setSpanSizeLookup(CartSpanSizeLookup2(this))
        cartList.layoutManager = manager
        cartList.addItemDecoration(itemDecoration)
        btnBuy.setOnClickListener(this)
        initListeners()
        observeData()
        Logger.debug("initView:loadValidProductInfo")
        // The first load is always page 0, which showCartProducts treats as a reset of the list.
        presenter?.loadProductPage(0)
    }

    private fun hasHiddenItems(): Boolean {
        // True when the first or last item is scrolled out of view. For example, with 10 items and
        // positions 0..6 visible, the last visible position 6 is not 9.
        return manager.findFirstVisibleItemPosition() != 0 || manager.findLastVisibleItemPosition() != adapter.dataSize - 1
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        headerBar.setBackListener(FinishClickListener(this))
        headerBar.setMenuListener(ManageToggleListener2(this))
        refreshLayout.setPtrHandler(PullRefreshHandler(this))
        findViewById<CheckBox>(R.id.cbBuyAll).setOnCheckedChangeListener(this)
        adapter.setLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    /**
     * 绑定事件观察者
     */
    private fun observeData() {
        manageState.observe(this, ManageModeObserver(this))
        // The mode starts as null, so the bottom-bar checkboxes stay untouched until the first
        // page reports products.
        manageState.value = null
        adapter.selectValidProductListObserver.observe(this, SelectionObserver(this))
        adapter.selectNoPriceProductListObserver.observe(this, CartCountObserver(this))
        adapter.selectInvalidProductListObserver.observe(this, CartCountRefreshObserver(this))
    }

    private fun syncCheckBoxes() {
        // In manage mode, delete-all is checked when every product is selected (totalCount2 equals
        // productList2.size). In buy mode, buy-all is checked when the selected valid count equals
        // presenter.validCount. The != 0 guards keep an empty cart unchecked, so 0 == 0 does not
        // count.
        if (manageState.value != null) {
            if (manageState.value!!) {
                cbDeletAll.setCheckNoEvent(
                    presenter != null && adapter.totalCount2 != 0 && adapter.totalCount2 == presenter!!.productList2.size
                )
            } else {
                cbBuyAll.setCheckNoEvent(
                    presenter != null && adapter.selectedValidCount != 0 && adapter.selectedValidCount == presenter!!.validCount
                )
            }
        }
    }

    /**
     * 判断列表是否处于idle状态
     */
    private fun isListIdle(): Boolean {
        return active && this.cartList.scrollState == RecyclerView.SCROLL_STATE_IDLE && !this.cartList.isComputingLayout()
    }

    /**
     * 底部栏结算/删除按钮点击
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBuy -> {
                // Checkout uses only the selected valid positions; if that value is null the click
                // does nothing.
                val selectedPositions = adapter.selectValidProductListObserver.value
                if (selectedPositions != null) {
                    var cartItem: CartItem<CartProductBaseBean>?
                    val selectedSkuIds = ArrayList<Int>()
                    for (position in selectedPositions) {
                        cartItem = adapter.getItem(position)
                        if (cartItem != null) {
                            val productBaseBean = cartItem.item
                            if (productBaseBean != null && productBaseBean is CartProductBean) {
                                // A single zero-priced product aborts the whole checkout with a
                                // toast, and nothing is launched.
                                if (productBaseBean.productPrice == 0.0) {
                                    ToastUtils.show("结算商品中存在价格异常的商品，请处理后再提交")
                                    return
                                }
                                selectedSkuIds.add(productBaseBean.id)
                            }
                        }
                    }
                    // The ids are joined with commas, so ids 12 and 34 become "12,34".
                    ProductConfirmLauncher.openConfirmOrder(
                        source = 2,
                        ids = selectedSkuIds.joinToString(",")
                    )
                }
            }
            R.id.tvDelete -> showDeleteConfirm()
        }
    }

    /**
     * 加载事件通知
     */
    override fun onLoadMore() {
        // Loading runs in stages: product pages until productEnded, then recommendations until
        // recommendEnded, and after that only CartRefreshTask once the list is idle.
        this.presenter?.let {
            when {
                !it.productEnded -> {
                    Logger.debug("onLoadMoreRequested:loadValidProductInfo:" + (it.nextPage + 1))
                    it.loadProductPage(it.nextPage + 1)
                }
                !it.recommendEnded -> it.loadRecommendProducts()
                else -> runWhenIdle(CartRefreshTask(this))
            }
        }
    }

    /**
     * 加载商品数据
     */
    override fun showCartProducts(page: Int, productList: List<CartProductBean>?) {
        // Page 0 is a refresh. It ends the pull-to-refresh and sets the mode to buy if products
        // arrived, or to null if none did.
        if (page == 0) {
            refreshLayout.refreshComplete()
            if (productList != null && !productList.isEmpty()) {
                manageState.value = false
            } else {
                manageState.value = null
            }
        }
        // showLoading is called for every page before its items are set or appended.
        this.adapter.showLoading()
        if (productList != null && !productList.isEmpty()) {
            val itemList = ArrayList<CartItem<CartProductBaseBean>>()
            val length = productList.size
            for (i in 0 until length) {
                itemList.add(ProductCartItem(productList[i]))
            }
            // Page 0 replaces the adapter's items, and later pages are appended.
            if (page == 0) {
                Logger.debug(page.toString() + "->notifyProductLoadSuccess->重置数据集：" + itemList.size)
                adapter.setItems(itemList)
            } else {
                Logger.debug(page.toString() + "->notifyProductLoadSuccess->添加数据集：" + itemList.size)
                adapter.addItems(itemList)
            }
            syncCheckBoxes()
        } else if (this.presenter == null || this.presenter!!.productList2.size == 0) {
            val emptyList = ArrayList<CartItem<CartProductBaseBean>>()
            emptyList.add(EmptyCartItem())
            adapter.setItems(emptyList)
        }
    }

    /**
     * 加载推荐商品列表
     */
    override fun showRecommendProducts(skuId: Int, recommendList: List<CartRecommendProductBean>?) {
        // The recommendation list is applied through runWhenIdle so the adapter is not changed
        // while the list scrolls or computes its layout.
        runWhenIdle(RecommendListUpdater2(this, recommendList, skuId))
    }

    /**
     * 列表未完全显示时显示加载失败，否则显示加载结束
     */
    override fun showDeleteResult(msgCode: Int) {
        // The footer shows load-failed when some rows are off screen and load-end when the whole
        // list fits.
        if (hasHiddenItems()) {
            this.adapter.showLoadFailed()
        } else {
            this.adapter.showLoadEnd()
        }
    }

    /**
     * 购物车商品变化事件，由其他页面发出时标记需要刷新
     */
    @Subscribe
    fun onCartProductChanged(event: CartProductChangedEvent) {
        // Events posted by this activity itself are ignored. Only changes made elsewhere mark the
        // cart for reload on resume.
        if (event.postActivityRef.get() != this) {
            cartChanged = true
        }
    }

    /**
     * 无商品数据时显示加载失败
     */
    override fun showCartCount(count: Int) {
        // A count of 0 ends the refresh and resets the footer. The failure placeholder below
        // replaces the list only when the presenter has no products, or there is no presenter.
        if (count == 0) {
            refreshLayout.refreshComplete()
            adapter.showLoading()
        }
        if (presenter != null && presenter!!.productList2.size != 0) {
            return
        }
        val item = ArrayList<CartItem<CartProductBaseBean>>()
        val emptyCartItem = EmptyCartItem()
        emptyCartItem.hint = "加载失败"
        item.add(emptyCartItem)
        adapter.setItems(item)
    }


    /**
     * 刷新选中商品数量
     */
    override fun showSettleResult(count: Int) {
        adapter.resetQuantity(count)
    }

    /**
     * 更新购买列表
     */
    override fun showSelectedItems(skuIds: List<Int>) {
        // Removes the purchased ids from productList2 and then drops the selected rows from the
        // adapter.
        val presenter = this.presenter
        if (presenter != null) {
            val itemList = presenter.productList2
            if (itemList != null) {
                var index = itemList.size - 1
                // The loop walks backwards, so removeAt does not shift the indices still to be
                // visited. For example, removing index 3 of 5 leaves indices 0..2 unchanged.
                while (index >= 0) {
                    if (skuIds.contains(itemList[index].id)) {
                        val skuItem = itemList.removeAt(index)
                        // validCount drops only for items that are valid and priced, and it never
                        // goes below 0.
                        if (skuItem.isValid() && skuItem.hasPrice()) {
                            if (presenter.validCount > 0) {
                                presenter.validCount -= 1
                            }
                        }
                    }
                    index--
                }
                // When the last product is gone, the mode returns to null.
                if (itemList.size == 0) {
                    this.manageState.value = null
                }
            }
        }
        adapter.removeSelectedItems()
    }

    /**
     * 更新合计
     */
    private fun updateTotalAndBuyText() {
        val price = adapter.totalPrice
        // The price is shown with two decimals after the currency sign.
        tvTotalMoney.text = "¥" + MoneyFormatter.formatTwoDecimals(price)
        // The count suffix is blank at zero. With 3 selected, the button reads "结算（3）".
        val count =
            if (adapter.selectedValidCount == 0) "" else "（" + adapter.selectedValidCount + "）"
        btnBuy.text = "结算" + count
    }

    /**
     * 运行回调
     */
    fun runWhenIdle(runnable: () -> Unit) {
        // Runs the task now if the list is idle and the activity is active. Otherwise it posts the
        // task, wrapped in CartCallbackRunnable, to the shared handler with a 100 ms delay.
        if (this.isListIdle()) {
            runnable()
        } else {
            TaskDispatcher.getHandler().postDelayed(CartCallbackRunnable(this, runnable), 100)
        }
    }

    override fun onAmountChanged(cartProductCostView: AmountAddSubtractView, position: Int) {
        // The view's tag holds the adapter position. The second parameter is passed on to
        // updateQuantity as the new quantity. Changes are ignored while the mode is null or the
        // tag is not an Int.
        val itemPosition = cartProductCostView.tag
        if (itemPosition is Int && manageState.value != null) {
            this.updateQuantity(itemPosition, position)
            EventBus.getInstance().post(CartProductChangedEvent())
        }
    }

    /**
     * 改变数量...
     */
    private fun updateQuantity(itemPosition: Int, quantity: Int) {
        // The !! throws if getItem returns null for this position.
        val cartItem = this.adapter.getItem(itemPosition)!!
        val tempProductBaseBean = cartItem.item
        if (tempProductBaseBean != null && tempProductBaseBean is CartProductBean) {
            // The old quantity is kept in preQuantity before it is overwritten.
            tempProductBaseBean.preQuantity = tempProductBaseBean.quantity
            tempProductBaseBean.quantity = quantity
            // The bottom bar is recomputed only when the changed row is selected. The !! on the
            // mode holds because onAmountChanged checks that the mode is non-null.
            if (this.adapter.isSelected(itemPosition)) {
                if (this.manageState.value!!) {
                    this.updateDeleteText()
                } else {
                    this.updateTotalAndBuyText()
                }
            }
            // Recommendations are reloaded for the changed product id together with its new
            // quantity.
            this.presenter?.loadRecommendPage(tempProductBaseBean.id, quantity)
        }
    }

    /**
     * 全选操作
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger.debug("全选按钮触发选择：$isChecked")
        // Checked selects all items through categorizeSelectedItems, and unchecked clears the
        // selection.
        if (isChecked) {
            adapter.categorizeSelectedItems()
        } else {
            adapter.clearSelection()
        }
        val manageState = this.manageState.value
        // Mode true (manage) refreshes the delete count and mode false (buy) the buy total; a null
        // mode leaves the bottom bar unchanged.
        if (manageState != null) {
            if (manageState) {
                updateDeleteText()
            } else {
                updateTotalAndBuyText()
            }
        }
    }

    /**
     * 删除..确认
     */
    private fun showDeleteConfirm() {
        // Collects product ids from all three selection lists (valid, no-price and invalid), so
        // manage mode can delete items that checkout would skip.
        val selectedSkuIds = ArrayList<Int>()
        val validSelectedPositions = adapter.selectValidProductListObserver.value
        var cartItem: CartItem<CartProductBaseBean>?
        var product: CartProductBaseBean?
        if (validSelectedPositions != null) {
            for (index in validSelectedPositions) {
                cartItem = this.adapter.getItem(index)
                if (cartItem != null) {
                    product = cartItem.item
                    if (product != null) {
                        selectedSkuIds.add(product.id)
                    }
                }
            }
        }
        val noPriceSelectedPositions = adapter.selectNoPriceProductListObserver.value
        if (noPriceSelectedPositions != null) {
            for (index in noPriceSelectedPositions) {
                cartItem = adapter.getItem(index)
                if (cartItem != null) {
                    product = cartItem.item
                    if (product != null) {
                        selectedSkuIds.add(product.id)
                    }
                }
            }
        }
        val invalidSelectedPositions = adapter.selectInvalidProductListObserver.value
        if (invalidSelectedPositions != null) {
            for (index in invalidSelectedPositions) {
                cartItem = adapter.getItem(index)
                if (cartItem != null) {
                    product = cartItem.item
                    if (product != null) {
                        selectedSkuIds.add(product.id)
                    }
                }
            }
        }
        // The dialog appears only when something is selected, and its message shows the count.
        // With 4 ids it asks to delete 4 items.
        if (selectedSkuIds.size > 0) {
            MessageDialog(this).setMessage("确认将这" + selectedSkuIds.size + "件商品删除？")
                .setRightButton(R.string.confirm, DeleteConfirmListener2(this, selectedSkuIds))
                .setLeftButton(R.string.cancel, DialogDismissListener).show()
        }
    }

    /**
     * 刷新删除文案
     */
    private fun updateDeleteText() {
        // The delete count comes from totalCount2 and is left blank at zero.
        val count =
            if (adapter.totalCount2 == 0) "" else "（" + adapter.totalCount2 + "）"
        val textView = findViewById<TextView>(R.id.tvDelete)
        textView.text = "删除$count"
    }

    /**
     * 更新底部栏（购物模式）
     */
    fun updateBottomBarAll() {
        // Public so the selection observers can refresh buy mode.
        this.updateTotalAndBuyText()
        this.syncCheckBoxes()
    }

    /**
     * 更新底部栏删除（管理模式）
     *
     */
    fun updateBottomBarDelete() {
        // Public so the selection observers can refresh manage mode.
        this.updateDeleteText()
        this.syncCheckBoxes()
    }

    fun onEmptyAction() {
    }

    override fun onDestroy() {
        super.onDestroy()
        active = false
        // Unregisters from the event bus, pairing with the registration in onCreate.
        EventBus.getInstance().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate, so the subscriber is in place before the
        // base class sets up the view.
        EventBus.getInstance().registerSafe(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * These accessors let the listener and task helper objects reach the adapter, presenter
         * and idle scheduling of a given activity.
         */
        fun getAdapterOf(activity: CartActivity) = activity.adapter
        fun getPresenterOf(activity: CartActivity) = activity.presenter
        fun runWhenIdle(activity: CartActivity, runnable: () -> Unit) = activity.runWhenIdle(runnable)
    }

    override fun onResume() {
        super.onResume()
        // A change made on another screen clears the selection and reloads from page 0. The flag
        // is then reset so the next resume does not reload again.
        if (cartChanged) {
            adapter.clearSelection()
            adapter.showLoading()
            Logger.debug("onResume:loadValidProductInfo:0")
            presenter?.loadProductPage(0)
            cartChanged = false
        }
    }
}
