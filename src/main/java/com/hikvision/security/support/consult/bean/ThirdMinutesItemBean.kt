/*
 * One entry of ThirdMinutesBean's list, holding a single non-null title string.
 */
package com.hikvision.security.support.consult.bean

class ThirdMinutesItemBean(
        val title: String
)
