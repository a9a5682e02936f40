/*
 * Builds a shop screen that ties a pull-to-refresh frame, an app bar, an image banner and a slide
 * tab over a view pager to a ShopViewModel. initData sets up the header bar, then the refresh
 * frame and banner, then the pager, and finally asks the view model to load shop info, pictures,
 * active titles and products. initView registers one observer for each matching LiveData, and each
 * observer is given the activity. Helper classes in the module can read or change tabIndex,
 * fragments and refreshEnabled, and stopRefreshing lets them end the refresh animation.
 */
package com.hikvision.b2b.firstshop

import androidx.lifecycle.ViewModelLazy

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.b2b.R

import com.hikvision.b2b.shop.ActiveTitlesObserver
import com.hikvision.b2b.shop.AppBarOffsetListener
import com.hikvision.b2b.shop.BackClickListener
import com.hikvision.b2b.shop.BannerImageLoader
import com.hikvision.b2b.shop.FragmentsInitializer
import com.hikvision.b2b.shop.MenuClickListener
import com.hikvision.b2b.shop.PageChangeListener
import com.hikvision.b2b.shop.PictureUrlsObserver
import com.hikvision.b2b.shop.ShopInfoObserver
import com.hikvision.b2b.shop.ShopRefreshHandler
import com.hikvision.b2b.shop.ShopTitlesInitializer
import com.hikvision.b2b.shop.ShopViewModelFactoryProvider
import com.hikvision.b2b.shop.ShopViewModelStoreProvider
import com.hikvision.b2b.shop.TitleObserver
import shop.product.viewmodel.ShopViewModel

import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.b2b_activity_first_shop.*

@Route(path = "/b2b/FirstShopActivity")
class FirstShopActivity : BaseMVVMActivity<ShopViewModel>() {

  override fun getLayout(): Int = R.layout.b2b_activity_first_shop

  override fun initData() {
    // The back listener is built with the activity; the menu listener is a shared object.
    headerBar.setBackListener(BackClickListener(this))
    headerBar.setMenuImage(R.drawable.b2b_icon_search)
    headerBar.setMenuListener(MenuClickListener)

    initRefreshAndBanner()
    initViewPager()
    loadData()
  }

  override fun initView() {
    vm.pictureUrls.observe(this, PictureUrlsObserver(this))
    vm.title.observe(this, TitleObserver(this))
    vm.activeTitles.observe(this, ActiveTitlesObserver(this))
    vm.shopInfo.observe(this, ShopInfoObserver(this))
  }

  private fun initRefreshAndBanner() {
    // One header instance is both the frame's header view and a UI handler, so it follows the pull
    // and refresh states.
    val ptrDefaultHeader = PtrDefaultHeader(this)
    ptrFrameLayout?.let {
      it.headerView = ptrDefaultHeader
      it.addPtrUIHandler(ptrDefaultHeader)
      // A horizontal swipe, such as paging the view pager, does not start a pull.
      it.disableWhenHorizontalMove(true)
      // The refresh indicator stays up for at least 1500 ms even when the data arrives sooner.
      it.setLoadingMinTime(1500)
      it.setPtrHandler(ShopRefreshHandler(this, ptrDefaultHeader))
    }

    appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

    banner.setImageLoader(BannerImageLoader)
  }

  private fun initViewPager() {
    val mViewPager = viewPager
    // Reading titles and fragments here creates both lazy values, so the number of tabs follows
    // the size of the titles list.
    shopSlideTab.setViewPager(mViewPager, titles.toTypedArray(), this, fragments, false,
        supportFragmentManager)

    viewPager.addOnPageChangeListener(PageChangeListener(this))
  }

  // These are internal so helper classes in the module can reach the current tab, the fragment
  // list and the refresh flag.
  internal var tabIndex = 0
  internal val fragments by lazy(FragmentsInitializer)
  internal var refreshEnabled = true

  // Built with the activity on first use, which happens in initViewPager.
  private val titles by lazy(ShopTitlesInitializer(this))

  private fun loadData() {
    vm.run {
      loadShopInfo()
      loadPictures()
      loadActiveTitles()
      loadHikProducts()
    }
  }

  // ViewModelLazy creates the ShopViewModel through the store and factory providers the first time
  // vm is read.
  override fun createViewModelLazy(): Lazy<ShopViewModel> {
    val factoryProducer = ShopViewModelFactoryProvider(this)
    return ViewModelLazy(ShopViewModel::class, ShopViewModelStoreProvider(this), factoryProducer)
  }

  fun stopRefreshing() {
    ptrFrameLayout.refreshComplete()
  }
}
