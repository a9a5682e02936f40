package com.dalsabex.base.mvvm.core

/**
 * 懒加载 根视图 View
 *
 * @param fragment 当前Factory的拥有者
 */
internal class RootViewFactory(
    private val fragment: MvvmFragment<*>
) : () -> Any {
    /**
     * Runs at most once per fragment instance, because the owning lazy caches the first result.
     */
    override fun invoke(): Any {
        return fragment.getLayout()
    }
}
