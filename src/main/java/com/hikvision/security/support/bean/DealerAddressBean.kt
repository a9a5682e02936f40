package com.hikvision.security.support.bean

import java.io.Serializable

/**
 * A dealer near the user, as listed for selection; Serializable so it can travel in an Intent or
 * a marker's Bundle.
 */
class DealerAddressBean : Serializable {
    var merchantNo: String? = null
    var enterpriseName: String? = null
    var contactPhone: String? = null
    var provinceCode: String? = null
    var detailedAddress: String? = null
    var distance: String? = null
    var latitude: String? = null
    var longitude: String? = null

    // 选中状态
    var isSelected: Boolean = false
}
