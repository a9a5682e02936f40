/*
 * Prefixes ApiUrls.uploadUrl to any non-null string not starting with "http"; null stays null.
 */
@file:JvmName("UrlUtilsKt")

package app.ui.layout

import app.server.config.ApiUrls

/**
 * 将相对地址url 拼接为绝对地址 ，如果已经是绝对地址，则原样返回
 */
fun String?.toAbsoluteUrl(): String? {
    return if (this != null && !this.startsWith("http"))
        ApiUrls.uploadUrl + this else this

}
