/*
 * Both tests open the reply composer through navigateWithJob, with the same extras the message
 * centre's comment item passes, then idle the looper. The first sends a reply and polls the stub
 * server's "ugcComments" list. It checks that the newest entry carries the post, comment and
 * reply-user ids as strings, along with the typed text. The second checks that the send button
 * stays off for whitespace and turns on once there is real text.
 */
package ugc

import app.router.navigateWithJob
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = UgcTestApp::class)
class UgcCommentsTest {

    private fun open(): Screen {
        val screen = Screen()
        // The same route and extras the message centre's comment item uses.
        navigateWithJob("/ugc/ReplyCommentsActivity") {
            withLong("postId", 7L)
            withLong("commentId", 3L)
            withInt("replyUserId", 2)
            withString("nickName", "Chen")
            withInt("commentType", 1)
        }
        screen.idle()
        return screen
    }

    @Test
    fun replyIsSentToThePost() {
        val screen = open()
        assertTrue(screen.text(), screen.text().contains("回复Chen"))
        screen.type("etInputComment", "Which model is that?")
        screen.tap("tvSend")
        // Polls up to 100 times, 50 ms apart, about five seconds, draining the main looper each
        // round; it stops once any comment is stored.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (StubServer.store().list("ugcComments").size() > 0) break
            Thread.sleep(50)
        }
        // If the loop ran out with nothing stored, last() throws here.
        val comment = StubServer.store().list("ugcComments").last().asJsonObject
        // The ids were passed as a long and an int but are stored as strings, "7", "3" and "2".
        assertEquals("7", comment["postId"].asString)
        assertEquals("3", comment["commentId"].asString)
        assertEquals("2", comment["replyUserId"].asString)
        assertEquals("Which model is that?", comment["commentContent"].asString)
    }

    @Test
    fun sendStaysOffForBlankInput() {
        val screen = open()
        // Three spaces count as blank; " ok " enables sending even with spaces around it.
        screen.type("etInputComment", "   ")
        assertFalse(screen.find("tvSend").isEnabled)
        screen.type("etInputComment", " ok ")
        assertTrue(screen.find("tvSend").isEnabled)
    }
}
