/*
 * The refresh frame asks checkCanDoRefresh before a pull and calls onRefreshBegin once one starts.
 */
package com.hikvision.b2b.shop

import android.view.View
import com.hikvision.b2b.firstshop.FirstShopActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

/**
 * Pulls only while the app bar is fully open (refreshEnabled), then reloads the shop.
 */
class ShopRefreshHandler(
    private val activity: FirstShopActivity,
    private val header: PtrDefaultHeader
) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View?, header: View?): Boolean {
        // Both must hold: the app bar is at offset 0 and the content is scrolled to its top.
        return activity.refreshEnabled && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        activity.vm.run {
            // All four loads start together; the shop info and active title observers each call
            // stopRefreshing when their answer arrives.
            loadShopInfo()
            loadPictures()
            loadActiveTitles()
            loadHikProducts()
        }
    }
}
