/*
 * Shared constants: integer codes 0 to 6 for customer kinds, and string keys for customer sorting
 * and picture preview data.
 */
package com.hikvision.security.support.b2b.bean

object RegisterConstant {
    /**
     * Customer codes run consecutively from 0, with no gaps or duplicates.
     */
    const val KEY_CUSTOMER_DEFINE = 0
    const val KEY_CUSTOMER_PERSONALITY = 1
    const val KEY_CUSTOMER_INSTALLER = 2
    const val KEY_CUSTOMER_ENGINEER = 3
    const val KEY_CUSTOMER_SELL = 4
    //批发客户
    const val KEY_CUSTOMER_WHOLESALE = 5
    //集成商
    const val KEY_CUSTOMER_INTEGRATOR = 6

    const val KEY_CUSTOMER_SORT_TYPE = "customer_sort_type"
    const val KEY_CUSTOMER_SORT_DESC = "customer_sort_desc"
    const val KEY_CUSTOMER_SORT_NAME = "customer_sort_name"

    const val KEY_PREVIEW_PIC_POSITION = "preview_pic_position"

    const val KEY_PREVIEW_PIC_PATHS = "preview_pic_paths"
}
