/*
 * Recommended scene entry that a BaseRecyclerAdapter can render, with text fields that outside
 * code can only read.
 */
package com.hikvision.security.support.bean

import app.recycler.adapter.BaseRecyclerAdapter

class SceneDetailRecommendScene(
    val id: Int,
    val commentsQuantity: Int,
    val browseQuantity: Int,
    val tag: Int
) : BaseRecyclerAdapter.Item {
    /**
     * Every instance returns 0, so all recommended scenes share one view type.
     */
    override fun getItemType(): Int =
        0

    var description: String? = null
        get() = field ?: ""
        private set

    var title: String? = null
        get() = field?.trim() ?: ""
        private set

    var picUrl: String? = null
        get() = field ?: ""
        private set
}
