/*
 * Adapts a lambda to MenuItemClickListener, dropping the position so the caller receives only the
 * tapped item.
 */
package app.menu.popup

/**
 * 将点击回调包装为菜单点击事件，忽略位置
 */
class MenuItemClickListenerAdapter(val click: (MenuItem) -> Unit) : MenuItemClickListener {

    override fun onItemClick(item: MenuItem, position: Int) {
        click(item)
    }
}
