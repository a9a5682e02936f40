/*
 * Adds no fields to the base bean; it only maps itself to a UgcAttentionMessage list item.
 */
package com.dalsabex.push.bean

import app.push.message.MessageItemBase
import app.push.message.UgcAttentionMessage

/**
 * @ClassName :   UgcAttentionBean
 */
class UgcAttentionBean : MessageBaseBean() {
    override fun convertToRecyclerViewItem(): MessageItemBase<*> {
        return UgcAttentionMessage(this)
    }
}
