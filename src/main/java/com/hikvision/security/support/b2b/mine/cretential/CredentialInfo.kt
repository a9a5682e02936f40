/*
 * Holds a credential's picture URL and its validity end date.
 */
package com.hikvision.security.support.b2b.mine.cretential

data class CredentialInfo(
        val picUrl: String = "",
        /*效期截止日期*/
        val effectiveDate: String = ""
)
