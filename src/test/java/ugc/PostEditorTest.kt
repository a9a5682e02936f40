/*
 * Robolectric tests route to the post editor with a labelInfo JSON and an optional topicId, type a
 * text and tap the publish button. Posts that are sent are read back from the stub server's
 * "ugcPosts" list, whose last element is the newest. The success page's buttons are checked for
 * the pages they open. openEditor signs in before routing, and publish wraps editing and waiting
 * for the success page for the tests that start from that page. Rejected texts leave the list's
 * size unchanged and show a toast.
 */
package ugc

import android.widget.TextView
import app.account.AccountManager
import app.server.config.ApiUrls
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.security.support.webview.HikWebActivity
import com.hikvision.ugc.post.PostActivity
import com.hikvision.ugc.post.PostSuccessActivity
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import harness.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import product.store.RelationProductCache
import stubs.server.StubServer

/**
 * The post editor (/ugc/PostActivity), opened with a category as the app's topic pages open it:
 * a text post goes to the server and the success page opens its detail, the user's posts and the
 * posting guide; without a category nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostEditorTest {

    @After
    fun close() {
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    /**
     * labelInfo is a JSON object of the category's id and name, passed as an ARouter string extra;
     * null opens the editor without a category, and topicId defaults to -1.
     */
    private fun openEditor(screen: Screen, labelInfo: String?, topicId: Int = -1): PostActivity {
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        ARouter.getInstance().build("/ugc/PostActivity").withString("labelInfo", labelInfo).withInt("topicId", topicId)
            .navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        return screen.current() as PostActivity
    }

    /** Publishes a text post in the Alarms category and waits for the success page. */
    private fun publish(screen: Screen, text: String) {
        // Published posts use the Alarms category, id 12.
        openEditor(screen, """{"id":12,"name":"Alarms"}""")
        screen.type("etEdit", text)
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }
    }

    @Test
    fun aTextPostWithItsCategoryIsPublished() {
        val screen = UgcJobs.start()
        openEditor(screen, """{"id":11,"name":"Cameras"}""")
        // One category passed in shows as "已选择1个分类标签" in tvLabel.
        assertEquals("已选择1个分类标签", (screen.find("tvLabel") as TextView).text.toString())

        // The text has leading and trailing spaces, and the stored postDesc below has them
        // trimmed.
        screen.type("etEdit", "  New dome camera on the gate  ")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }
        val posts = StubServer.store().list("ugcPosts")
        // The newest post is the last element of the stub store's list.
        val post = posts[posts.size() - 1].asJsonObject
        assertEquals("New dome camera on the gate", post["postDesc"].asString)
        // The category id 11 from labelInfo is sent as the first of topicIds.
        assertEquals(11, post["topicIds"].asJsonArray[0].asInt)
        // The success page receives the new post's id in its intent under "id".
        assertEquals(post["id"].asInt, screen.current().intent.getIntExtra("id", 0))

        // The success page's "view post" opens the new post's Flutter detail.
        screen.tap("btnPostDetail")
        UgcJobs.waitFor(screen, "post detail") { screen.current() is BoostFlutterActivity }
        val detail = screen.current() as BoostFlutterActivity
        assertEquals("postDetail", detail.containerUrl)
        // Both ids are compared as strings, since the container's parameter and the JSON number
        // have different types.
        assertEquals(post["id"].asString, detail.containerUrlParams["id"].toString())
    }

    @Test
    fun aPostForATopicIsPublished() {
        val screen = UgcJobs.start()
        // The topic id 7 is passed in addition to the category; the test checks the stored text
        // and the success page's id.
        openEditor(screen, """{"id":11,"name":"Cameras"}""", 7)
        screen.type("etEdit", "Camera for the topic")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }
        val posts = StubServer.store().list("ugcPosts")
        val post = posts[posts.size() - 1].asJsonObject
        assertEquals("Camera for the topic", post["postDesc"].asString)
        assertEquals(post["id"].asInt, screen.current().intent.getIntExtra("id", 0))
    }

    @Test
    fun myPostsOpensTheUsersPostPage() {
        val screen = UgcJobs.start()
        // The user's accountNo is set before publishing, and the my-posts page receives it as its
        // userId parameter.
        AccountManager.accountInstance.setUserInfo(Gson().fromJson("""{"accountNo":"A2046"}""", UserInfo::class.java))
        publish(screen, "Alarm panel fitted")

        screen.tap("我的帖子")
        UgcJobs.waitFor(screen, "my posts") { screen.current() is BoostFlutterActivity }
        val page = screen.current() as BoostFlutterActivity
        assertEquals("ugc_person", page.containerUrl)
        assertEquals("A2046", page.containerUrlParams["userId"])
    }

    @Test
    fun theRulesIconOpensThePostingGuide() {
        val screen = UgcJobs.start()
        publish(screen, "Siren on the wall")

        screen.tap("ivPostRule")
        UgcJobs.waitFor(screen, "rules page") { screen.current() is HikWebActivity }
        // The guide page's url extra must equal ApiUrls.publishGuideUrl.
        assertEquals(ApiUrls.publishGuideUrl, screen.current().intent.getStringExtra("url"))
    }

    @Test
    fun withoutACategoryNothingIsSent() {
        val screen = UgcJobs.start()
        openEditor(screen, null)
        // The list's size is taken before the tap, so the check below shows no post was added.
        val before = StubServer.store().list("ugcPosts").size()
        screen.type("etEdit", "No category yet")
        screen.tap("menu_container")
        screen.idle()
        // Without a category, the tap only shows this toast and the editor stays open.
        assertEquals("请至少选择一个分类标签", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.current() is PostActivity)
        assertEquals(before, StubServer.store().list("ugcPosts").size())
    }

    @Test
    fun aBlankOrOverlongTextIsNotSent() {
        val screen = UgcJobs.start()
        openEditor(screen, """{"id":11,"name":"Cameras"}""")
        val before = StubServer.store().list("ugcPosts").size()
        // A text of only spaces counts as empty.
        screen.type("etEdit", "   ")
        screen.tap("menu_container")
        screen.idle()
        assertEquals("请填写内容或者上传图片/视频", ShadowToast.getTextOfLatestToast())

        // The limit is 2000 characters, so a text of 2001 is refused with its own toast.
        screen.type("etEdit", "a".repeat(2001))
        screen.tap("menu_container")
        screen.idle()
        assertEquals("内容不能超过2000字", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.current() is PostActivity)
        // Neither refused text reached the stub server.
        assertEquals(before, StubServer.store().list("ugcPosts").size())
    }
}
