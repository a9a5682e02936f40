/*
 * Manages the user's service shortcuts: a reorderable my-services widget, a recently-used widget,
 * a horizontal my-apps strip and a vertical service list tied to a tab bar. initView wires the
 * views and asks the presenter to load data, which comes back through showServiceList,
 * showRecentList, showManageList and onModifyResult. The edit button or a long press turns editing
 * on, and the header menu turns it off and saves the my-services order. While editing, taps move
 * items in or out of my-services, and the other views are re-synced with that set. A
 * RecentlyServiceUpdateEvent received between onCreate and onDestroy reloads recent apps.
 */
package com.hikvision.b2b.servicemanage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.auth.LoginRouter
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.ServiceWidget
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import app.ui.callbacks.toast.ToastUtils
import app.cache.PrefsHelper
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.MyServiceUpdateEvent
import com.hikvision.b2b.bean.RecentlyServiceUpdateEvent
import com.hikvision.b2b.bean.ServiceManageBean
import app.account.AccountManager
import app.servicemanage.ManageAdapterFactory
import app.servicemanage.MyAppAdapterFactory
import app.servicemanage.ServiceManagePresenterImpl
import app.servicemanage.ServiceManageView
import app.servicemanage.ServiceScrollListener
import app.servicemanage.ServiceTabSelectListener
import com.idlefish.flutterboost.FlutterBoost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/b2b/service_manage_activity")
class ServiceManageActivity : BaseActivity<ServiceManageView, ServiceManagePresenterImpl>(), ServiceManageView,
    View.OnClickListener, ServiceWidget.OnItemClickListener {


    //服务列表适配器
    val adapter by lazy(ManageAdapterFactory(this))

    //我的应用适配器
    val appAdapter by lazy(MyAppAdapterFactory(this))

    /**
     * 设置服务小部件的条目
     */
    override fun showServiceList(services: List<ServiceWidget.ServiceItem>) {
        // The widgets must be set before refreshMyAppAdapter, which copies them into the my-apps
        // strip.
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).setData(
            "我的服务", "（按住拖动调整顺序）", services,
            ServiceWidget.ServiceType.MY_SERVICE
        )
        refreshMyAppAdapter()
    }

    /**
     * 刷新最近使用和服务列表
     */
    override fun onMyAppsUpdated() {
        println("jdoenotifyLive")
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swRecentlyUsed).refresh()
        adapter.notifyDataSetChanged()
    }

    /**
     * 进入编辑模式
     */
    override fun onItemLongClick() {
        exitEditMode()
    }

    /**
     * 点击图标
     */
    override fun onItemClick(item: ServiceWidget.ServiceItem, serviceWidget: ServiceWidget) {
        //是否是编辑模式
        if (serviceWidget.editing) {
            // Tapping a my-services item removes it; tapping an item in any other widget, such as
            // recently used, adds it to my-services.
            if (serviceWidget.serviceType == ServiceWidget.ServiceType.MY_SERVICE) {
                findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).removeWidget(item)
            } else {
                findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).addWidget(item)
            }
            // Recently used and the service list are then handed the updated my-services set so
            // they reflect the new membership.
            findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swRecentlyUsed).updateEditing(
                true,
                findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets,
                true
            )
            adapter.updateWidgets(true, findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets)
        } else {
            try {
                // Outside editing, the tap is passed by reflection to openYunPage on a Kotlin
                // object's INSTANCE. A missing class, field or method, or an exception thrown
                // inside the call (wrapped by invoke), ends in the toast below.
                val klass = Class.forName("com.hikvision.hikhome.ex.DiamondTypeEx")
                klass.run {
                    val filed = klass.getDeclaredField("INSTANCE")
                    filed.isAccessible = true
                    // The field is static, so the argument passed to get is ignored.
                    val instance = filed.get(klass)
                    val methed = klass.getDeclaredMethod(
                        "openYunPage", ServiceWidget.ServiceItem::class.java
                    )
                    methed.invoke(instance, item)
                }
            } catch (e: Exception) {
                ToastUtils.show("调用方法异常~")
            }
        }
    }

    override fun getLayoutId() = com.hikvision.b2b.R.layout.b2b_activity_service_manage

    override fun onClick(v: View) {
        // btnEdit turns editing on through exitEditMode, and the header menu turns it off and
        // saves through enterEditMode.
        when (v.id) {
            com.hikvision.b2b.R.id.img_back -> finish()//返回
            com.hikvision.b2b.R.id.btnEdit -> exitEditMode()//编辑模式
            com.hikvision.b2b.R.id.menu_container -> enterEditMode()//完成
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册事件
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销事件
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the presenter is called from the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecentlyServiceUpdateEvent) {
        presenter?.loadRecentApps()
    }

    /**
     * 显示管理列表
     */
    override fun showManageList(services: List<ServiceManageBean>) {
        // Tabs are cleared first so repeated calls do not stack duplicates; one tab is then added
        // per module, in list order.
        findViewById<SlidingTabLayout>(com.hikvision.b2b.R.id.slidingTab).clearTabs()
        for (module in services) {
            findViewById<SlidingTabLayout>(com.hikvision.b2b.R.id.slidingTab).addTab(module.getModule())
        }
        adapter.setDataList(services)
    }


    /**
     * Views and listeners are set up before the presenter requests at the end; with a null
     * presenter, nothing is loaded.
     */
    override fun initView() {
        //设置标题信息
        findViewById<AppHeaderBar>(com.hikvision.b2b.R.id.headerBar).setMenuTitle("完成")
        // The done menu stays hidden until editing is turned on.
        findViewById<AppHeaderBar>(com.hikvision.b2b.R.id.headerBar).setMenuTitleVisibility(View.INVISIBLE)
        findViewById<AppHeaderBar>(com.hikvision.b2b.R.id.headerBar).setBackListener(this)
        findViewById<AppHeaderBar>(com.hikvision.b2b.R.id.headerBar).setMenuListener(this)
        findViewById<Button>(com.hikvision.b2b.R.id.btnEdit).setOnClickListener(this)
        //服务小部件点击事件
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).setItemClickListener(this)
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swRecentlyUsed).setItemClickListener(this)
        //我的应用
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        findViewById<RecyclerView>(com.hikvision.b2b.R.id.rvMyApp).let {
            it.layoutManager = mLayoutManager
            it.adapter = appAdapter
        }
        //服务列表
        findViewById<RecyclerView>(com.hikvision.b2b.R.id.rvService).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.addOnScrollListener(ServiceScrollListener(this))
        }
        //导航器
        findViewById<SlidingTabLayout>(com.hikvision.b2b.R.id.slidingTab).setOnTabSelectListener(
            ServiceTabSelectListener(
                this
            )
        )
        //加载服务列表
        presenter?.loadServiceList()
        //加载最近用的应用
        presenter?.loadRecentApps()
        //加载管理列表
        presenter?.loadManageList()
        presenter?.saveMyApps()
    }

    /**
     * 显示最近使用
     */
    override fun showRecentList(services: List<ServiceWidget.ServiceItem>) {
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swRecentlyUsed).setData(
            "最近使用", null, services,
            ServiceWidget.ServiceType.OTHER_SERVICE
        )
        // An empty list hides the whole recently-used widget, and GONE also frees its space.
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swRecentlyUsed).visibility = if (services.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onModifyResult(result: Boolean) {
        // Only a true result has any effect, and false shows nothing. An expired account writes
        // the b2b flag and any other account writes the app flag; in both cases the update event
        // and the Flutter homeStateChanged message follow.
        if (result) {
            ToastUtils.show("保存应用配置成功！")
            if (AccountManager.isExpired()) {
                PrefsHelper.putBoolean("service_widget_manage_b2b", true)
            } else {
                PrefsHelper.putBoolean("service_widget_manage_app", true)
            }
            EventBus.getDefault().post(MyServiceUpdateEvent())
            //发布改变模块事件
            FlutterBoost.instance().channel().let {
                it.sendEvent("homeStateChanged", hashMapOf("changeModule" to "diamond_my_app"))
            }
        }
    }


    /**
     * Turns editing on, whatever the name says. For a logged-in user it hides clEdit, shows
     * my-services and the done menu, and marks both widgets and the list as editing. A logged-out
     * user is sent to SMS login, and the screen is left unchanged.
     */
    fun exitEditMode() {

        if (AccountManager.isLoggedIn()) {
            findViewById<ConstraintLayout>(com.hikvision.b2b.R.id.clEdit).visibility = View.GONE
            findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).visibility = View.VISIBLE
            findViewById<AppHeaderBar>(com.hikvision.b2b.R.id.headerBar).setMenuTitleVisibility(View.VISIBLE)
            refreshWidgets(true)
        } else {
            LoginRouter.openSmsLogin()
        }
    }

    /**
     * Turns editing off. It hides the done menu, clears editing everywhere, swaps my-services for
     * clEdit, copies the final widgets into the my-apps strip and asks the presenter to save their
     * order. Unlike exitEditMode, it makes no login check.
     */
    fun enterEditMode() {
        findViewById<AppHeaderBar>(com.hikvision.b2b.R.id.headerBar).setMenuTitleVisibility(View.INVISIBLE)
        refreshWidgets(false)
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).visibility = View.GONE
        findViewById<ConstraintLayout>(com.hikvision.b2b.R.id.clEdit).visibility = View.VISIBLE
        refreshMyAppAdapter()
        presenter?.saveWidgetOrder(findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets)
    }

    /**
     * Both widgets and the list adapter are given the current my-services widgets as the reference
     * set, so editing state and membership stay aligned across all three.
     */
    fun refreshWidgets(editing: Boolean) {
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).updateEditing(
            editing,
            findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets, true
        )
        findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swRecentlyUsed).updateEditing(
            editing,
            findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets, true
        )
        adapter.updateWidgets(editing, findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets)
    }

    /**
     * 刷新我的应用
     */
    fun refreshMyAppAdapter() {
        // The more icon shows only above five apps: five apps keep it INVISIBLE, which still holds
        // its space, while six make it VISIBLE.
        appAdapter.setDataList(findViewById<ServiceWidget>(com.hikvision.b2b.R.id.swMyService).widgets)
        findViewById<ImageView>(com.hikvision.b2b.R.id.ivMyServiceMore).visibility =
            if (appAdapter.getDataCount() > 5) View.VISIBLE else View.INVISIBLE
    }

    override fun createPresenter(): ServiceManagePresenterImpl {
        return ServiceManagePresenterImpl()
    }
}
