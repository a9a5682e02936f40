package com.hikvision.security.support.mall.buy.sku.bean

/**
 * @param status 属性状态
 */
class AttributeMembersEntity(
    var attributeGroupId:Int,
    var attributeMemberId:Int,
    var id:Int,
    var name: String?,
    var status:Int = STATUS_NORMAL) {

    companion object {
        //状态——标准
        const val STATUS_NORMAL = 0
        //状态——选中
        const val STATUS_SELECT = 1
        //状态——禁用
        const val STATUS_DISABLE = 2
    }

    /**
     * Equality uses id, attributeGroupId and attributeMemberId only, so name and status are
     * ignored. hashCode is not overridden, so equal instances can still hash differently.
     */
    override fun equals(other: Any?): Boolean {
        return other is AttributeMembersEntity && other.id == this.id
                && other.attributeGroupId == this.attributeGroupId && other.attributeMemberId == this.attributeMemberId
    }
}
