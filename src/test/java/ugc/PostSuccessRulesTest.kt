package ugc

import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.post.PostSuccessActivity
import app.server.config.ApiUrls
import com.hikvision.security.support.webview.HikWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import product.store.RelationProductCache
import stubs.server.StubServer

/** After publishing, the success page's rules icon opens the posting guide (web page). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostSuccessRulesTest {

    @After
    fun close() {
        AccountManager.accountInstance.logout()
        val posts = StubServer.store().list("ugcPosts")
        for (i in posts.size() - 1 downTo 0) if (posts[i].asJsonObject["postDesc"]?.asString == "Siren on the wall") posts.remove(i)
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    @Test
    fun theRulesIconOpensThePostingGuide() {
        val screen = UgcJobs.start()
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        ARouter.getInstance().build("/ugc/PostActivity").withString("labelInfo", """{"id":12,"name":"Alarms"}""")
            .navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        screen.type("etEdit", "Siren on the wall")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }

        screen.tap("ivPostRule")
        UgcJobs.waitFor(screen, "rules page") { screen.current() is HikWebActivity }
        assertEquals(ApiUrls.publishGuideUrl, screen.current().intent.getStringExtra("url"))
    }
}
