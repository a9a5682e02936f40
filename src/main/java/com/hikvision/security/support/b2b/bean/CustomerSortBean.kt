/*
 * Pairs an integer type with a name and description.
 */
package com.hikvision.security.support.b2b.bean

/**
 * No defaults, so every field must be given; name and description accept null.
 */
data class CustomerSortBean(
    var type: Int,
    var name: String?,
    var description: String?
)
