/*
 * A message item for a UgcAttentionBean that also provides an item type.
 */
package app.push.message

import app.ui.loadmore.adapter.ItemTypeProvider
import com.dalsabex.push.bean.UgcAttentionBean

class UgcAttentionMessage(bean:UgcAttentionBean) : MessageItemBase<UgcAttentionBean>(bean) , ItemTypeProvider
