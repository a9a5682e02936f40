/*
 * Holds a group-purchase activity's detail data, with a default for each field, and works out its
 * phase from status: 0 is upcoming, 1 is running and 2 is ended. Sold out counts only while the
 * activity is running with zero remaining quantity. The ended-or-sold-out check combines the two.
 */
package com.hikvision.grouppurchase.bean

import java.util.ArrayList

class GroupPurchaseDetailBean {
    /** 拼团活动详情id */
    var id: Long = 0

    /** 活动开始时间(时间戳)  */
    var dateStart: Long = 0

    /** 活动结束时间(时间戳)  */
    var dateEnd: Long = 0

    /** 活动当前时间(时间戳) */
    var nowTime: Long = 0

    /** 参与人数  */
    var participatorNum: Int = 0

    /** 关注人数  */
    var followerNum: Int = 0

    /** 团长剩余份数 */
    var remainingQuantity: Int = 0

    /** 活动标题  */
    var title: String = ""
    /** 活动描述  */
    var subTitle: String = ""

    /**活动进行状态  1:进行中,2:正常结束，-1:活动异常结束 */
    var status: Int = -1

    /** 活动商品列表   */
    var productList: ArrayList<GroupPurchaseProductVo>? = null


    /**活动单品销售价格  */
    var price: Double = 0.0

    /** 用户限购数量 */
    var userLimitQuantity: Int = 0//详情页的用户限购数量

    /** 已抢购份数   */
    var purchasedQuantity: Int = 0

    /** 是否已关注过此活动  */
    var isFollow: Int = 0

    /** 用户在活动结束前可关注此活动的时间 */
    var allowFollowBeforeMin: Int = 3

    /**活动详情描述信息 */
    var description: String = ""

    /**活动详情图片地址 */
    var picDetail: String = ""

    /**活动的邮寄方式 1：普通快递；2：无需邮寄 */
    var addressType: Int = 0

    /**梯度优惠的阶梯价格，没有优惠则为null*/
    var gradientPrice: List<GroupPurchaseStepPriceBean>? = null
        get() {
            // Null reads as emptyList(), but the backing field itself stays null.
            if (field == null) {
                return emptyList()
            }
            return field
        }

    /**参与的用户 */
    var participatorList: List<GroupPurchasePartakePersonBean> = emptyList()

    /**关注的用户 */
    var followerList: List<GroupPurchasePartakePersonBean> = emptyList()


    /**拼团活动开始  */
    fun groupPurchaseBegin(): Boolean {
        // The default status of -1 makes this check and every other phase check false.
        return 1 == this.status
    }

    /**拼团活动结束 ,sellout-售罄  groupPurchaseFinished-结束  */
    fun groupPurchaseEndOrSellOut(): Boolean {
        // True for status 2, or for status 1 with remainingQuantity 0. Status 1 with 5 left,
        // status 0 and status -1 all give false.
        return this.groupPurchaseFinished() || this.sellout()
    }

    /**拼团活动结束  */
    fun groupPurchaseFinished(): Boolean {
        return 2 == this.status
    }

    /**拼团活动将要开始  */
    fun groupPurchaseToBegin(): Boolean {
        return this.status == 0
    }

    /**售罄  */
    fun sellout(): Boolean {
        // A negative remainingQuantity does not count as sold out, since only exactly 0 matches.
        return 1 == this.status && this.remainingQuantity == 0
    }
}
