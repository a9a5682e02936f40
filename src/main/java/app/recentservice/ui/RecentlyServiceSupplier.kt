/*
 * Function object returning all records from the recent-service store's DAO; the view model hands
 * it to AsyncRunner.
 */
package app.recentservice.ui

import app.servicemanage.RecentServiceStore
import com.hikvision.data.bean.service.RecentlyServiceAppBean

object RecentlyServiceSupplier : () -> List<RecentlyServiceAppBean> {
    override fun invoke(): List<RecentlyServiceAppBean> {
        return RecentServiceStore.serviceDao.listAll()
    }
}
