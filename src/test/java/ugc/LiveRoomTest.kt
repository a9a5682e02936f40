/*
 * Tests the live room for content 901, opened by routing a live link through DeepLinkRouter.
 * openRoom starts the screen, registers a new chat ConnectionManager under "websocket", sets a
 * token if signed in, routes, and waits for the host's name. The tests then tap views and check
 * the screen text, the StubServer store or toasts. The password helpers edit the first stored live
 * so it asks for a password. close disconnects the room's chat client, logs out and stops the
 * jobs, so state does not carry over to the next test.
 */
package ugc

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.live.invitation.InvitationRankFragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import app.deeplink.DeepLinkRouter
import com.google.gson.JsonPrimitive
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.live.liveroom.InvitationCardActivity
import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import d.m.e.websocket.ConnectionManager
import harness.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import service.locator.ServiceLocator
import stubs.server.LiveChatSocket
import stubs.server.StubServer
import websocket.client.BaseStompClient

/** The live room (/ugc/LiveRoomActivity), opened by a live link (page=live) through the deep-link router; a password room opens after its password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveRoomTest {

    @After
    fun close() {
        (chat().getConnection("liveroom") as? BaseStompClient)?.stompClient?.disconnect()
        AccountManager.accountInstance.logout()
        UgcJobs.stop()
    }

    private fun openRoom(signedIn: Boolean): Screen {
        val screen = UgcJobs.start()
        // HikApplication's chat socket client, which the room finds under "websocket".
        ServiceLocator.registerService("websocket", ConnectionManager.createClient())
        // Without the token the room opens for a viewer who is not signed in.
        if (signedIn) AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        // The route's callback is ignored; the wait below checks the outcome.
        DeepLinkRouter.route(RuntimeEnvironment.getApplication(), mapOf("page" to "live", "contentId" to "901")) { _, _ -> }
        UgcJobs.waitFor(screen, "live room with its host") {
            screen.current() is LiveRoomActivity && screen.text().contains("\"Lin Hao\"")
        }
        return screen
    }

    /**
     * An unchecked cast: it throws if anything other than a ConnectionManager is registered under
     * "websocket".
     */
    private fun chat() = ServiceLocator.getService("websocket") as ConnectionManager

    @Test
    fun aLiveLinkOpensTheRoomWithItsHost() {
        val screen = openRoom(signedIn = false)
        val shown = screen.text()
        assertTrue(shown, shown.contains("\"Thermal cameras at night\""))
        assertTrue(shown, shown.contains("\"Solution engineer\""))
        assertTrue(shown, shown.contains("\"12粉丝\""))
        // In screen.text() a view's id follows '#' and its text is in quotes. The room starts with
        // a like count of 3.
        assertTrue(shown, shown.contains("#tvThumbCount \"3\""))
        assertTrue(shown, shown.contains("hint=\"互动一下，发个弹幕吧\""))
        // Comments arrive after the host's details, so the decor view is laid out on each poll
        // until one shows.
        UgcJobs.waitFor(screen, "the room's comments") {
            UgcJobs.layOut(screen.current().window.decorView)
            screen.text().contains("\"Is the replay kept?\"")
        }
    }

    @Test
    fun theIntroTabShowsNoEmptyNoticeOverTheIntroduction() {
        val screen = openRoom(signedIn = false)
        screen.tap("活动简介")
        UgcJobs.layOut(screen.current().window.decorView)
        assertFalse(screen.text(), screen.current().findViewById<View>(com.hikvision.ugc.R.id.esvEmpty).isShown)
    }

    @Test
    fun theRankTabListsTheInviters() {
        val screen = openRoom(signedIn = false)
        screen.tap("邀请排行")
        UgcJobs.waitFor(screen, "the invitation rank") {
            UgcJobs.layOut(screen.current().window.decorView)
            screen.text().contains("#tvNick \"Wu\"")
        }
        assertTrue(screen.text(), screen.text().contains("#tvInvitationNum \"邀请4人\""))
    }

    @Test
    fun theRankTabShowsTheTopInviterOnThePodium() {
        val screen = openRoom(signedIn = false)
        screen.tap("邀请排行")
        UgcJobs.waitFor(screen, "the podium") {
            UgcJobs.layOut(screen.current().window.decorView)
            screen.text().contains("#rankChampionName \"Wu\"")
        }
        assertTrue(screen.text(), screen.text().contains("#rankChampionNum \"4\""))
    }

    @Test
    fun aFailedRankShowsTheEmptyNotice() {
        // Reads StubServer's private static endpoint map by reflection, so one endpoint can be
        // swapped for this test only.
        @Suppress("UNCHECKED_CAST")
        val endpoints = StubServer::class.java.getDeclaredField("ENDPOINTS").apply { isAccessible = true }.get(null) as MutableMap<String, StubServer.Endpoint>
        val path = "/api-cloud-merchant-service/open/v1/live/rank"
        // The rank endpoint now answers with a 500 error. put returns the previous handler, and
        // the !! requires that there was one to restore.
        val original = endpoints.put(path, StubServer.Endpoint { _, _ -> StubServer.fail(500, "网络繁忙") })!!
        try {
            val screen = openRoom(signedIn = false)
            screen.tap("邀请排行")
            // first throws if tapping the tab has not yet added an InvitationRankFragment.
            val rank = (screen.current() as FragmentActivity).supportFragmentManager.fragments.first { it is InvitationRankFragment }
            UgcJobs.waitFor(screen, "the rank tab's empty notice") {
                UgcJobs.layOut(rank.requireView())
                // The empty notice is looked for as the first child of a row in the rank list.
                rank.requireView().findViewById<RecyclerView>(com.hikvision.ugc.R.id.recyclerView).let { list ->
                    (0 until list.childCount).any { ((list.getChildAt(it) as? ViewGroup)?.getChildAt(0) as? EmptyStatusView)?.isShown == true }
                }
            }
        } finally {
            // Restored in finally, so later tests get the real rank endpoint even if this test
            // fails.
            endpoints[path] = original
        }
    }

    @Test
    fun aSignedInViewerLikesTheLive() {
        val screen = openRoom(signedIn = true)
        screen.tap("llShineView")
        UgcJobs.waitFor(screen, "the like kept by the server") {
            // The store holds liked content ids as JSON primitives, so contains compares them by
            // value with 901.
            StubServer.store().list("ugcLiveLikes").contains(JsonPrimitive(901))
        }
        // The shown count goes from 3 to 4.
        assertTrue(screen.text(), screen.text().contains("#tvThumbCount \"4\""))
    }

    @Test
    fun aSignedInViewersFollowTapReachesTheServer() {
        val screen = openRoom(signedIn = true)
        screen.tap("hcbLiveFollow")
        UgcJobs.waitFor(screen, "the host followed by the viewer at the server") {
            // From user 1, the signed-in viewer, to user 7, the host.
            StubServer.store().list("ugcFollows").any {
                it.asJsonObject["from"].asInt == 1 && it.asJsonObject["to"].asInt == 7
            }
        }
        // A follow must not also mute the host, so there is no mute record for user "7"; userId is
        // stored as a string.
        assertTrue(StubServer.store().list("ugcLiveMutes").none { it.asJsonObject["userId"].asString == "7" })
        screen.idle()
        // The toast that a wrong room password would give must not be the latest one.
        assertNotEquals("房间密码不正确", ShadowToast.getTextOfLatestToast())
    }

    /** The player's share and full-screen buttons show a picture a viewer can tap. */
    @Test
    fun thePlayersShareAndFullScreenButtonsCanBeSeen() {
        val screen = openRoom(signedIn = false)
        // The buttons need a drawn frame before width, height and drawable can be checked.
        UgcJobs.frame(screen)
        for (id in listOf("ivMenu", "ivFullscreen")) {
            val button = screen.find(id) as android.widget.ImageView
            assertTrue("$id can't be seen", button.drawable != null && button.width > 0 && button.height > 0)
        }
    }

    /** The player's full-screen button turns the page to landscape, and a second tap back to portrait. */
    @Test
    fun theFullScreenButtonTurnsThePageToLandscapeAndBack() {
        val screen = openRoom(signedIn = false)
        screen.tap("ivFullscreen")
        // Each tap flips the requested orientation, landscape then portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.current().requestedOrientation)
        screen.tap("ivFullscreen")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.current().requestedOrientation)
    }

    @Test
    fun theShareSheetOpensTheViewersInvitationCard() {
        val screen = openRoom(signedIn = true)
        screen.tap("ivMenu")
        UgcJobs.waitFor(screen, "share sheet") {
            // The share sheet is laid out from the top window, which may not be the activity's
            // own.
            UgcJobs.layOut(screen.top())
            screen.shows("我的邀请函")
        }
        screen.tap("我的邀请函")
        UgcJobs.waitFor(screen, "invitation card") { screen.current() is InvitationCardActivity }
        assertTrue(screen.text(), screen.text().contains("\"Thermal cameras at night\""))
    }

    @Test
    fun aSignedInViewerSendsAComment() {
        // The count is taken before the room opens, so the wait sees a new subscription rather
        // than one from an earlier test.
        val subscribed = LiveChatSocket.subscribes("/topic/chat/901")
        val screen = openRoom(signedIn = true)
        // The room opens its chat socket when the detail comes; the comment goes once it listens to the room.
        UgcJobs.waitFor(screen, "the room's chat socket") { LiveChatSocket.subscribes("/topic/chat/901") > subscribed }
        screen.idle()
        screen.type("etInteraction", "Can it see through fog?")
        screen.tap("tvSend")
        UgcJobs.waitFor(screen, "the comment kept by the server") {
            StubServer.store().list("ugcLiveMessages").any {
                // The stored message must carry both the typed text and this room's content id.
                it.asJsonObject["content"].asString == "Can it see through fog?" && it.asJsonObject["contentId"].asLong == 901L
            }
        }
        // The input's hint is checked again after sending.
        assertTrue(screen.text(), screen.text().contains("hint=\"互动一下，发个弹幕吧\""))
        UgcJobs.waitFor(screen, "the comment back in the room's comments") {
            UgcJobs.layOut(screen.current().window.decorView)
            screen.text().contains("\"Can it see through fog?\"")
        }
    }

    private fun openPasswordRoom(): Screen {
        StubServer.start()
        // The first stored live gets accessType 1 and a password, and the room then prompts for it
        // on opening.
        val live = StubServer.store().list("ugcLives")[0].asJsonObject
        live.addProperty("accessType", 1)
        live.addProperty("password", "654321")
        val screen = openRoom(signedIn = true)
        UgcJobs.waitFor(screen, "password prompt") { screen.dialog() != null && screen.text().contains("此房间已被加密，请输入密码") }
        return screen
    }

    private fun passPasswordRoom(): Screen {
        val screen = openPasswordRoom()
        val room = screen.current() as LiveRoomActivity
        // The number of window layers before confirming; the check's spinner adds one while it
        // runs.
        val layers = (room.window.decorView as ViewGroup).childCount
        screen.type("edit_text_1", "654321")
        screen.tap("tv_sure")
        // The check's spinner goes once the server has answered, and the room is open.
        UgcJobs.waitFor(screen, "password accepted") { room.isHavePermission && (room.window.decorView as ViewGroup).childCount == layers }
        return screen
    }

    @Test
    fun aPasswordRoomOpensAfterItsPassword() {
        val screen = passPasswordRoom()
        assertNull(screen.dialog())
        assertNotEquals("房间密码不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRoomStaysShut() {
        val screen = openPasswordRoom()
        // Before any input, the dialog's empty view is not shown.
        assertFalse(screen.dialog()!!.findViewById<View>(com.hikvision.ugc.R.id.empty).isShown)
        screen.type("edit_text_1", "111111")
        screen.tap("tv_sure")
        UgcJobs.waitFor(screen, "refused") { ShadowToast.getTextOfLatestToast() == "房间密码不正确" }
        // After the refusal the room still has no permission.
        assertFalse((screen.current() as LiveRoomActivity).isHavePermission)
    }

    @Test
    fun aPasswordRoomOnceOpenedAsksNoPasswordOnTheNextVisit() {
        val screen = passPasswordRoom()
        val first = screen.current()
        // Finishing the first room means the room found by the !== check is a new instance, not
        // the old one.
        first.finish()
        DeepLinkRouter.route(RuntimeEnvironment.getApplication(), mapOf("page" to "live", "contentId" to "901")) { _, _ -> }
        UgcJobs.waitFor(screen, "the room again") { screen.current() !== first && screen.text().contains("\"Lin Hao\"") }
        // No prompt on the second visit, with the screen text as the failure message.
        assertNull(screen.text(), screen.dialog())
    }
}
