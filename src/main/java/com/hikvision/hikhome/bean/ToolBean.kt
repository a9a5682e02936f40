/*
 * Adapts a tool name, icon resource and new-service flag to ToolItemWidget.ToolItem by forwarding
 * each interface property to its constructor value.
 */
package com.hikvision.hikhome.bean

import com.dalsabex.base.ui.widget.ToolItemWidget

class ToolBean(
    val toolName: String,//工具名称
    val toolIcon: Int,//工具icon
    val toolNew: Boolean = false//是否新服务
) : ToolItemWidget.ToolItem {
    override val icon: Int
        get() = toolIcon
    override val name: String
        get() = toolName
    override val new: Boolean
        get() = toolNew
}
