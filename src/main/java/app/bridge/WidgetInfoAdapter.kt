package app.bridge

import com.dalsabex.base.ui.widget.ServiceWidget

class WidgetInfoAdapter(val data: Map<String,Any?>) : ServiceWidget.ServiceItem {
    override fun getActionType(): Int = data["linkType"] as Int

    override fun getWidgetIconBig(): String = data["image"] as String

    override fun getWidgetIconSmall(): String = data["image"] as String

    override fun getWidgetId() = data["appId"] as Int

    override fun getWidgetLink(): String = (data["linkUrl"] as String?) ?: ""

    override fun getWidgetLogin(): Int = 0

    override fun getWidgetMark(): String = data["mark"] as String

    override fun getWidgetName(): String = data["applicationName"] as String

    override fun isRecommend(): Int = data["status"] as Int

    override fun getWidgetPicResource(): Int = 0

}
