/*
 * Base for detail screens whose content is split into anchored sections linked to a tab strip.
 * Subclasses supply the views and values through the create* methods. onCreate calls setupAnchors,
 * which lays out the container, adds one tab per title and passes the tabs, sections, scroll view,
 * app bar and collapsing toolbar to AnchorTabBinder.
 */
package com.hikvision.product.detail

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ui.layout.fillLastView
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import app.ui.layout2.dp2px
import com.hikvision.product.helper.AnchorTabBinder
import app.product.detail.wiring.FrameListProvider
import app.product.detail.wiring.AnchorTitlesProvider
import app.product.detail.wiring.TabLayoutProvider
import com.hikvision.product.widget.scrollview.AnchorScrollView

abstract class BaseAnchorActivity<VM : MvvmViewModel> : BaseMVVMActivity<VM>() {
    /**
     * titles, anchorList and tab are each built once by their provider on first access and then
     * reused by setupAnchors.
     */
    val titles by lazy(AnchorTitlesProvider(this))
    val anchorList: ArrayList<FrameLayout> by lazy(FrameListProvider(this))
    val tab: SlidingTabLayout by lazy(TabLayoutProvider(this))

    abstract fun createAnchorContainer(): View

    abstract fun createToolbar(): Toolbar

    abstract fun createCollapsingToolbar(): CollapsingToolbarLayout

    abstract fun createAppBar(): AppBarLayout

    abstract fun createScrollView(): AnchorScrollView

    abstract fun createContainer(): ViewGroup

    abstract fun createTitles(): Array<String>

    abstract fun createAnchorList(): ArrayList<FrameLayout>

    abstract fun createTabLayout(): SlidingTabLayout

    abstract fun createVisibilityCallback(): (Boolean) -> Unit

    fun setupAnchors() {
        // Passes a 45 dp offset, converted to pixels, along with the anchor container, toolbar and
        // content container.
        fillLastView(
            createAnchorContainer(),
            createToolbar(),
            createContainer(),
            dp2px(45)
        )

        // Tabs are added in title order before binding, and the binder receives the same titles
        // list.
        titles.forEach {
            tab.addTab(it)
        }

        // The factory methods passed here are called at this point and their results are not
        // cached, so a second setupAnchors call would ask for new views.
        AnchorTabBinder().bind(
            createTabLayout(), anchorList,
            createScrollView(), createAppBar(), titles, createCollapsingToolbar(), createVisibilityCallback()
        )

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so setup starts once the base activity has finished its own
        // creation.
        setupAnchors()
    }
}
