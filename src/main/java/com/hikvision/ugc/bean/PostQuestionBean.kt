package com.hikvision.ugc.bean

import com.google.gson.annotations.SerializedName

/**
 * @description 发布求助的Bean
 */
data class PostQuestionBean(
        val title: String,
        @SerializedName("postDesc")
        val questionDesc: String,
        val postType:Int = 2,
        val topicIds: List<Int>,
        val urlList: List<PostAttachBody>,
        val spuNos: List<String> = arrayListOf()
)
