/*
 * On click, uses ARouter to open the web activity route, passing the bean's sroUrl as the url
 * extra.
 */
package app.order.detail.presenter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.security.support.mall.bean.OrderDetailBean

class OpenSroUrlClickListener(private val bean: OrderDetailBean)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/home/HikWebActivity")
            .withString("url", bean.sroUrl)
            .navigation()
    }
}
