package com.hikvision.account.bean

/**
 * 发送短信
 */
data class SendSmsBean(val uuid:String)
