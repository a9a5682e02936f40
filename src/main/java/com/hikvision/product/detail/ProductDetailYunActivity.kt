/*
 * Shows one product's detail page with a gallery, anchored sections, spec selection, sharing,
 * compare and match-list actions, on top of BaseAnchorActivity. Most views come from the layout
 * through the create* overrides, and the delegated providers, observers and listeners all receive
 * this activity. initView registers LiveData observers on the ProductViewModel and then requests
 * the product and item by ids, type and source. onProductLoaded then does one-time work on the
 * first product. Clicks route through onClick, and the login-only actions open SMS login when no
 * account is logged in.
 */
package com.hikvision.product.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import app.auth.LoginRouter
import app.activity.ActivityStack
import app.account.AccountManager
import app.flutter.openFlutterPageByPath
import app.menu.popup.MenuItem
import app.menu.popup.showPopupMenu
import app.product.detail.SkuDialog2
import app.product.detail.wiring.BottomFunAreaObserver
import app.product.detail.wiring.CarBadgeObserver
import app.product.detail.wiring.CarBadgeProvider2
import app.product.detail.wiring.CartBadgeObserver
import app.product.detail.wiring.CommentListObserver
import app.product.detail.wiring.DiscussObserver
import app.product.detail.wiring.GalleryObserver
import app.product.detail.wiring.IdsProvider
import app.product.detail.wiring.ListBadgeObserver
import app.product.detail.wiring.ListBadgeProvider2
import app.product.detail.wiring.PkBadgeProvider2
import app.product.detail.wiring.SkuDialog2Provider
import app.product.detail.wiring.ProductDetailObserver
import app.product.detail.wiring.ShareDialogProvider2
import app.product.detail.wiring.SkuClickListener
import app.product.detail.wiring.SkuCopyListener
import app.product.detail.wiring.SkuListObserver
import app.product.detail.wiring.SourceExtraProvider
import app.product.detail.wiring.TypeExtraProvider
import app.product.detail.wiring.ViewModelFactoryProvider
import app.product.detail.wiring.ViewModelStoreProvider
import app.product.detail.wiring.YunToolbarModeHandler
import app.product.detail2.ProductViewModel
import app.router.navigate
import app.server.config.ApiUrls
import app.ui.view.setVisibility
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.share.ShareDialog
import com.hikvision.product.R
import com.hikvision.matchlist.bean.Menu
import com.hikvision.product.bean.ProductDetailBean
import com.hikvision.product.detail.view.AnchorDescription
import com.hikvision.product.detail.view.AnchorEvaluate
import com.hikvision.product.detail.view.AnchorParameter
import com.hikvision.product.detail.view.AnchorProduct
import com.hikvision.product.detail.view.AnchorSpecification
import com.hikvision.product.detail.view.BottomFunArea
import com.hikvision.product.widget.productGallery.ProductGalleryWidget
import com.hikvision.product.widget.productGallery.json.GalleryImageBean
import com.hikvision.product.widget.scrollview.AnchorScrollView
import q.rorbin.badgeview.QBadgeView
import com.orhanobut.logger.Logger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The ARouter path other screens use to open this page; it must stay unique across routes.
 */
@Route(path = "/product/ProductDetailYunActivity")
class ProductDetailYunActivity : BaseAnchorActivity<ProductViewModel>(), View.OnClickListener {

    override fun createTabLayout(): SlidingTabLayout = findViewById(R.id.tabLayout)
    override fun createToolbar() = findViewById<Toolbar>(R.id.toolBar)
    override fun createAppBar() = findViewById<AppBarLayout>(R.id.appBar)
    override fun createAnchorContainer() = findViewById<AnchorParameter>(R.id.anchorParameter)
    override fun createContainer() = findViewById<LinearLayout>(R.id.llContainer)
    override fun createCollapsingToolbar() = findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
    /**
     * Three anchor sections are listed in the same order as the three tab titles below: product,
     * evaluation, description.
     */
    override fun createAnchorList() = arrayListOf<FrameLayout>(findViewById<AnchorProduct>(R.id.anchorProduct), findViewById<AnchorEvaluate>(R.id.anchorEvaluate),
        findViewById<AnchorDescription>(R.id.anchorDescription))
    override fun createTitles() = arrayOf("商品", "评价", "详情")
    override fun getLayout(): Any = R.layout.product_activity_detail_yun
    /**
     * Each extra is a lazy delegate, so its provider runs once on first read and the value is then
     * fixed for the activity's life.
     */
    private val type: String? by lazy(TypeExtraProvider(this))
    /**
     * Unlike type and source, ids is non-null, and it is passed as is to both requests in
     * initView.
     */
    val ids: String by lazy(IdsProvider(this))
    private val source: String? by lazy(SourceExtraProvider(this))
    private val skuDialog: SkuDialog2 by lazy(SkuDialog2Provider(this))

    /**
     * The same specItemClickListener is given to both the SKU dialog and the inline specification
     * anchor, so a spec pick in either place runs one handler.
     */
    override fun initData() {
        findViewById<SlidingTabLayout>(R.id.tabLayout)?.initTabs()
        skuDialog.setOnItemClickListener(specItemClickListener)
        findViewById<AnchorSpecification>(R.id.anchorSpecification)?.setItemClick(specItemClickListener)
        findViewById<AnchorSpecification>(R.id.anchorSpecification)?.itemLongClick = specItemLongClickListener
        // The bottom area's buttons report to onClick, where tvJoinPk, tvJoinMenu,
        // tvCustomerService, tvAddCart and tvBuy are handled.
        findViewById<BottomFunArea>(R.id.bottomFunArea)?.setOnClickListeners(this)

        // 设置按钮点击事件
        listOf(
            findViewById<ImageView>(R.id.ivBack),          //返回
            findViewById<ImageView>(R.id.ivCar),           //跳转到购物车
            findViewById<ImageView>(R.id.ivShare),         //分享
            findViewById<ImageView>(R.id.ivList),          //配单
            findViewById<ImageView>(R.id.ivPK),            //对比
        ).forEach { it?.setOnClickListener(this) }
    }

    override fun initView() {
        // All observers are bound to this activity's lifecycle and are registered before the
        // requests below, so the first results have a receiver.
        vm2.run {
            productDetail.observe(this@ProductDetailYunActivity, ProductDetailObserver(this, this@ProductDetailYunActivity))
            skuList.observe(this@ProductDetailYunActivity, SkuListObserver(this, this@ProductDetailYunActivity))
            commentList.observe(this@ProductDetailYunActivity, CommentListObserver(this, this@ProductDetailYunActivity))
            pkCount.observe(this@ProductDetailYunActivity, CartBadgeObserver<Int>(this@ProductDetailYunActivity))
            isPk.observe(this@ProductDetailYunActivity, BottomFunAreaObserver<Boolean>(this@ProductDetailYunActivity))
            count.observe(this@ProductDetailYunActivity, ListBadgeObserver<Int>(this@ProductDetailYunActivity))
            selectedIndex.observe(this@ProductDetailYunActivity, CarBadgeObserver<Int>(this@ProductDetailYunActivity))
            ugcDiscuss.observe(this@ProductDetailYunActivity, DiscussObserver<Any>(this@ProductDetailYunActivity))
        }
        vm2.errorLiveData.observe(this, GalleryObserver<Any>(this))

        vm2.run {
            // A null source becomes an empty string for fetchItem, while type is passed through
            // even when null.
            requestProducts(ids, type)
            fetchItem(ids, source?:"")
        }
    }

    /**
     * Later product deliveries still reach this method, but the gallery, the PK check and the
     * reviews' first page run only on the first one. The flag is set before the work so a re-entrant call cannot repeat it.
     */
    fun onProductLoaded(productDetailBean : ProductDetailBean) {
        if (firstLoad) {
            firstLoad = false
            showGallery(productDetailBean)
            // The PK state is checked against the SKU id, which the compare store keeps.
            vm2.checkPkState(productDetailBean.skuBean.id.toLong())
            // Reviews are keyed by the SPU id, while the PK check above uses the SKU id of the
            // same bean.
            vm2.loadCommentList(productDetailBean.spuBean.id)
        }
    }

    private fun showGallery(productDetailBean: ProductDetailBean) {
        // Each image entry is wrapped as a GalleryImageBean; an empty image list gives an empty
        // gallery list, and the video is still passed.
        val imgs = arrayListOf<GalleryImageBean>().apply {
            productDetailBean.images.forEach { add(GalleryImageBean(it)) }
        }
        // The gallery is made visible before its media is set.
        setVisibility(findViewById<ProductGalleryWidget>(R.id.productGallery), View.VISIBLE)
        findViewById<ProductGalleryWidget>(R.id.productGallery)?.setMedia(productDetailBean.video, imgs)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back goes through the overridden finish, so it can open the home page when this is
            // the only screen.
            R.id.ivBack -> finish()
            R.id.ivCar -> {             // 跳转购物车
                // Cart, match list, PK list, join-PK and join-menu all need a logged-in account;
                // otherwise SMS login opens and the action is dropped.
                if(AccountManager.isLoggedIn()) navigate("/home/YUN_CartActivity")
                else LoginRouter.openSmsLogin()
            }
            R.id.ivShare -> onShareClick()  // 分享
            R.id.ivList -> {            // 配单
                if(AccountManager.isLoggedIn()) navigate("/matchlist/CurrentMatchListActivity")
                else LoginRouter.openSmsLogin()
            }
            R.id.ivPK -> {
                if(AccountManager.isLoggedIn()) navigate("/home/ProContrastListActivity")
                else LoginRouter.openSmsLogin()
            }
            R.id.tvJoinPk -> {
                if(AccountManager.isLoggedIn()) vm2.submitSelection()
                else LoginRouter.openSmsLogin()
            }
            R.id.tvJoinMenu -> {
                if(AccountManager.isLoggedIn()) vm2.addToTool()
                else LoginRouter.openSmsLogin()

            }
            // Customer service has no login check; the chat URL is built from whatever phone
            // number AccountManager returns.
            R.id.tvCustomerService -> {
                val builder = ARouter.getInstance().build("/home/HikWebActivity")
                builder.withString("url", ApiUrls.getChatUrlForUser(AccountManager.getPhoneNumber()))
                builder.navigation()
            }
            R.id.tvAddCart -> {
                // Add-to-cart and buy differ only in the mode flag set on the SKU dialog: false
                // for cart, true for buy.
                skuDialog?.setBuyMode(false)
            }
            R.id.tvBuy -> {
                skuDialog?.setBuyMode(true)
            }
        }
    }

    fun onShareClick() {
        // With joinPkState set, share offers a three-entry popup anchored on the share icon
        // instead of sharing directly.
        if (joinPkState) {  //选择配单分享
            findViewById<View>(R.id.ivShare).showPopupMenu(menus, shareMenuListener)
        } else {
            showShareDialog() //直接分享
        }
    }

    private fun showShareDialog() {
        // Reads the product already delivered to the ViewModel, so before any load bean is null.
        val bean = vm2.productDetail.value
        if (bean?.skuBean != null) {
            Logger.t("devlog").d(bean.skuBean)
            // For a SKU id of 42 this gives wechatBaseUrl followed by
            // mallshare/#/mallDetail?id=42.
            val shareURL = ("${ApiUrls.wechatBaseUrl}mallshare/#/mallDetail?id=${bean.skuBean.id}")
            shareDialog.initShareWebPageContent(shareURL, bean.skuBean.name, "我在星河商城上发现了一个不错的商品，赶快来看看吧~ ", bean.skuBean.picUrl)
        }
        // The dialog is shown even when no SKU is loaded, in which case no content was set on it
        // just now.
        shareDialog.show()
    }

    /**
     * Chooses between the popup menu and the direct share dialog in onShareClick.
     */
    internal var joinPkState = false //处理配单分享

    val shareDialog: ShareDialog by lazy(ShareDialogProvider2(this))

    /**
     * The labels here are the same literals that shareMenuListener matches on.
     */
    val menus = listOf<Menu>(
        Menu(R.drawable.menu_share, "分享"),
        Menu(R.drawable.menu_match_list, "当前配单"),
        Menu(R.drawable.menu_pk, "对比单")
    )

    /**
     * Dispatch keys on the item's name text; a name matching none of the three branches does
     * nothing, so renaming a menu label needs the same change here.
     */
    val shareMenuListener: (menuItem: MenuItem) -> Unit = {
        when (it.name) {
            "分享" -> showShareDialog()
            "当前配单" -> navigate("/matchlist/CurrentMatchListActivity")
            "对比单" -> navigate("/home/ProContrastListActivity")
        }
    }

    /**
     * The ViewModel store and factory come from providers given this activity, and the base class
     * uses them to create ProductViewModel.
     */
    override fun createViewModelLazy() = ViewModelLazy(ProductViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    /**
     * Badges are created lazily, so the first access, including in showEmptyView, creates them.
     */
    val mQBadgeViewMatch: QBadgeView by lazy(ListBadgeProvider2(this))
    val mQBadgeViewPK: QBadgeView by lazy(PkBadgeProvider2(this))
    val mQBadgeCar: QBadgeView by lazy(CarBadgeProvider2(this))

    /**
     * Cleared by onProductLoaded on the first product so its one-time work is not repeated.
     */
    internal var firstLoad = true
    val specItemClickListener: (View, Int) -> Unit = SkuClickListener(this)    // 规格
    private val specItemLongClickListener: (View, Int) -> Unit = SkuCopyListener(this)

    /**
     * Replaces the page with the empty view: the badges, bottom bar, scroll content and every
     * toolbar icon except back are hidden, and back stays so the user can leave.
     */
    fun showEmptyView(msg: String) {
        setVisibility(mQBadgeViewMatch, View.GONE)
        setVisibility(mQBadgeViewPK, View.GONE)
        setVisibility(findViewById<BottomFunArea>(R.id.bottomFunArea), View.GONE)//隐藏底部按钮
        setVisibility(findViewById<AnchorScrollView>(R.id.scrollView), View.GONE)
        setVisibility(findViewById<ImageView>(R.id.ivCar), View.GONE)
        setVisibility(findViewById<ImageView>(R.id.ivShare), View.GONE)
        setVisibility(findViewById<ImageView>(R.id.ivList), View.GONE)
        setVisibility(findViewById<ImageView>(R.id.ivPK), View.GONE)
        setVisibility(findViewById<EmptyStatusView>(R.id.emptyView), View.VISIBLE)
        findViewById<EmptyStatusView>(R.id.emptyView)?.showMessage(msg)
    }

    override fun finish() {
        // 没有上一个页面时先打开首页
        if (ActivityStack.getInstance().previousActivity == null)
            openFlutterPageByPath("main_page")
        super.finish()
    }

    override fun createVisibilityCallback(): ((visible: Boolean) -> Unit) = YunToolbarModeHandler(this)
    override fun createScrollView() = findViewById<AnchorScrollView>(R.id.scrollView)
    override fun onDestroy() {
        // Releases every player before the base teardown, so video does not keep playing after the
        // page is gone.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause is applied on both onPause and onStop, and onResume resumes playback.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // These page loads run on every resume, not only after returning from another screen.
        vm2.loadNextPage()
        vm2.loadFirstPage()
        Jzvd.goOnPlayOnResume()
        // Back from the compare list (or a page that took the spec off it): the button follows the store.
        vm2.productDetail.value?.let { vm2.checkPkState(it.skuBean.id.toLong()) }
    }

    override fun onStop() {
        super.onStop()
        Jzvd.goOnPlayOnPause()
    }

}
