/*
 * Binds scene detail rows by their itemType, registered in init before any binding. Type 1 shows a
 * title and text split from one desc string. Types 2 and 3 share one product layout showing a kind
 * label, name and model.
 */
package app.scene.detail

import android.content.Context
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SceneLibraryDetail
import app.recycler.adapter.BaseMultiTypeAdapter
import app.ui.recycler.ViewHolder

class SceneDetailContentAdapter(context: Context) : BaseMultiTypeAdapter<SceneLibraryDetail.DetailContent>(0, context) {

    init {
        addItemType(1, R.layout.item_scene_detail_property) // 属性
        addItemType(2, R.layout.item_scene_detail_product) // 产品
        addItemType(3, R.layout.item_scene_detail_product) // 配件
    }

    override fun convert(holder: ViewHolder?, detail: SceneLibraryDetail.DetailContent?) {
        when (detail?.itemType) {
            1 -> {
                // Splits on the literal marker, so "Power##split##220V" gives the title "Power："
                // and the content "220V". A desc without the marker yields one part, and parts
                // beyond the second are ignored.
                val s = detail.desc!!.split("##split##")
                holder?.setText(R.id.tvTitle, "${s[0]}：")
                // Without a marker only the title is set, and the content view is cleared.
                if (s.size > 1) {
                    holder?.setText(R.id.tvContent, s[1])
                } else {
                    holder?.setText(R.id.tvContent, "")
                }
            }
            2, 3 -> {
                // The label follows detail.type, not itemType: type 2 shows 产品 and any other value
                // shows 配件.
                if (detail.type == 2) { // 产品
                    holder?.setText(R.id.tvType, "产品")
                } else {
                    holder?.setText(R.id.tvType, "配件")
                }
                holder?.setText(R.id.tvName, detail.name)
                holder?.setText(R.id.tvPrductCode, detail.model)
            }
        }
    }
}
