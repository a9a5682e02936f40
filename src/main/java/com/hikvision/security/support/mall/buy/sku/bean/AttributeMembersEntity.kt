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
     * ignored. hashCode uses the same fields, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is AttributeMembersEntity && other.id == this.id
                && other.attributeGroupId == this.attributeGroupId && other.attributeMemberId == this.attributeMemberId
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + attributeGroupId
        result = 31 * result + attributeMemberId
        return result
    }
}
