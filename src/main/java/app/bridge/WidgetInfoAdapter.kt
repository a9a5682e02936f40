/*
 * Exposes a raw key-value map as a ServiceWidget.ServiceItem, reading each property from the map
 * on every access.
 */
package app.bridge

import com.dalsabex.base.ui.widget.ServiceWidget

class WidgetInfoAdapter(val data: Map<String,Any?>) : ServiceWidget.ServiceItem {
    /**
     * These non-null casts throw if the key is missing or holds another type. Only widgetLink has
     * a fallback, an empty string.
     */
    override val actionType: Int
        get() = data["linkType"] as Int

    /**
     * Both icon sizes read the same "image" entry.
     */
    override val widgetIconBig: String
        get() = data["image"] as String

    override val widgetIconSmall: String
        get() = data["image"] as String

    override val widgetId: Int
        get() = data["appId"] as Int

    override val widgetLink: String
        get() = (data["linkUrl"] as String?) ?: ""

    override val widgetLogin: Int
        get() = 0

    override val widgetMark: String
        get() = data["mark"] as String

    override val widgetName: String
        get() = data["applicationName"] as String

    override fun isRecommend(): Int = data["status"] as Int

    override val widgetPicResource: Int
        get() = 0

}
