/*
 * Holds a count together with a list of ReplayBean attachments.
 */
package com.hikvision.ugc.bean

data class ReplayEnterBean(val count:Int,val attaches:List<ReplayBean>)
