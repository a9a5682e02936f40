/*
 * Displays one package's detail: an image pager, a sectioned list that tab clicks scroll through,
 * and a bottom bar for comments, service and buying. initView reads the "id" extra, builds the
 * adapter with it and asks the presenter for the package and its goods specs. The presenter
 * answers through showPackageInfo, showEmpty or showError. Buying needs loaded package info and a
 * logged-in user, and it opens a SKU picker dialog whose arguments carry the package's id, price,
 * thumbnail and title. Spec state held in SkuSpecManager is cleared when the activity is
 * destroyed.
 */
package com.hikvision.security.support.velvavo.packagedetail

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import app.account.AccountManager
import app.auth.LoginRouter
import app.packagedetail.AppBarOffsetListener
import app.packagedetail.ConsultItemListener
import app.packagedetail.FinishClickListener
import app.packagedetail.ImagePagerAdapter
import app.packagedetail.PackageDetailAdapter
import app.packagedetail.PackageDetailView
import app.packagedetail.PackagePresenter
import app.packagedetail.PackageScrollListener
import app.event.FastClickChecker
import app.support.nav.Navigator
import app.tools.CommentCountFormatter
import app.ui.callbacks.toast.ToastUtils
import app.ui.util.showDialogAllowingStateLoss
import velvavo.nav.VelvaVoNavigator
import mall.sku.cache.RecentGoodsSpecs
import mall.sku.cache.SkuSpecManager
import sku.dialog.SkuSpecDialogFragment

import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.PackageImagesItemBean
import com.hikvision.security.support.bean.PackageInfoBean
import com.hikvision.security.support.widget.FixTabIndicator

import kotlinx.android.synthetic.main.activity_package_detail.*

class PackageDetailActivity : BaseActivity<PackageDetailView, PackagePresenter>(),
                              PackageDetailView,
                              FixTabIndicator.TabClickListener, View.OnClickListener {


    // Set by scrollToPosition when the target lies below the visible rows. This class only writes
    // these two fields; it never reads them.
    var pendingPosition = 0
    var pendingScroll = false
    private var emptyView: EmptyStatusView? = null
    private lateinit var adapter: PackageDetailAdapter
    private var packageInfo: PackageInfoBean? = null
    // Read from the app bar once, in initView. A positive value makes an off-screen jump collapse
    // the bar first.
    var appBarScrollRange = 0
    // Cleared when the package has no files, which moves a scroll target of 3 up to 2.
    var hasFiles = true
    private var packageId = -1
    // Stays null when the image list is null. The pager indicator treats null and 0 alike.
    private var imageCount: Int? = 1
    // A single dialog instance, created on the first purchase and reused with fresh arguments each
    // time.
    private val skuSelectDialog by lazy { SkuSpecDialogFragment() }


    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // The condition reduces to a nonnull, nonzero count. With 5 images, selecting page 2
            // shows "3/5"; otherwise the text is "1/1".
            if (imageCount != null && (imageCount == null || imageCount != 0)) {
                imageNumberIndicator.text = "${position + 1}/$imageCount"
            } else {
                imageNumberIndicator.text = "1/1"
            }
        }
    }


    fun scrollToPosition(position: Int) {
        val recyclerView = recyclerView

        var targetPosition = position

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Only completely visible rows count here, so a partly shown target falls into the first
        // or last case.
        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        //没有文件时，目标位置减一
        if (targetPosition == 3 && !hasFiles) {
            // With no files section, position 3 maps to 2. For example, onTabClick(2) asks for 3
            // and scrolls to 2.
            targetPosition -= 1
        }

        when {
            // The target is at or above the first fully visible row, so a plain scrollToPosition
            // is enough.
            targetPosition <= firstPosition -> {
                recyclerView.scrollToPosition(targetPosition)
            }
            // The target is already on screen, so the bar collapses and the list scrolls by the
            // row's top offset, bringing it to the top. The child index subtracts the first partly
            // visible position because getChildAt counts only attached children.
            targetPosition <= lastPosition -> {
                appbar.setExpanded(false, true)
                val top = recyclerView.getChildAt(targetPosition - layoutManager.findFirstVisibleItemPosition()).top
                recyclerView.scrollBy(0, top)
            }
            else -> {
                // The target is off-screen below. The list jumps until the row becomes visible,
                // and the rest of the alignment is flagged as pending.
                pendingPosition = targetPosition

                if (appBarScrollRange > 0) {
                    appbar.setExpanded(false, true)
                }
                recyclerView.scrollToPosition(targetPosition)
                pendingScroll = true
            }
        }
    }

    override fun showEmpty() {
        // Enables buying only when a recent specs record exists for this package id, and loads
        // that record into SkuSpecManager first.
        val info = RecentGoodsSpecs.findByGoodsId(packageId)
        if (info != null) {
            SkuSpecManager.loadSpecs(info)
            btnBuy.isEnabled = true
        }
    }

    override fun showError(msg: String?) {
        // Shrinks the app bar to 100 px so the error view shows beneath it.
        val layoutParams = appbar.layoutParams
        layoutParams.height = 100
        appbar.layoutParams = layoutParams
        // The error view is built once. A null message keeps whatever text it already shows.
        if (emptyView == null) {
            emptyView = EmptyStatusView(this)
            emptyView?.showErrorStatus()
        }
        if (msg != null) {
            emptyView?.setMessage(msg)
        }
        adapter.setEmptyView(emptyView)
        headerBar.showDefaultStyle()
    }

    override fun onTabClick(tagIndex: Int) {
        // Tabs are offset by one, so tab 0 scrolls to position 1.
        scrollToPosition(tagIndex + 1)
    }


    override fun onClick(v: View?) {
        if (v == btnComments) {
            VelvaVoNavigator.openPackageComments(packageId = packageId)
        } else if (v == btnService) {
            Navigator.openSroWebDefault()
        } else if (v == btnBuy) {
            // packageInfo is set only by showPackageInfo, so a buy tap before the package loads
            // shows a toast.
            if (packageInfo == null) {
                ToastUtils.show("套装信息出错了~")
                return
            }
            if (AccountManager.isLoggedIn()) {
                showSkuDialog(
                    this,
                    packageId,
                    packageInfo!!.price,
                    packageInfo!!.thumbnailUrl,
                    packageInfo!!.title
                )
            } else {
                LoginRouter.openSmsLogin()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the spec state shared through SkuSpecManager so it does not outlive this screen.
        SkuSpecManager.clear()
    }

    override fun initView() {
        headerBar.setTitle(getString(R.string.package_detail))
        headerBar.setBackListener(FinishClickListener(this))
        // Captured once here. Later changes to the bar's range are not picked up.
        appBarScrollRange = appbar.totalScrollRange
        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        btnComments.setOnClickListener(this)
        btnService.setOnClickListener(this)
        btnBuy.setOnClickListener(this)
        // The id must be read before the adapter is built, because the adapter receives it.
        packageId = intent.getIntExtra("id", -1)
        adapter = PackageDetailAdapter(this, packageId, this, ConsultItemListener(this))
        recyclerView?.adapter = adapter
        // Keeps up to five off-screen rows cached rather than rebound.
        recyclerView.setItemViewCacheSize(5)
        recyclerView?.addOnScrollListener(PackageScrollListener(this))
        tabIndicator?.setTabClickListener(this)

        // A missing id shows a toast and skips both presenter loads.
        if (packageId == -1) {
            ToastUtils.show("缺少参数Id")
        } else {
            presenter?.loadPackage(packageId)
            presenter?.loadGoodsSpecs(packageId)
        }

    }

    fun showImages(packageImages: List<PackageImagesItemBean>?) {
        val pagerAdapter = ImagePagerAdapter()
        // A null or empty list hides the indicator. Otherwise the indicator starts at "1/n".
        imageCount = packageImages?.size
        if (imageCount != null && (imageCount == null || imageCount != 0)) {
            imageNumberIndicator.text = "1/$imageCount"
            imageNumberIndicator.visibility = View.VISIBLE
        } else {
            imageNumberIndicator.visibility = View.GONE
        }
        pagerAdapter.setItems(packageImages)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(PageChangeListener())
    }

    override fun createPresenter(): PackagePresenter {
        return PackagePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_package_detail
    }

    override fun showPackageInfo(data: PackageInfoBean) {
        showImages(data.packageImages)
        adapter.bindPackageInfo(data)
        // With no files, tab index 1 is disabled and hasFiles is set false for scrollToPosition.
        if (data.files.isNullOrEmpty()) {
            //如果没有文件，禁用下标为1的选项卡
            tabIndicator.setTabDisable(1)
            hasFiles = false
        }
        // Stored only here, which is what lets a later buy tap proceed.
        this.packageInfo = data
        bottom.visibility = View.VISIBLE
        tvCommentsCount.text = CommentCountFormatter.format(data.comments)

        // Buy is enabled only when cached specs exist for this id, the same check showEmpty makes.
        val info = RecentGoodsSpecs.findByGoodsId(packageId)
        if (info != null) {
            btnBuy.isEnabled = true
        }
    }

    fun showSkuDialog(
        activity: FragmentActivity,
        id: Int,
        price: Double,
        thumbnail: String?,
        title: String?
    ) {
        // Rapid repeated taps are dropped.
        if (FastClickChecker.isFastClick()) {
            return
        }
        val manager = activity.supportFragmentManager
        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("packageImageUrl", thumbnail)
        bundle.putDouble("packageLowestPrice", price)
        bundle.putString("packageName", title)
        // The shared dialog gets new arguments before every show.
        skuSelectDialog.arguments = bundle
        // Shown through showDialogAllowingStateLoss under the tag "skuSpecPickerDialog".
        if (manager != null) {
            activity.showDialogAllowingStateLoss(
                manager,
                skuSelectDialog,
                "skuSpecPickerDialog"
            )
        }
    }
}
