/*
 * Describes one reward tier: its threshold, prize, progress and claim state. Computed getters turn
 * the numbers into display text, and getItemType returns scaleStatus so a list adapter can choose
 * a layout by tier status.
 */
package com.hikvision.b2b.bean

import app.ui.loadmore.adapter.ItemTypeProvider

class Scale : ItemTypeProvider {

    public var id = 0
    public var scale = 0.0
    /**
     * 台阶状态
     */
    public var scaleStatus = 0
    /**
     * 奖品数量
     */
    public var prizeQuantity = 0
    /**
     * 奖品名称
     */
    public var prizeName = ""
    /**
     * 进度
     */
    public var progress = 0
    /**
     * 距离下一个台阶还缺多少钱
     */
    public var moneyToNextScale = 0.0
    /**
     * 奖励类型
     */
    public var prizeType = 0

    public var accumulatedPayment = 0.0

    public var title = ""
    public var desc = ""

    /**
     * 代表是否领取
     */
    public var received = 0

    /**
     * Two-decimal yuan text, e.g. a scale of 1500.0 gives ¥1500.00.
     */
    public val hasPay get() = "¥" + String.format("%.2f", scale)

    public val priceDesc
        get() = when (prizeType) {
            0 -> prizeName + prizeQuantity + "件"
            1 -> prizeName + prizeQuantity + "张"
            else -> ""
        }

    public val surplus get() = "剩余¥" + String.format("%.2f", moneyToNextScale)

    override fun getItemType() = scaleStatus
}
