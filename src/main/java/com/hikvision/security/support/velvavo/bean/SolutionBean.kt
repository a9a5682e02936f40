/*
 * Holds the data for one entry and implements BaseRecyclerAdapter.Item so a recycler adapter can
 * use it.
 */
package com.hikvision.security.support.velvavo.bean

import app.recycler.adapter.BaseRecyclerAdapter

data class SolutionBean(
    val contentId: Int,
    val title: String,
    val labels: List<String>,
    val mainPicUrl: String,
    val commentCount: Int,
    val pv: Int,
    val gmtPublish: String
) : BaseRecyclerAdapter.Item {
    /**
     * Every instance reports item type 1.
     */
    override fun getItemType() = 1
}
