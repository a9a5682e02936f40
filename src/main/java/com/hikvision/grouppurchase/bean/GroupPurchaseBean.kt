/*
 * Carries one group-purchase listing and drives a countdown label. setTextView binds a TextView
 * and tags it with a position. updateTextView writes only while the view still holds that tag, so
 * a view rebound to another bean is left alone.
 */
package com.hikvision.grouppurchase.bean

import android.widget.TextView
import app.datetime.DateUtils

data class GroupPurchaseBean(

    /**活动结束时间*/
    var dateEnd: Long,

    /**活动开始时间*/
    var dateStart: Long,

    /**活动活动详情的id*/
    var id: Long,

    /**服务器时间*/
    var nowTime: Long,

    /**活动商品图片地址*/
    var picSmall: String,

    /**活动单品价格*/
    var price: Double,

    /**拼团人数*/
    var participatorNum: Int,

    /**活动剩余份数*/
    val remainingQuantity: Int,

    /**关注人数*/
    val followerNum: Int,

    /**活动进行状态,1:进行中,2:正常结束，-1:活动异常结束*/
    var status: Int,

    /**活动详情描述*/
    var subTitle: String,

    /**活动标题*/
    var title: String,
) {
    /**阶梯价格*/
    var gradientPrice: List<GroupPurchaseStepPriceBean>? = null
        get() {
            // Null reads back as a new empty list, but the field itself stays null.
            if (field == null) {
                return mutableListOf()
            }
            return field
        }

    /**显示的倒计时文本*/
    @Transient
    private var positionTag = 0
    @Transient
    private var textView: TextView? = null
    fun setTextView(textView: TextView, tag: Int) {
        this.textView = textView
        positionTag = tag
        this.textView?.tag = positionTag
    }

    //更新显示UI
    fun updateTextView() {
        if (textView?.tag == positionTag) {
            // Status 1 counts down to dateEnd and 0 counts down to dateStart, in whole seconds, so
            // 90500 ms left gives 90. Any other status leaves the text unchanged.
            if (status == 1) {
                textView?.let { it.text = DateUtils.formatHms((dateEnd - nowTime) / 1000) }
            } else if (status == 0) {
                textView?.let { it.text = DateUtils.formatHms((dateStart - nowTime) / 1000) }
            }
        }
    }
}
