/*
 * Receives item clicks and long presses, keyed by adapter position.
 */
package app.favorites

/**
 * 列表条目点击事件回调
 */
interface ItemActionListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
