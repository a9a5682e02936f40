/*
 * Records which service widgets were used recently in a local database table, and checks whether a
 * widget is in it. addRecentlyUsed does the database work in the first AsyncRunner block and posts
 * RecentlyServiceUpdateEvent from the second, so subscribers can reload. The presenter's
 * loadRecentApps reads the same dao to build the recent list.
 */
package app.servicemanage

import android.text.TextUtils
import service.locator.ServiceLocator
import app.module.shop.api.AsyncRunner
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.b2b.bean.RecentlyServiceUpdateEvent
import com.hikvision.data.bean.service.RecentlyServiceAppBean
import com.hikvision.data.db.AppDataBase
import org.greenrobot.eventbus.EventBus

/**
 * 最近使用
 */
object RecentServiceStore {

    /**
     * Opened on first use. ServiceLocator must already hold an application context, or the !!
     * throws.
     */
    val serviceDao by lazy {
        AppDataBase.getDatabase(ServiceLocator.getAppContext()!!).decryptHistoryDao
    }

    fun addRecentlyUsed(iWidget: ServiceWidget.ServiceItem) {
        if (TextUtils.isEmpty(iWidget.widgetName)) {
            return
        }
        // The more entry that loadRecentApps builds carries this mark, so it is never stored as a
        // used app.
        if(iWidget.widgetMark == "more"){
            return
        }
        AsyncRunner.run({
            Thread.sleep(1000);
            val list = serviceDao.listByName(iWidget.widgetName)
            // Rows are matched by name only, so two widgets with the same name share one row. Only
            // the first match gets its time refreshed and is written back.
            if (!list.isEmpty()) {
                list[0].updateTime = System.currentTimeMillis()
                serviceDao.insert(list[0])
            }else{
                val beanEntity = RecentlyServiceAppBean(iWidget.widgetId
                        ,iWidget.widgetName
                        ,iWidget.widgetMark
                        ,iWidget.widgetIconBig
                        ,iWidget.widgetIconSmall
                        ,iWidget.widgetLogin
                        ,iWidget.widgetLink
                        ,System.currentTimeMillis()
                        ,iWidget.actionType
                        ,iWidget.isRecommend()
                )
                serviceDao.insert(beanEntity)
            }
        }) {
            EventBus.getDefault().post(RecentlyServiceUpdateEvent())
        };
    }

    /**
     * Runs the name query directly rather than through AsyncRunner, and returns true when at least
     * one row has this name.
     */
    fun isRecentlyUsed(iWidget: ServiceWidget.ServiceItem) : Boolean{
        val admin = serviceDao.listByName(iWidget.widgetName)
        return admin.isNotEmpty()
    }
}
