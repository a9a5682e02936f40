/*
 * Opens a web page for a tapped lottery item by appending the item id to ApiUrls.luckyWheelUrl and
 * routing, with a fixed title, to the web activity.
 */
package app.lottery.list

import app.server.config.ApiUrls
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.b2b.bean.LotteryBean

object LotteryWebOpener : (Int, LotteryBean) -> Unit {
    override fun invoke(position: Int, bean: LotteryBean) {
        val url = ApiUrls.luckyWheelUrl + bean.id
        ARouter.getInstance().build("/home/HikWebActivity")
                .withString("url", url)
                .withString("title", "幸运大转盘")
                .navigation()
    }
}
