/*
 * Follows a product page's discussion anchor to its post list and taps the first post's
 * ShowAllTextView. The text must be the post body, and the tap must open the postDetail flutter
 * page carrying the id 9102. UgcJobs starts the app in the field initializer. Each wait pumps the
 * screen until the next page or view appears.
 */
package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.ui.textview.showall.ShowAllTextView
import com.hikvision.data.db.AppDataBase
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.detail.view.AnchorDiscuss
import com.hikvision.ugc.R
import com.hikvision.ugc.goodsrelative.GoodsRelativePostListActivity
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ugc.UgcJobs

/** A post's text in a post list (the product's posts, from its page's all-discussions link): a tap on the text opens the post, as a tap on its row does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowAllTextViewTest {
    private val screen = UgcJobs.start()

    @After
    fun tearDown() {
        // The database singleton is reset both here and at the start of the test, so no cached
        // instance from another test carries into this run or out of it.
        AppDataBase.instance = null
        UgcJobs.stop()
    }

    @Test
    fun aTapOnAPostsTextOpensThePost() {
        AppDataBase.instance = null
        ARouter.getInstance().build("/product/ProductDetailYunActivity").withString("ids", "2002").navigation()
        UgcJobs.waitFor(screen, "product page") { screen.current() is ProductDetailYunActivity }
        val anchor = screen.current().findViewById<AnchorDiscuss>(com.hikvision.product.R.id.anchorDiscuss)
        // The anchor is found as soon as the product page is current, but its all-discussions link
        // is clicked only once the anchor is visible.
        UgcJobs.waitFor(screen, "discussion anchor") { anchor.visibility == View.VISIBLE }
        anchor.findViewById<View>(com.hikvision.product.R.id.tvEvaluateAll).performClick()
        UgcJobs.waitFor(screen, "post list") { screen.current() is GoodsRelativePostListActivity }
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        UgcJobs.waitFor(screen, "the post's text") {
            // The list is laid out on each try because a RecyclerView creates rows only during
            // layout; without that, childCount could stay 0.
            UgcJobs.layOut(list)
            list.childCount > 0 && list.getChildAt(0).findViewById<View>(R.id.tvContent) != null
        }

        val text = list.getChildAt(0).findViewById<ShowAllTextView>(R.id.tvContent)
        assertEquals("这款 4mm 的做门口监控，画面比 2.8mm 远一些。", text.text.toString())
        text.performClick()
        UgcJobs.waitFor(screen, "post detail") { screen.current() is BoostFlutterActivity }
        assertTrue(screen.text(), screen.text().contains("flutter page: postDetail") && screen.text().contains("9102"))
    }
}
