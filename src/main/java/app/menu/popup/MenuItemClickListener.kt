package app.menu.popup

/**
 * 菜单点击事件
 */
interface MenuItemClickListener {

    /**
     * 事件点击事件
     */
    fun onItemClick(item: MenuItem, position: Int)

}
