package ugc

import app.account.AccountManager
import app.deeplink.DeepLinkRouter
import com.google.gson.JsonPrimitive
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.live.liveroom.InvitationCardActivity
import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import harness.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The live room (/ugc/LiveRoomActivity), opened by a live link (page=live) through the deep-link router. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveRoomTest {

    @After
    fun close() {
        AccountManager.accountInstance.logout()
        UgcJobs.stop()
    }

    private fun openRoom(signedIn: Boolean): Screen {
        val screen = UgcJobs.start()
        if (signedIn) AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        DeepLinkRouter.route(RuntimeEnvironment.getApplication(), mapOf("page" to "live", "contentId" to "901")) { _, _ -> }
        UgcJobs.waitFor(screen, "live room with its host") {
            screen.current() is LiveRoomActivity && screen.text().contains("\"Lin Hao\"")
        }
        return screen
    }

    @Test
    fun aLiveLinkOpensTheRoomWithItsHost() {
        val screen = openRoom(signedIn = false)
        val shown = screen.text()
        assertTrue(shown, shown.contains("\"Thermal cameras at night\""))
        assertTrue(shown, shown.contains("\"Solution engineer\""))
        assertTrue(shown, shown.contains("\"12粉丝\""))
        assertTrue(shown, shown.contains("#tvThumbCount \"3\""))
        assertTrue(shown, shown.contains("hint=\"互动一下，发个弹幕吧\""))
    }

    @Test
    fun aSignedInViewerLikesTheLive() {
        val screen = openRoom(signedIn = true)
        screen.tap("llShineView")
        UgcJobs.waitFor(screen, "the like kept by the server") {
            StubServer.store().list("ugcLiveLikes").contains(JsonPrimitive(901))
        }
        assertTrue(screen.text(), screen.text().contains("#tvThumbCount \"4\""))
    }

    @Test
    fun theShareSheetOpensTheViewersInvitationCard() {
        val screen = openRoom(signedIn = true)
        screen.tap("ivMenu")
        UgcJobs.waitFor(screen, "share sheet") {
            UgcJobs.layOut(screen.top())
            screen.shows("我的邀请函")
        }
        screen.tap("我的邀请函")
        UgcJobs.waitFor(screen, "invitation card") { screen.current() is InvitationCardActivity }
        assertTrue(screen.text(), screen.text().contains("\"Thermal cameras at night\""))
    }
}
