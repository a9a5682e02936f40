/*
 * Supplies the "goodsId" string extra from the activity's intent as a function, giving null when
 * the intent or the extra is missing.
 */
package app.goods.relative

import com.hikvision.ugc.goodsrelative.GoodsRelativePostListActivity

class GoodsIdIntentProvider(private val activity: GoodsRelativePostListActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent?.getStringExtra("goodsId")
    }
}
