/*
 * Lets DiffUtil compare list items through two supplied lambdas; DiffUtil asks areContentsTheSame
 * only for pairs that areItemsTheSame reported as the same item.
 */
package app.recycler.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * 差异比较辅助类
 */
class DiffItemCallback<T : Any>(
    private val itemSame: ((T, T) -> Boolean),
    private val contentsSame: ((T, T) -> Boolean)
) : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return contentsSame(oldItem, newItem)
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return itemSame(oldItem, newItem)
    }
}
