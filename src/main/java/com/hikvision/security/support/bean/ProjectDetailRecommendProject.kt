/*
 * A recommended-project list entry for a recycler adapter; its text getters turn null into an
 * empty string, and the title is also trimmed.
 */
package com.hikvision.security.support.bean

import app.recycler.adapter.BaseRecyclerAdapter

//推荐相关
class ProjectDetailRecommendProject(val id: Int, val commentsQuantity: Int, val browseQuantity: Int, val tag: Int, val type: Int) : BaseRecyclerAdapter.Item {
    var description: String? = null
        get() {
            return field ?: ""
        }
    var picUrl: String? = null
        get() {
            return field ?: ""
        }
    var title: String? = null
        get() {
            return field?.trim() ?: ""
        }

    override fun getItemType(): Int {
        // Every instance reports item type 1, so the adapter renders all of these as one kind of
        // row.
        return 1
    }
}
