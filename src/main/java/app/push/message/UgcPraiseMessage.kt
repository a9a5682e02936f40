/*
 * A message item for a UgcPraiseBean that also provides an item type.
 */
package app.push.message

import app.ui.loadmore.adapter.ItemTypeProvider
import com.dalsabex.push.bean.UgcPraiseBean

class UgcPraiseMessage(bean: UgcPraiseBean) : MessageItemBase<UgcPraiseBean>(bean), ItemTypeProvider
