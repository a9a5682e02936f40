/*
 * Hosts the main screen: a ViewPager of subclass-supplied fragments tied to a bottom TabLayout,
 * plus a floating button whose icon follows the current tab. A tab selection goes through
 * onTabSelected, where pageSelectListener may veto it and restore lastSelectedIndex. When
 * AccountManager reports expired, tab positions 2 and 3 both show pager page 2. That page is a
 * Flutter fragment told which of the two to show through setHomePos and a "changeHomePos" event,
 * and homePosMap remembers the choice. Live-play StateFlag events arrive over EventBus, which is
 * registered in onCreate and unregistered in onDestroy. An event that is not enabled is deferred
 * to onResume.
 */
package com.hikvision.hikhome.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.jzvd.Jzvd
import com.idlefish.flutterboost.FlutterBoost
import app.dialog.ConfirmDialog
import app.ui.callback.FabController
import app.ui.callback.ItemCounter
import app.activity.ActivityStack
import app.ui.view.inflateByEx
import org.greenrobot.eventbus.EventBus
import app.cache.PrefsHelper
import app.ui.StatusBarUtils
import com.hikvision.account.ex.AccountHelper
import app.fingerprint.auth.FingerprintAuth
import app.util.state.StateFlag
import app.home.found.FoundFragment as B2BHomeFlutterFragment
import app.found.ui.Selectable
import app.found.ui.FoundFragment
import com.hikvision.security.support.R
import com.hikvision.security.support.account.model.AccountStateChecker
import app.account.AccountManager
import app.home.fastenter.FastEnterAnimator
import app.home.HomePageChangeListener
import app.home.HomeTabListener
import app.home.HomeTipClickListener
import app.home.ManageCountClickListener
import app.home.DismissDialogClickListener
import app.log.Logger
import kotlinx.android.synthetic.main.activity_home.*
import org.greenrobot.eventbus.Subscribe

/**
 * 首页，底部Tab切换各个Fragment
 */
abstract class HomeActivity : HomeSupportActivity(), FabController {
    /**
     * Only ever holds the key "homePos", set to 2 or 3 by updateSelectPage in expired mode and
     * sent as the "changeHomePos" payload; scrollToTab reads it with !!, so it must be set before
     * that path runs.
     */
    private val homePosMap: HashMap<String, Int> = hashMapOf()
    /**
     * Set by a disabled StateFlag event and cleared in onResume, which then switches to page 2 and
     * sends "changeLivePlay".
     */
    private var livePlayFlag = false //标记直播播放状态
    /**
     * Holds the last value given to setCurrentTab (an ItemCounter count or 0), not the pager
     * position; getCurrentPosition returns it.
     */
    private var currentIndex = 0
    //首页选择回调
    var pageSelectListener: ((Int) -> Boolean)? = null
    /**
     * The page restored when pageSelectListener rejects a selection; nothing in this class writes
     * it, so it stays 0 unless set from outside.
     */
    var lastSelectedIndex = 0

    /**
     * Index positions matter: index 2 is cast to FoundFragment or B2BHomeFlutterFragment depending
     * on expiry, and tabInfoList needs at least as many entries, because initTabs reads it by
     * fragment index.
     */
    private val fragmentList: List<Fragment> by lazy { createFragmentList() }
    private val tabInfoList: ArrayList<Pair<String, Int>> by lazy { createTabInfoList() }
    /**
     * getItem hands back the prebuilt instances, so each page fragment is created only once, by
     * createFragmentList.
     */
    private val pageAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragmentList[position]

            override fun getCount(): Int = fragmentList.size
        }
    }

    abstract fun createFragmentList(): List<Fragment>
    abstract fun createTabInfoList(): ArrayList<Pair<String, Int>>

    /**
     * The FAB is updated for the requested position first. A false return from the listener undoes
     * this by reselecting lastSelectedIndex, moving the tab indicator back and resetting the FAB.
     * Without a listener, the selection always proceeds.
     */
    private fun onTabSelected(position: Int) {
        updateFabForPosition(position)
        pageSelectListener?.let {
            if (it(position)) {
                updateSelectPage(position)
            } else {
                selectPage(lastSelectedIndex)
                scrollToTab(lastSelectedIndex)
                updateFabForPosition(lastSelectedIndex)
            }

        } ?: run {
            updateSelectPage(position)
        }
    }

    /**
     * Example: page 1 holding an ItemCounter that reports 5 gives setCurrentTab(5), which stores 5
     * but changes no icon. An out-of-range position or a non-counter page gives 0, the scan icon.
     */
    private fun updateFabForPosition(position: Int) {
        if (position < fragmentList.size && fragmentList[position] is ItemCounter) {
            val fragment = fragmentList[position] as ItemCounter
            setCurrentTab(fragment.getCount())
        } else {
            setCurrentTab(0)
        }
    }

    private fun selectPage(position: Int) {
        updateSelectPage(position)
    }

    /**
     * In expired mode, tabs 2 and 3 share pager page 2, so the indicator goes to the stored
     * homePos rather than the requested one. For example, reverting to 2 after homePos was set to
     * 3 puts the indicator on 3.
     */
    private fun scrollToTab(position: Int) {
        if (AccountManager.isExpired()) {
            if (position == 2 || position == 3) {
                val homePos = homePosMap["homePos"]!!
                tbHome.setScrollPosition(homePos, 0F, true)
            } else {
                tbHome.setScrollPosition(position, 0F, true)
            }

        } else {
            tbHome.setScrollPosition(position, 0F, true)
        }
    }

    /**
     * 设置FAB是否可见及可见性切换
     * @param visible 目标可见性,true:可见，false:不可见
     */
    override fun setFabVisible(visible: Boolean) {
        if (visible) {
            FastEnterAnimator.slideIn(fabCall)
        } else {
            FastEnterAnimator.slideOut(fabCall)
        }
    }

    /**
     * 将结果转发给发现页Fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only fragments added directly to supportFragmentManager are checked, and the result is
        // forwarded to each one that is a FoundFragment.
        super.onActivityResult(requestCode, resultCode, data)
        Logger.tag("PostListFragment").log("HomeActivity--onActivityResult")
        var fragments: MutableList<Fragment> = supportFragmentManager.fragments
        for (size in fragments.indices) {
            if (fragments[size] is FoundFragment) {
                fragments[size].onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * 初始化布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventBus = EventBus.getDefault()
        // This registration must stay paired with the unregister in onDestroy, or EventBus keeps
        // delivering to a destroyed activity.
        eventBus.register(this)
        StatusBarUtils.makeStatusBarTransparent(window)
        StatusBarUtils.setLightStatusBar(window)
        // Runs after the window setup, so the status bar styling is in place before the content
        // view is set.
        initLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.getDefault()
        eventBus.unregister(this)
    }

    /**
     *  切换到直播页，不能立即切换时在onResume中处理
     */
    @Subscribe
    fun onEvent(event: StateFlag) {
        // Page 2 is first told to show its item 3, through setFoundPos or setPosition depending on
        // expiry. The cast requires index 2 to hold the matching fragment type. An enabled event
        // switches immediately; otherwise the switch waits for onResume.
        if (AccountManager.isExpired()) {
            (fragmentList[2] as B2BHomeFlutterFragment).setFoundPos(3)
            if (event.enabled) {
                selectPage(2)
                val channel = FlutterBoost.instance().channel()
                channel.sendEvent("changeLivePlay", null)
            } else {
                livePlayFlag = true
            }
        } else {
            (fragmentList[2] as FoundFragment).setPosition(3)
            if (event.enabled) {
                selectPage(2)
                val channel = FlutterBoost.instance().channel()
                channel.sendEvent("changeLivePlay", null)
            } else {
                livePlayFlag = true
            }
        }

    }


    /**
     * 处理返回键点击事件，若不在首页则返回首页
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The current page consumes back only if it is Selectable and isReady() returns true;
            // in that case nothing else happens.
            val isHandle = if (fragmentList[vpHome.currentItem] is Selectable) {
                (fragmentList[vpHome.currentItem] as Selectable).isReady()
            } else {
                false
            }

            if (isHandle) {
                return true
            }
            // On page 0 the task goes to the background. From any path below, false is returned
            // and super is not called for the back key.
            if (vpHome.currentItem == 0) {
                moveTaskToBack(true)
            } else {
                // In landscape, the back press goes to Jzvd and the page stays unchanged.
                if (isLandscape()) {
                    Jzvd.backPress()
                } else {
                    // Goes straight to page 0, bypassing onTabSelected, so pageSelectListener is
                    // not consulted.
                    updateFabForPosition(0)
                    updateSelectPage(0)
                }
            }
            false
        } else {
            super@HomeActivity.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()

        // The fingerprint guide is considered on every resume, but only for logged-in users.
        if (AccountManager.isLoggedIn()) {
            showFingerLoginGuide()
        }

        // Completes a live-play switch that onEvent deferred.
        if (livePlayFlag) {
            livePlayFlag = false
            selectPage(2)
            val channel = FlutterBoost.instance().channel()
            channel.sendEvent("changeLivePlay", null)
        }
    }

    override fun setCurrentTab(currentTab: Int) {
        currentIndex = currentTab
        // Values 1 and 2 share the ordering icon; any other value keeps the previous icon but is
        // still stored in currentIndex.
        when (currentTab) {
            0 -> fabCall.setImageResource(R.drawable.qwj_scanbarcode_seq48)
            1 -> fabCall.setImageResource(R.drawable.home_icon_ordering_normal)
            2 -> fabCall.setImageResource(R.drawable.home_icon_ordering_normal)
        }
    }

    private fun initLayout() {
        // The content view must be set first so the synthetic view references resolve; the adapter
        // is attached before the tabs are added.
        setContentView(R.layout.activity_home)
        initPagerAndListeners()
        initTabs()
        // Uses the compositeDisposable inherited from the base activity.
        AccountStateChecker.check(compositeDisposable)
    }

    /**
     * 初始化底栏tab
     */
    private fun initTabs() {
        // Adds one tab per fragment, labeled and iconed from the tabInfoList entry at the same
        // index.
        repeat(fragmentList.size) {
            val tab = tbHome.newTab()
            val tabView = createTabView(tabInfoList[it].first, tabInfoList[it].second)
            tab.customView = tabView
            tbHome.addTab(tab)
        }
        val tabListener = HomeTabListener(this)
        tbHome.addOnTabSelectedListener(tabListener)
    }

    private fun initPagerAndListeners() {
        ActivityStack.getInstance().pushActivity(this)
        vpHome.addOnPageChangeListener(HomePageChangeListener(this))
        fabCall.setOnClickListener(HomeTipClickListener(this))
        // The cast requires progressBar's parent to be a ConstraintLayout; the bar is removed from
        // the layout for good.
        val parent = progressBar.parent
        (parent as ConstraintLayout).removeView(progressBar)
        vpHome.adapter = pageAdapter
        // ViewPager keeps up to five pages on each side of the current one alive.
        vpHome.offscreenPageLimit = 5
    }


    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }


    /**
     * Shows the guide at most once. It needs the flag to be unset, finger login to be off, and a
     * stored finger-login account and password to both be non-empty.
     */
    private fun showFingerLoginGuide() {
        if (PrefsHelper.getBoolean("first_show_finger_login", false)) {
            return
        }

        if (AccountHelper.isFingerLoginOpen()) {
            return
        }

        if (AccountHelper.getFingerLoginAccount().isEmpty()) {
            return
        }

        if (AccountHelper.getFingerLoginPwd().isEmpty()) {
            return
        }

        // The flag is saved before the hardware check, so a device with no fingerprint hardware or
        // no enrolled fingerprints never sees the guide later either.
        PrefsHelper.putBoolean("first_show_finger_login", true)

        val fingerprintAuth = FingerprintAuth()

        if (!fingerprintAuth.isHardwareDetected() || !fingerprintAuth.hasEnrolledFingerprints()) {
            return
        }

        val dialog = ConfirmDialog(this, false)
        dialog.setContent("示例商城检测到本机支持设置指纹或面部识别登录，是否去开启?", true)
        dialog.setRightText("去开启")
        dialog.setLeftText("取消")
        dialog.show()
        // "去开启" goes to account management, where finger login is switched on; "取消" only closes.
        val positiveClickListener = ManageCountClickListener(dialog)
        dialog.getRightButton().setOnClickListener(positiveClickListener)
        val negativeClickListener = DismissDialogClickListener(dialog)
        dialog.getLeftButton().setOnClickListener(negativeClickListener)
    }


    /**
     * Example in expired mode: position 3 tells page 2 homePos 3, stores {"homePos":3}, shows
     * pager page 2, sends "changeHomePos" to Flutter, and resets the FAB to the scan icon.
     * Position 2 does the same except for the FAB reset. Any other case is a plain setCurrentItem;
     * every caller here uses the default, with no smooth scroll.
     */
    private fun updateSelectPage(position: Int, smoothScroll: Boolean = false) {
        if (AccountManager.isExpired()) {
            if (position == 2) {
                (fragmentList[2] as B2BHomeFlutterFragment).setHomePos(position)
                homePosMap["homePos"] = position
                vpHome.setCurrentItem(position, smoothScroll)
                val channel = FlutterBoost.instance().channel()
                channel.sendEvent("changeHomePos", homePosMap)
            } else if (position == 3) {
                (fragmentList[2] as B2BHomeFlutterFragment).setHomePos(position)
                homePosMap["homePos"] = position
                vpHome.setCurrentItem(2, smoothScroll)
                val channel = FlutterBoost.instance().channel()
                channel.sendEvent("changeHomePos", homePosMap)
                setCurrentTab(0)
            } else {
                vpHome.setCurrentItem(position, smoothScroll)
            }

        } else {
            vpHome.setCurrentItem(position, smoothScroll)
        }
    }


    /**
     * Inflates the bottom-tab item layout and fills its title text and icon.
     */
    private fun createTabView(title: String, icon: Int): View {
        val tabView = this.inflateByEx(R.layout.item_homebottom_tab)
        val tabTitle = tabView.findViewById<TextView>(R.id.tb_tv)
        tabTitle.text = title
        val tabIcon = tabView.findViewById<ImageView>(R.id.tb_iv)
        tabIcon.setImageResource(icon)
        return tabView
    }


    /**
     * Gives code outside the class, taking the activity as an argument, access to the private
     * fragment list, the adapter, the FAB value and the tab methods. selectTab runs the full
     * onTabSelected path, including the veto.
     */
    companion object {
        fun getFragments(activity: HomeActivity): List<Fragment> = activity.fragmentList

        fun getPageAdapterOf(activity: HomeActivity): FragmentPagerAdapter = activity.pageAdapter

        fun getCurrentPosition(activity: HomeActivity): Int = activity.currentIndex

        fun selectTab(activity: HomeActivity, position: Int) = activity.onTabSelected(position)

        fun scrollToTabStatic(activity: HomeActivity, position: Int) = activity.scrollToTab(position)
    }
}
