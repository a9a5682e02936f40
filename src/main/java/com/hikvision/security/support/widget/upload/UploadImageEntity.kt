/*
 * Holds one image's upload state, which is changed in place as compression and upload proceed; the
 * one-argument constructor starts from a file path alone.
 */
package com.hikvision.security.support.widget.upload

/**
 * 文件上传的数据
 */
class UploadImageEntity(
    var filePath: String? = null,
    var uploadResultKey: String? = null,
    var uploadProgress: Int = 0,
    var uploadFailed: Boolean = false,
    var uploading: Boolean = false,
    var optimizedPath: String? = null
) {
    constructor(filePath: String?) : this(filePath, null, 0, false, false)
}
