/*
 * Carries a patch's url, md5, base, id and closeHotfix, each defaulting to empty or zero.
 */
package com.hikvision.security.support.json

data class PatchInfo(
    val url: String? = "",
    val md5: String? = "",
    val base: String? = "",
    val id: Int = 0,
    val closeHotfix: Int = 0
)
