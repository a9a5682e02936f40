/*
 * Shows an order list screen with two alternative lists, each a ViewPager paired with a
 * SlidingTabLayout, and only one pair is visible at a time. Tapping the title opens a dropdown
 * panel over a mask; choosing an entry hides the other pair, attaches its adapter on first use and
 * resets it to the first tab. A rotating arrow mirrors whether the panel is open. The first list
 * is built in initView, which can jump to a tab chosen by an intent extra. A result under request
 * code 100 with an orderId is passed to the view model, whose opportunityData is observed from
 * initData.
 */
package com.hikvision.b2b.order.list

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager
import app.common.StatusBarHelper
import app.ui.view.setVisibility
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.b2b.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import order.list.LotteryDialogObserver
import order.list.B2BOrderViewModel
import order.list.OrderPagerAdapter
import order.list.OrderPagerAdapterProvider
import order.list.ViewModelFactoryProvider
import order.list.ViewModelStoreProvider

class B2BOrderActivity: BaseMVVMActivity<B2BOrderViewModel>(), View.OnClickListener{

    /**
     * Adapter for the first list, built from the view model's fragments and status tabs. It is
     * lateinit and assigned only in initView, so reading it before then throws.
     */
    lateinit var pagerAdapter: OrderPagerAdapter

    /**
     * Adapter for the second list. It is created lazily, on the first switch to that list, so its
     * fragments are not built until the user asks for them.
     */
    val pagerAdapterOther: OrderPagerAdapter by lazy(OrderPagerAdapterProvider(this))


    override fun getLayout(): Any {
        return R.layout.b2b_activity_order
    }

    /**
     * Builds the view model through a ViewModelLazy, with the store and factory supplied by
     * providers bound to this activity.
     */
    override fun createViewModelLazy(): Lazy<B2BOrderViewModel> {
        return ViewModelLazy(B2BOrderViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled, and only when result data came back; a missing orderId
        // extra is passed on as null.
        if (requestCode == 100 && data != null) {
            val orderId = data.getStringExtra("orderId")
            vm2.loadOpportunity(orderId)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvOrderType ->{
                // Toggles the dropdown. The arrow turns 0 to 180 when opening and 180 to 360 when
                // closing, so it ends upright at each state.
                if (findViewById<View>(R.id.clSelectOrder).visibility == View.GONE) {
                    setVisibility(findViewById<View>(R.id.mask), View.VISIBLE)
                    setVisibility(findViewById<View>(R.id.clSelectOrder), View.VISIBLE)
                    startExpandAnimation(0F, 180F)
                } else {
                    setVisibility(findViewById<View>(R.id.clSelectOrder), View.GONE)
                    setVisibility(findViewById<View>(R.id.mask), View.GONE)
                    startExpandAnimation(180F, 360F)
                }
            }
            // Tapping the mask closes the panel the same way as tapping the title while it is
            // open.
            R.id.mask ->{
                setVisibility(findViewById<View>(R.id.clSelectOrder), View.GONE)
                setVisibility(findViewById<View>(R.id.mask), View.GONE)
                startExpandAnimation(180F, 360F)
            }
            R.id.tvHikOrder ->{
                // Acts only when this list is hidden. Choosing the list already shown leaves the
                // panel and mask open and the arrow unturned.
                if (findViewById<View>(R.id.viewPagerHik).visibility == View.GONE) {
                    setVisibility(findViewById<ImageView>(R.id.ivHikOrder), View.VISIBLE)
                    setVisibility(findViewById<ImageView>(R.id.ivOtherOrder), View.INVISIBLE)

                    setVisibility(findViewById<View>(R.id.clSelectOrder), View.GONE)
                    setVisibility(findViewById<View>(R.id.mask), View.GONE)
                    findViewById<TextView>(R.id.tvOrderType).text = findViewById<TextView>(R.id.tvHikOrder).text

                    setVisibility(findViewById<ViewPager>(R.id.viewPagerOther), View.GONE)
                    setVisibility(findViewById<SlidingTabLayout>(R.id.tabLayoutOther), View.GONE)

                    setVisibility(findViewById<ViewPager>(R.id.viewPagerHik), View.VISIBLE)
                    setVisibility(findViewById<SlidingTabLayout>(R.id.tabLayout), View.VISIBLE)

                    // Adapter and tab binding are set once per pager; after initView the first
                    // pager already has both, so this guard mainly spares rebinding.
                    if (findViewById<ViewPager>(R.id.viewPagerHik).adapter == null) {
                        findViewById<ViewPager>(R.id.viewPagerHik).adapter = pagerAdapter
                        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById(R.id.viewPagerHik))
                    }
                    // Each switch resets the tab strip and the pager to the first tab, without a
                    // smooth scroll, instead of restoring the last tab viewed.
                    findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTabWithOutViewPager(0)
                    findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(0, false)
                    startExpandAnimation(180F, 360F)
                }
            }

            R.id.tvOtherOrder ->{
                if (findViewById<View>(R.id.viewPagerOther).visibility == View.GONE) {
                    setVisibility(findViewById<ImageView>(R.id.ivHikOrder), View.INVISIBLE)
                    setVisibility(findViewById<ImageView>(R.id.ivOtherOrder), View.VISIBLE)

                    setVisibility(findViewById<View>(R.id.clSelectOrder), View.GONE)
                    setVisibility(findViewById<View>(R.id.mask), View.GONE)
                    findViewById<TextView>(R.id.tvOrderType).text = findViewById<TextView>(R.id.tvOtherOrder).text

                    setVisibility(findViewById<ViewPager>(R.id.viewPagerOther), View.VISIBLE)
                    setVisibility(findViewById<SlidingTabLayout>(R.id.tabLayoutOther), View.VISIBLE)

                    setVisibility(findViewById<ViewPager>(R.id.viewPagerHik), View.GONE)
                    setVisibility(findViewById<SlidingTabLayout>(R.id.tabLayout), View.GONE)

                    // On the first switch this reads pagerAdapterOther, which creates it; later
                    // switches reuse the adapter that is already attached.
                    if (findViewById<ViewPager>(R.id.viewPagerOther).adapter == null) {
                        findViewById<ViewPager>(R.id.viewPagerOther).adapter = pagerAdapterOther
                        findViewById<SlidingTabLayout>(R.id.tabLayoutOther).setViewPager(findViewById(R.id.viewPagerOther))
                    }
                    findViewById<SlidingTabLayout>(R.id.tabLayoutOther).setCurrentTabWithOutViewPager(0)
                    findViewById<SlidingTabLayout>(R.id.tabLayoutOther).setCurrentTab(0, false)
                    startExpandAnimation(180F, 360F)
                }
            }
        }
        // Every click is reported to the analytics helper, including clicks whose branch did
        // nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    override fun initData() {
        StatusBarHelper.setStatusBarColorWithAlpha(this, ContextCompat.getColor(this, R.color.color_f6f6f6), 0)
        // Sets the starting title to a fixed string rather than copying the text of the first
        // dropdown entry.
        findViewById<TextView>(R.id.tvOrderType).text = "星辰订单"
        setClickListeners()

        // Observes the view model's opportunityData for as long as this activity's lifecycle is
        // active; the result from code 100 feeds it.
        vm2.opportunityData.observe(this, LotteryDialogObserver(this))
    }

    override fun initView() {
        val orderFragments = vm2.orderFragments
        val statusTabs = vm2.statusTabs
        pagerAdapter = OrderPagerAdapter(orderFragments, statusTabs, supportFragmentManager)

        findViewById<ViewPager>(R.id.viewPagerHik).adapter = pagerAdapter

        // The tabs are bound only after the adapter is set, so the tab strip can read its page
        // titles.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById(R.id.viewPagerHik))

        // Open the tab that matches the requested order status
        when (intent.extras?.getInt("order_status_key")) {
            1 -> {
                findViewById<ViewPager>(R.id.viewPagerHik).currentItem = 2
            }
            2 -> {
                findViewById<ViewPager>(R.id.viewPagerHik).currentItem = 1
            }
            3 -> {
                findViewById<ViewPager>(R.id.viewPagerHik).currentItem = 3
            }
            6 -> {
                findViewById<ViewPager>(R.id.viewPagerHik).currentItem = 5
            }
        }
    }

    fun setClickListeners() {
        findViewById<TextView>(R.id.tvOrderType).setOnClickListener(this)
        findViewById<View>(R.id.mask).setOnClickListener(this)
        findViewById<TextView>(R.id.tvHikOrder).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOtherOrder).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
    }


    /**
     * Rotates ivExpand about its center over 300 ms. Fill-after keeps the final angle once it
     * ends, and 360 looks the same as 0, so the next opening from 0 starts where the arrow already
     * is.
     */
    fun startExpandAnimation(fromValue: Float, toValue: Float) {
        val rotateAnimation = RotateAnimation(
            fromValue, toValue,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 300
        rotateAnimation.fillAfter = true
        rotateAnimation.isFillEnabled = true
        findViewById<ImageView>(R.id.ivExpand).startAnimation(rotateAnimation)
    }
}
