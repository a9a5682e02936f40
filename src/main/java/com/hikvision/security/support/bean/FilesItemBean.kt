/*
 * Describes one file entry read by Gson, with each property mapped to the JSON key of the same
 * name.
 */
package com.hikvision.security.support.bean

import com.google.gson.annotations.SerializedName

data class FilesItemBean(
        /**
         * 文件大小
         */
        @SerializedName("fileSize")
        val fileSize: String = "",
        /**
         * 文件地址
         */
        @SerializedName("fileUrl")
        val fileUrl: String = "",
        /**
         * 文件类型
         */
        @SerializedName("type")
        val type: Int = 0,
        /**
         * 文件名称
         */
        @SerializedName("origFileName")
        val origFileName: String = ""
)
