/*
 * Shows a product detail page for the B2B flow: the base class overrides supply the tabs, anchors,
 * app bar and scroll view, and the bottom bar buttons either navigate, call the view model or open
 * contact, share and spec dialogs. Lazy fields read the product id, source and type flags through
 * provider objects on first use. initData sets up the views from those flags, and initView then
 * subscribes observers to the view model's live data and starts loading discussions and the
 * detail. The companion accessors give other code the badge views and the gallery binding. The
 * lifecycle callbacks drive the Jzvd player, and each resume reloads the cart counts or asks for
 * login.
 */
package com.hikvision.product.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import app.auth.LoginRouter
import app.server.config.ApiUrls
import app.activity.ActivityStack
import app.dialog.ConfirmDialog
import app.menu.popup.MenuItem
import app.menu.popup.showPopupMenu
import app.ui.view.updateVisibility
import app.router.navigate
import app.router.navigateWithExtras
import app.router.navigateWithJob
import app.account.AccountManager
import app.product.detail.wiring.BottomAreaObserver
import app.product.detail.wiring.BuyBadgeObserver
import app.product.detail.wiring.CartBadgeObserver2
import app.product.detail.wiring.CartItemTypeProvider
import app.product.detail.wiring.CarBadgeProvider
import app.product.detail.wiring.DialClickListener
import app.product.detail.wiring.DialogDismissListener
import app.product.detail.wiring.DiscussObserver2
import app.product.detail.wiring.EmptyStateObserver
import app.product.detail.wiring.FirstBadgeObserver
import app.product.detail.wiring.ItemTypeProvider
import app.product.detail.wiring.ListBadgeProvider
import app.product.detail.wiring.MenuListProvider
import app.product.detail.wiring.PkBadgeProvider
import app.product.detail.wiring.PostcardConfigurer
import app.product.detail.wiring.ProductDetailObserver2
import app.product.detail.wiring.ProductIdProvider
import app.product.detail.wiring.SkuDialogFactory
import app.product.detail.wiring.ShareDialogProvider
import app.product.detail.wiring.ShareMenuClickHandler
import app.product.detail.wiring.SkuClickHandler
import app.product.detail.wiring.SkuCopyClickHandler
import app.product.detail.wiring.SourceProvider
import app.product.detail.wiring.SpecificationObserver
import app.product.detail.wiring.ToolbarModeSwitch
import app.product.detail.wiring.ViewModelFactoryProvider2
import app.product.detail.wiring.ViewModelStoreProvider2
import app.product.detail.wiring.ZeroCountProvider
import app.product.detail2.ProductDetailViewModel
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.product.R
import com.hikvision.product.bean.b2b.ProductDetailB2B
import com.hikvision.product.detail.view.AnchorDescription
import com.hikvision.product.detail.view.AnchorParameter
import com.hikvision.product.detail.view.AnchorProduct
import com.hikvision.product.detail.view.AnchorSpecification
import com.hikvision.product.detail.view.BottomFunArea
import com.hikvision.product.widget.productGallery.ProductGalleryWidget
import com.hikvision.product.widget.productGallery.json.GalleryImageBean
import com.hikvision.product.widget.scrollview.AnchorScrollView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Router path this page is opened by; the other pages in this file are opened the same way, by
 * path strings.
 */
@Route(path = "/product/ProductDetailB2BActivity")
class ProductDetailB2BActivity : BaseAnchorActivity<ProductDetailViewModel>(), View.OnClickListener {

    /**
     * Each lazy delegate takes a provider object as its initializer, so the dialog is built on
     * first access rather than while the activity is being constructed.
     */
    val shareDialog by lazy(ShareDialogProvider(this))
    // 规格弹窗对象
    val skuB2BDialog by lazy(SkuDialogFactory(this))
    //商品id
    val id by lazy(ProductIdProvider(this))
    //来源类型
    val source by lazy(SourceProvider(this))
    //商品项类型
    val itemType by lazy(ItemTypeProvider(this))
    //购物车项类型
    val cartItemType by lazy(CartItemTypeProvider(this))
    //是否是品牌自有商品
    val isHikProduct by lazy(ZeroCountProvider(this))
    // 分享菜单列表
    val menuList by lazy(MenuListProvider(this))
    /**
     * Not lazy: the handler is created with the activity at construction time and only keeps the
     * reference until a menu item is picked.
     */
    val shareMenuClickHandler: (MenuItem) -> Unit = ShareMenuClickHandler(this)
    //pk提示
    val mQBadgeViewPK by lazy(PkBadgeProvider(this))
    //匹配提示
    val mQBadgeViewMatch by lazy(ListBadgeProvider(this))
    //进货单提示
    val mQBadgeCar by lazy(CarBadgeProvider(this))
    //是否支持分享菜单
    var isShareMenuEnabled = false
    //规格库存点击事件
    val specItemClickListener: (View, Int) -> Unit = SkuClickHandler(this)
    /**
     * Long click on a spec row; the dialog gets only the short-click listener, in initData.
     */
    val specItemLongClickListener: (View, Int) -> Unit = SkuCopyClickHandler(this)
    /**
     * Base-class hook; the view must exist in the layout returned by getLayout.
     */
    override fun createTabLayout(): SlidingTabLayout = findViewById(R.id.tabLayout)
    override fun createToolbar(): Toolbar = findViewById(R.id.toolBar)

    //目标绑定
    override fun createAnchorList(): ArrayList<FrameLayout> {
        // Two anchors, in the same order as the two titles from createTitles; the specification
        // and parameter views are not in this list.
        return arrayListOf(findViewById<AnchorProduct>(R.id.anchorProduct),
            findViewById<AnchorDescription>(R.id.anchorDescription))
    }

    /**
     * Reads the current live-data value, so before the detail loads, or when the shop phone is
     * null or blank, it returns and no dialog appears.
     */
    fun showCallShopDialog() {
        val value = vm.productDetail.value
        val shopPhone = value?.shopVO?.phone

        if (shopPhone.isNullOrBlank()) {
            return
        }
        // Inside apply, this is the dialog, which is why the confirm listener names the activity
        // with a label.
        ConfirmDialog(this, false).apply {
            setMessage("本店铺一级经销商联系电话是 $shopPhone" + "," + "确认点击拨打？", true)
            setTitle("联系客服")
            setCancelText("取消")
            setConfirmText("拨号")
            show()
            // Listeners are attached after show(); the dismiss listener gets the dialog and the
            // dial listener gets the activity, the dialog and the phone.
            getCancelView().setOnClickListener(DialogDismissListener(this))
           getConfirmView().setOnClickListener(DialClickListener(this@ProductDetailB2BActivity,this,shopPhone))
        }


    }
    /**
     * 处理分享按钮点击的逻辑
     */
    fun onShareClicked() {
        // isShareMenuEnabled follows the header mode (setLightMode): the popup menu shows once the
        // page is scrolled to the tabs.
        if (isShareMenuEnabled) {
            // 如果分享菜单已启用，则显示弹出菜单
            findViewById<ImageView>(R.id.ivShare).showPopupMenu(menuList,shareMenuClickHandler)
        } else {
            // 否则，显示分享对话框
             showShareDialog()
        }
    }
    // 显示分享对话框
    fun showShareDialog() {
        val productDetailB2B = vm.productDetail.value
        productDetailB2B?.item?.apply {
            // 设置分享网页内容
            val requestUrl = "${ApiUrls.wechatBaseUrl}spxqfx/index.html#/detail?id=${this@ProductDetailB2BActivity.id}&classification=0";
            shareDialog.initShareWebPageContent(requestUrl, title, "我在优选商城上发现了一个不错的商品，赶快来看看吧~ ", picUrl)
        }
        // Runs on every call, whatever the branch above did.
        shareDialog.show()
    }
    /**
     * 页面关闭
     */
    override fun finish() {
        // With no activity below this one on the stack, the home page is opened first, so closing
        // the detail page leads to home.
        val activityStack = ActivityStack.getInstance()
        if (activityStack.previousActivity == null) {
            navigate("/home/HomeB2BActivity")
        }
        super.finish()
    }

    /** The key the discussion anchor opens the product's discussions with: the product id. */
    val discussKey get() = id

    /** What the search result and hot sale pass as the cart item type: 0 for the brand's own products. */
    fun getItemCount(): Int = cartItemType

    /** The match list and compare entries show only for the brand's own products. */
    fun isPkMode(): Boolean = isHikProduct

    /**
     * Reads the same flag as isPkMode.
     */
    fun isFullMenuEnabled(): Boolean = isHikProduct

    /** Scrolled to the tabs (the solid header), share offers the menu, as on the consumer page. */
    fun setLightMode(lightMode: Boolean) {
        // Stores the flag that onShareClicked reads on the next share tap.
        isShareMenuEnabled = lightMode
    }

    /**
     * Always the dialog; the popup menu path in onShareClicked is skipped.
     */
    fun shareProduct() = showShareDialog()

    /**
     * Static-style accessors; buyBadge and getListBadgeView return the same view, as do cartBadge
     * and getPkBadgeView.
     */
    companion object {
        /** The match list badge (the view model's cartCount is the current match list's rows). */
        fun buyBadge(activity: ProductDetailB2BActivity) = activity.mQBadgeViewMatch

        /** The compare badge (the view model's pkCount). */
        fun cartBadge(activity: ProductDetailB2BActivity) = activity.mQBadgeViewPK

        /** The cart badge (the view model's totalCount). */
        fun firstBadge(activity: ProductDetailB2BActivity) = activity.mQBadgeCar

        // Same view as buyBadge.
        fun getListBadgeView(activity: ProductDetailB2BActivity) = activity.mQBadgeViewMatch

        // Same view as cartBadge.
        fun getPkBadgeView(activity: ProductDetailB2BActivity) = activity.mQBadgeViewPK

        // Delegates to showGallery, so the gallery is made visible on every bind.
        fun bindDetail(activity: ProductDetailB2BActivity, detail: ProductDetailB2B) = activity.showGallery(detail)
    }

    /**
     * The store and factory providers are only called when vm is first read, so the view model is
     * created lazily.
     */
    override fun createViewModelLazy(): kotlin.Lazy<ProductDetailViewModel>  {

        return  ViewModelLazy(ProductDetailViewModel::class,ViewModelStoreProvider2(this)
            ,ViewModelFactoryProvider2(this))
    }


    /**
     * Together with the track call at the end, every click is recorded, including ids that no
     * branch handles.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Shadows the product id; a null view gives a null id, which matches no branch.
        val id = v?.id
        when(id){
            R.id.ivBack -> finish()
            R.id.ivCar ->{ // 点击购物车按钮
                if (AccountManager.isLoggedIn()){
                    // After navigating home, finish runs the override above, which checks the
                    // activity stack again.
                    navigateWithJob("/home/HomeB2BActivity",PostcardConfigurer)
                    finish()
                }else{
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.ivShare ->{ // 点击分享按钮
                onShareClicked()
            }
            R.id.ivList ->{ // 点击匹配列表按钮
                if (AccountManager.isLoggedIn()){
                    navigate("/matchlist/CurrentMatchListActivity")
                }else{
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.ivPK ->{ // 点击PK对比按钮
                if (AccountManager.isLoggedIn()){
                    // The view model's businessType is passed under the "userType" key.
                    navigateWithExtras("/home/ProContrastListActivity", "userType" to vm.businessType)
                }else{
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.tvJoinPk ->{// 参与PK
                if (AccountManager.isLoggedIn()){
                    vm.compareSelectedSku()
                }else{
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.tvJoinMenu ->{// 参与匹配
                if (AccountManager.isLoggedIn()){
                    vm.addProductToTool()
                }else{
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.tvCustomerService ->{ // 联系客服
                showCallShopDialog()
            }
            R.id.tvAddCart ->{// 打开规格选择对话框
                // false is passed as the buy mode, so the dialog opens with buy mode off.
                skuB2BDialog.showWithBuyMode(false)
            }
        }
        // Runs after the branch, even when a branch finished the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // Videos are released before super.onDestroy() tears down the activity.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The video pause runs after super.onPause(), each time the page goes to the background.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes before the login check.
        Jzvd.goOnPlayOnResume()
        // A logged-out user is sent to SMS login on every resume, including the return from the
        // login page if it is still logged out.
        if (AccountManager.isLoggedIn()){ // 如果用户已登录
            // 调用ViewModel加载购物车商品数量
            vm.loadCartCount()
            vm.reloadCart()
        }else{
            LoginRouter.openSmsLogin()
        }
    }
    override fun initData() {
        // Runs before initView, so views and listeners exist before any observer delivers data.
        findViewById<SlidingTabLayout>(R.id.tabLayout).initTabs()
        findViewById<AnchorProduct>(R.id.anchorProduct).hideMemberEntry()
        findViewById<AnchorSpecification>(R.id.anchorSpecification).setItemClick(specItemClickListener)
        findViewById<AnchorSpecification>(R.id.anchorSpecification).itemLongClick = specItemLongClickListener
        findViewById<BottomFunArea>(R.id.bottomFunArea).setOnClickListeners(this)
        findViewById<BottomFunArea>(R.id.bottomFunArea).setBuyHiddenLayout()
        skuB2BDialog.setItemClick(specItemClickListener)
        // The view model's sourceType takes the cart item type, not the source read from the
        // provider.
        vm.sourceType = cartItemType
        val build = hashMapOf<String, String>()
        build.put("id", id.toString())
        // 隐藏PK和匹配入口
        if(isHikProduct.not()) {
            findViewById<BottomFunArea>(R.id.bottomFunArea).setAddCartFullWidth()
            listOf(findViewById<ImageView>(R.id.ivPK),
                findViewById<ImageView>(R.id.ivList),mQBadgeViewPK,mQBadgeViewMatch).forEach { view ->
                view?.let {
                    it.updateVisibility(android.view.View.GONE)
                }
            }
        }
        // 设置点击事件监听器
        listOf(findViewById<ImageView>(R.id.ivBack),
            findViewById<ImageView>(R.id.ivCar),findViewById<ImageView>(R.id.ivShare),
            findViewById<ImageView>(R.id.ivList),findViewById<ImageView>(R.id.ivPK)).forEach { view ->
            view?.let { it.setOnClickListener(this) }
        }
        // Add-cart starts disabled.
        val build1 = findViewById<BottomFunArea>(R.id.bottomFunArea)
        // Add-cart starts disabled here, until the product's detail is shown (ProductDetailObserver2).
        build1.setAddCartEnable(false)
    }

    override fun initView() {
        // Observers use the activity as lifecycle owner, so updates only reach the views while it
        // is started and stop after destroy.
        vm.productDetail.observe(this, ProductDetailObserver2(vm, this))
        vm.skuList.observe(this,SpecificationObserver(this))
        vm.isPk.observe(this,BottomAreaObserver(this))
        vm.pkCount.observe(this,CartBadgeObserver2(this))
        vm.cartCount.observe(this, BuyBadgeObserver(this))
        vm.totalCount.observe(this,FirstBadgeObserver(this))
        vm.ugcDiscuss.observe(this,DiscussObserver2(this))
        vm.errorLiveData.observe(this,EmptyStateObserver(this))
        // A null source is sent as an empty string; both requests take the id as a string.
        vm.loadUgcDiscuss(id.toString(),source?:"")
        vm.loadProductDetail(id.toString())
    }

    /**
     * Two titles, matching the two anchors from createAnchorList.
     */
    override fun createTitles(): Array<String>  = arrayOf("商品", "详情")

    override fun createAppBar(): AppBarLayout = findViewById(R.id.appBar)

    override fun createCollapsingToolbar(): CollapsingToolbarLayout = findViewById(R.id.toolbar_layout)

    /**
     * The callback receives the header visibility change from the base class.
     */
    override fun createVisibilityCallback(): (Boolean) -> Unit = ToolbarModeSwitch(this)

    override fun createScrollView(): AnchorScrollView = findViewById(R.id.scrollView)

    /**
     * Every findViewById in this class resolves against this layout.
     */
    override fun getLayout(): Int = R.layout.product_activity_detail_b2b

    override fun createAnchorContainer(): AnchorParameter = findViewById(R.id.anchorParameter)

    override fun createContainer(): LinearLayout = findViewById(R.id.llContainer)

    /** 展示商品媒体资源（Gallery 支持视频+图片） */
    fun showGallery(detail: ProductDetailB2B) {
        // Null or empty picUrls give null; for example three URLs give a list of three beans,
        // sized exactly, in the same order.
        val galleryImages = detail.picUrls?.takeIf { it.isNotEmpty() }?.let { urls ->
            urls.mapTo(ArrayList<GalleryImageBean>(urls.size)) { url ->
                GalleryImageBean(url = url)
            }
        }
        // The gallery is shown even when both the video and the image list are empty or null.
        findViewById<ProductGalleryWidget>(R.id.productGallery).updateVisibility(View.VISIBLE)
        findViewById<ProductGalleryWidget>(R.id.productGallery).setMedia(detail.video, galleryImages)
    }
}
