package com.dalsabex.push.bean

/**
 * @ClassName :   MessageRecordPageBean
 */
data class MessageRecordPageBean(val data : List<MessageBaseBean>? = mutableListOf())
