/*
 * View contract for the enterprise type screen: it shows the loaded list or an error message, and
 * either may arrive as null.
 */
package app.b2b.customersort

import app.mvp.BaseView
import com.hikvision.security.support.b2b.bean.CustomerSortBean

interface CustomerSortView : BaseView {
    /** 显示排序列表 */
    fun showSortList(list: List<CustomerSortBean>?)
    /** 显示错误信息 */
    fun showError(message: String?)
}
