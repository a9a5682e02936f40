/*
 * Wraps a nullable list of ThirdMinutesItemBean entries, each holding only a title.
 */
package com.hikvision.security.support.consult.bean

class ThirdMinutesBean(
        val list: List<ThirdMinutesItemBean>?
)
