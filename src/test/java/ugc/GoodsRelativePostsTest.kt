/*
 * Tests the list of posts about product 2002, reached from the product page's all-discussions
 * link. openList walks that path and waits until two known posts are laid out. Most tests first
 * edit post records 9102 or 9103 in the StubServer store, since the list reads them when it opens.
 * They then click or touch rows and check the screen text, the store or the latest toast. The
 * screen is started when the test instance is built; tearDown disconnects any live-room chat
 * client and clears the database instance.
 */
package ugc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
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
import stubs.server.StubServer
import support.SettingsSupport
import android.widget.TextView
import android.view.ViewGroup
import android.os.SystemClock
import `in`.srain.cube.views.ptr.PtrFrameLayout
import android.view.MotionEvent
import org.junit.Assert.assertFalse
import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import d.m.e.websocket.ConnectionManager
import service.locator.ServiceLocator
import websocket.client.BaseStompClient
import android.os.Environment
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.hikvision.data.bean.ugc.UGCDiscussBean
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp

/** The posts about a product (/ugc/GoodsRelativePostListActivity), from the product page's all-discussions link: a post opens its detail, a live post its live room, a like reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoodsRelativePostsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own started screen
     * before its body runs.
     */
    private val screen = UgcJobs.start()

    @After
    fun tearDown() {
        // a live room opened here joins the chat of the "websocket" client a live room test left registered
        ((ServiceLocator.getService("websocket") as? ConnectionManager)?.getConnection("liveroom") as? BaseStompClient)?.stompClient?.disconnect()
        // The database instance is also cleared in openList before each navigation, so no test
        // leaves its instance to the next.
        AppDataBase.instance = null
        UgcJobs.stop()
    }

    /** The product page of 2002 (the stand-in's posts are about it), its all-discussions link, and the list with its posts. */
    private fun openList(): RecyclerView {
        AppDataBase.instance = null
        ARouter.getInstance().build("/product/ProductDetailYunActivity").withString("ids", "2002").navigation()
        // Each wait carries a label, which names the step that did not happen if it times out.
        UgcJobs.waitFor(screen, "product page") { screen.current() is ProductDetailYunActivity }
        val anchor = screen.current().findViewById<AnchorDiscuss>(com.hikvision.product.R.id.anchorDiscuss)
        // The all-discussions link is clicked only after the anchor becomes visible.
        UgcJobs.waitFor(screen, "discussion anchor") { anchor.visibility == View.VISIBLE }
        anchor.findViewById<View>(com.hikvision.product.R.id.tvEvaluateAll).performClick()
        UgcJobs.waitFor(screen, "post list") { screen.current() is GoodsRelativePostListActivity }

        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        // Rows are laid out on every poll, because the posts arrive asynchronously and rows only
        // exist after layout. Both texts are required, so at least two posts have loaded.
        UgcJobs.waitFor(screen, "the product's posts") {
            UgcJobs.layOut(list)
            screen.text().contains("这款 4mm 的做门口监控") && screen.text().contains("4mm 镜头装在走廊正合适")
        }
        return list
    }

    @Test
    fun theProductsPostsListAndAPostOpensItsDetail() {
        val list = openList()
        assertTrue(screen.text(), screen.text().contains("小李安防"))
        // the ended live post, on its own row
        assertTrue(screen.text(), screen.text().contains("4mm 款夜视实测回放"))

        // Row 0 is post 9102, as the detail page's content shows at the next assertion.
        list.getChildAt(0).findViewById<View>(R.id.clRoot).performClick()
        UgcJobs.waitFor(screen, "post detail") { screen.current() is BoostFlutterActivity }
        assertTrue(screen.text(), screen.text().contains("flutter page: postDetail") && screen.text().contains("9102"))
    }

    @Test
    fun aLivePostOpensItsLiveRoom() {
        // Post 9103 is made a live post (liveStatus 2, liveId 901) before the list opens, so its
        // row routes to the live room for 901.
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9103 }
        post["liveSummaryVO"].asJsonObject.addProperty("liveStatus", 2)
        post.addProperty("liveId", 901)
        val list = openList()
        // Searches a row's view tree depth-first for a TextView whose whole text is the live
        // post's title. The first row containing it is the live post's row.
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == "4mm 款夜视实测回放") || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it) }.findViewById<View>(R.id.clRoot).performClick()
        UgcJobs.waitFor(screen, "the live room of the post") { screen.current() is LiveRoomActivity && screen.text().contains("\"Lin Hao\"") }
    }

    @Test
    fun aPostsPicturesShowInTheirOrder() {
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9102 }
        // Two attachments with ranges in reverse order: the picture has range 2 and the video
        // range 1. The first tile showing the video start icon means the tiles follow range order,
        // video then picture.
        post.add("attachs", com.google.gson.JsonParser.parseString(
            """[{"id":1,"type":1,"attachUrl":"/p.jpg","range":2},{"id":2,"type":2,"attachUrl":"/v.mp4","range":1}]"""))
        val tiles = openList().getChildAt(0).findViewById<ViewGroup>(R.id.pglwGraphics)
        assertEquals(2, tiles.childCount)
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById<View>(R.id.ivStartVideo).visibility)
    }

    @Test
    fun aLikeFromTheListReachesTheServer() {
        // Liking needs a signed-in user.
        SettingsSupport.signIn("13800000000")
        val row = openList().getChildAt(0)
        row.findViewById<View>(R.id.flPraise).performClick()
        // The record is a live reference, so the wait below sees the server's later edits to it.
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9102 }
        // Before the like the record may have no liked field, hence the null-safe read.
        UgcJobs.waitFor(screen, "like kept") { post["liked"]?.asInt == 1 }
        assertEquals(1, post["counts"].asJsonObject["likeCount"].asInt)
        UgcJobs.waitFor(screen, "count shown") { row.findViewById<TextView>(R.id.tvPraiseNumber).text.toString() == "1" }
    }

    @Test
    fun aLikedPostShowsLikedWhenOpenedAgainAndATapTakesItBack() {
        SettingsSupport.signIn("13800000000")
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9102 }
        // The first open is used only to like the post. The second openList navigates again, so
        // the row shows what the server now holds.
        openList().getChildAt(0).findViewById<View>(R.id.flPraise).performClick()
        UgcJobs.waitFor(screen, "like kept") { post["counts"].asJsonObject["likeCount"].asInt == 1 }
        val row = openList().getChildAt(0)
        assertEquals("1", row.findViewById<TextView>(R.id.tvPraiseNumber).text.toString())
        row.findViewById<View>(R.id.flPraise).performClick()
        UgcJobs.waitFor(screen, "like taken back") { post["counts"].asJsonObject["likeCount"].asInt == 0 }
        // With no likes, the count view shows a text label instead of a zero.
        UgcJobs.waitFor(screen, "no count shown") { row.findViewById<TextView>(R.id.tvPraiseNumber).text.toString() == "赞" }
    }

    @Test
    fun aTapOnTheLikeIconLikesThePost() {
        SettingsSupport.signIn("13800000000")
        val row = openList().getChildAt(0)
        val icon = row.findViewById<View>(R.id.psbListShineButton)
        // The icon's centre in the row's coordinates is the difference of their window positions
        // plus half the icon's size. For example, an icon at (900, 1500) sized 60×40 in a row at
        // (0, 1400) gives (930, 120).
        val iconAt = IntArray(2).also { icon.getLocationInWindow(it) }
        val rowAt = IntArray(2).also { row.getLocationInWindow(it) }
        val x = iconAt[0] - rowAt[0] + icon.width / 2f
        val y = iconAt[1] - rowAt[1] + icon.height / 2f
        val down = SystemClock.uptimeMillis()
        // Down and up are sent to the row rather than the icon, so the row's own touch handling
        // must route the tap to the icon for the like to happen.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0))
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9102 }
        UgcJobs.waitFor(screen, "like kept") { post["liked"]?.asInt == 1 }
    }

    @Test
    fun aPostRowShowsNoCollectBox() {
        val row = openList().getChildAt(0)
        // isShown is false if the view or any ancestor is not visible. findViewById must still
        // find the view, or the call throws.
        assertFalse(row.findViewById<View>(R.id.hcbCollect).isShown)
    }

    @Test
    fun thePostAndLiveRowsShowTheirDates() {
        // Marking 9103 with liveStatus 2 gives the list a live row as well as post rows, and both
        // kinds are checked for a date.
        StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9103 }["liveSummaryVO"].asJsonObject.addProperty("liveStatus", 2)
        val list = openList()
        val dates = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvDateAndTitle) }
        // Requires more than one laid-out row with a date view, and every such date non-blank and
        // shown.
        assertTrue(dates.size > 1 && dates.all { it.text.isNotBlank() && it.isShown })
    }

    @Test
    fun aPostRowShowsItsCommentIcon() {
        assertTrue(openList().getChildAt(0).findViewById<android.widget.ImageView>(R.id.ivComment).drawable != null)
    }

    @Test
    fun aLiveThatEndedShowsNoStatusTagAfterARefresh() {
        // Kept as a reference so the status can be changed again after the first load.
        val live = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9103 }["liveSummaryVO"].asJsonObject
        live.addProperty("liveStatus", 1)
        val list = openList()
        // Returns the first laid-out row holding a status message view, or null if none is laid
        // out yet.
        fun liveRow(): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvStatusMessage) != null }
        assertEquals("待直播", liveRow()!!.findViewById<TextView>(R.id.tvStatus).text.toString())
        // Changed only after the list has loaded, so just the refresh below can pick it up.
        live.addProperty("liveStatus", 3)
        val frame = screen.current().findViewById<PtrFrameLayout>(R.id.ptrFrameLayout)
        // Zero durations let the pull-to-refresh header close without waiting on animations.
        frame.setDurationToClose(0)
        frame.setDurationToCloseHeader(0)
        frame.autoRefresh()
        UgcJobs.waitFor(screen, "the live shown ended") {
            UgcJobs.layOut(list)
            // While no live row exists, the null-safe chain turns into the string "null", so the
            // condition stays false rather than throwing.
            liveRow()?.findViewById<TextView>(R.id.tvStatusMessage)?.text.toString() == "直播已结束"
        }
        assertFalse(liveRow()!!.findViewById<View>(R.id.tvStatus).isShown)
    }

    @Test
    fun aDownloadFromTheListSavesThePicturesAndIsCounted() {
        SettingsSupport.signIn("13800000000")
        // The media file is added to the store and served under its path. The attachment URL is
        // built from the address StubServer.start() returns.
        StubServer.store().list("mediaFiles").add(com.google.gson.JsonParser.parseString("""{"path":"/media/gate.jpg","content":"gate camera"}"""))
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9102 }
        post.add("attachs", com.google.gson.JsonParser.parseString(
            """[{"id":1,"type":1,"attachUrl":"${StubServer.start()}/media/gate.jpg","attachSize":2}]"""))
        val row = openList().getChildAt(0)
        row.findViewById<View>(R.id.flDownload).performClick()
        // Saving asks first; the dialog must be up before its confirm button is tapped.
        UgcJobs.waitFor(screen, "the save prompt") { screen.dialog() != null }
        screen.tap("确认")
        UgcJobs.waitFor(screen, "saved") { ShadowToast.getTextOfLatestToast() == "保存成功，请到手机相册中查看" }
        // The saved file is looked for under external storage. listFiles returns null if the
        // directory does not exist, and the !! then fails the test.
        val saved = File(Environment.getExternalStorageDirectory(), "acme/download").listFiles()!!
        assertTrue(saved.any { it.readText() == "gate camera" })
        // The count on the row is checked right after the toast; the server's count is polled
        // because its request may still be running.
        assertEquals("1", row.findViewById<TextView>(R.id.tvDownloadNumber).text.toString())
        UgcJobs.waitFor(screen, "download counted") { post["counts"]?.asJsonObject?.get("downloadCount")?.asInt == 1 }
    }

    /** The product page's discussion anchor bound again with a post without pictures shows none of the post before's. */
    @Test
    fun theAnchorBoundAgainWithAPostWithoutPicturesShowsNoPictures() {
        val post = StubServer.store().list("ugcItemPosts").map { it.asJsonObject }.first { it["contentId"].asInt == 9102 }
        post.add("attachs", com.google.gson.JsonParser.parseString("""[{"id":1,"type":1,"thumbnailUrl":"/p.jpg","attachUrl":"/p.jpg"}]"""))
        AppDataBase.instance = null
        ARouter.getInstance().build("/product/ProductDetailYunActivity").withString("ids", "2002").navigation()
        UgcJobs.waitFor(screen, "product page") { screen.current() is ProductDetailYunActivity }
        val anchor = screen.current().findViewById<AnchorDiscuss>(com.hikvision.product.R.id.anchorDiscuss)
        val pictures = anchor.findViewById<RecyclerView>(com.hikvision.product.R.id.rvDiscussImage)
        // Waiting for the picture list to be visible shows that the first bind drew 9102's
        // picture.
        UgcJobs.waitFor(screen, "the post's pictures") { anchor.visibility == View.VISIBLE && pictures.visibility == View.VISIBLE }

        // Bound directly on the test thread with one post that has no attachments, replacing what
        // the first bind showed.
        anchor.bindDiscuss("2002", UGCDiscussBeanWarp(1, 10, 1, listOf(UGCDiscussBean().apply { id = 9101; content = "4mm 镜头装在走廊正合适，夜视清楚。" })))
        assertEquals(View.GONE, pictures.visibility)
        assertEquals(0, pictures.adapter!!.itemCount)
    }
}
