/*
 * Routes a home-page slide to a destination screen chosen by an integer type: a web route for a
 * URL, or a product, scene or article detail keyed by detailId. navigateToSlide unpacks a slide's
 * fields into openSlideTarget, which can also be called on its own.
 */
package app.tools

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.activity.ActivityStack
import d.n.t.a.product.ProductConfirmLauncher
import app.router.navigateWithJob
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.security.support.bean.ProjectHomePage
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity
import kotlin.jvm.JvmStatic
import velvavo.nav.VelvaVoNavigator

object SlideNavigator {

    fun navigateToSlide(activity: Activity, slide: ProjectHomePage.Slide, b2b: Boolean) {
        openSlideTarget(activity, slide.type, slide.url, slide.detailId, b2b)
    }

    /**
     * The default type 0 matches no branch, so a call that relies on all defaults does nothing.
     */
    @JvmStatic
    fun openSlideTarget(
        activity: Activity = ActivityStack.getInstance().getTopActivity(),
        type: Int = 0,
        url: String? = "",
        detailId: Int = 0,
        b2b: Boolean = false
    ) {
        // Types other than 1, 2, 3 and 5 are ignored, and types 2, 3 and 5 also do nothing when
        // detailId is 0.
        when (type) {
            1 -> {
                if (!TextUtils.isEmpty(url!!.trim())) {
                    val route = ARouter.getInstance().build("/home/HikWebActivity")
                    route.withString("url", url)
                    route.navigation()
                }
            }
            2 -> {
                if (detailId != 0) {
                    if (b2b) {
                        // When b2b is true, the router-based detail screen opens with fixed
                        // extras. Otherwise the id is passed as a string to
                        // ProductConfirmLauncher.
                        navigateWithJob("/product/ProductDetailB2BActivity") {
                            withInt("id", detailId)
                            withInt("cartItemType", 0)
                            withBoolean("isHot", false)
                            withString("source", "not_product_list")
                        }
                    } else {
                        ProductConfirmLauncher.openItemDetail(itemId = detailId.toString())
                    }
                }
            }
            3 -> {
                if (detailId != 0) {
                    VelvaVoNavigator.openSceneDetail(sceneId = detailId)
                }
            }
            5 -> {
                if (detailId != 0) {
                    // Only type 5 uses the activity argument, to start the article screen from it.
                    val intent = Intent(activity, ConsultArticleDetailsActivity::class.java)
                    intent.putExtra("id", detailId)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
