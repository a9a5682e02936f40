package ugc

import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.ugc.post.PostSuccessActivity
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import product.store.RelationProductCache
import stubs.server.StubServer

/** After publishing, the success page's "my posts" opens the signed-in user's own post page (Flutter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostSuccessMyPostsTest {

    @After
    fun close() {
        AccountManager.accountInstance.logout()
        val posts = StubServer.store().list("ugcPosts")
        for (i in posts.size() - 1 downTo 0) if (posts[i].asJsonObject["postDesc"]?.asString == "Alarm panel fitted") posts.remove(i)
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    @Test
    fun myPostsOpensTheUsersPostPage() {
        val screen = UgcJobs.start()
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        AccountManager.accountInstance.setUserInfo(Gson().fromJson("""{"accountNo":"A2046"}""", UserInfo::class.java))
        ARouter.getInstance().build("/ugc/PostActivity").withString("labelInfo", """{"id":12,"name":"Alarms"}""")
            .navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        screen.type("etEdit", "Alarm panel fitted")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }

        screen.tap("我的帖子")
        UgcJobs.waitFor(screen, "my posts") { screen.current() is BoostFlutterActivity }
        val page = screen.current() as BoostFlutterActivity
        assertEquals("ugc_person", page.containerUrl)
        assertEquals("A2046", page.containerUrlParams["userId"])
    }
}
