/*
 * Each test opens the reply list through openReplies(). It starts the Flutter post page, then asks
 * the route opener for the native list, passing post id 9, a user id and comment 40 as JSON. Tests
 * that need replies first add them to the stub server's "ugcComments" list with postId "9" and
 * commentId "40". close() then removes every entry with that postId, including replies the tests
 * send. The list fills asynchronously, so each wait lays out the top view before searching the
 * screen's text. The tests cover the comment with its replies, sending a reply, replying to a
 * reply, the long-press menu and praising the comment.
 */
package ugc

import android.view.View
import android.widget.TextView
import app.account.AccountManager
import app.flutter.boost.BoostRouteOpener
import com.google.gson.JsonObject
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.R
import com.hikvision.ugc.comments.ReplyCommentListActivity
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
import stubs.server.StubServer
import support.SettingsSupport

/**
 * The replies of a comment (/ugc/ReplyCommentListActivity), opened from the post page (Flutter)
 * through the route opener with the comment as JSON: the comment on top, its replies below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplyCommentListTest {
    /**
     * The planted reply texts; tests that need only one use the first.
     */
    private val replies = listOf("Yes, it has infrared", "About twenty metres")

    @After
    fun close() {
        val comments = StubServer.store().list("ugcComments")
        // Walks backwards so remove(i) never shifts an unvisited entry. The safe call keeps
        // entries with no postId instead of failing on them.
        for (i in comments.size() - 1 downTo 0) {
            if (comments[i].asJsonObject["postId"]?.asString == "9") comments.remove(i)
        }
        UgcJobs.stop()
    }

    @Test
    fun theCommentAndItsRepliesAreShown() {
        val screen = UgcJobs.start()
        val comments = StubServer.store().list("ugcComments")
        for (text in replies) {
            comments.add(JsonObject().apply {
                // Ids are 900 plus the current list size; on an empty list the two replies get 900
                // and 901, so each added row has its own id.
                addProperty("id", 900 + comments.size())
                addProperty("postId", "9")
                addProperty("commentId", "40")
                addProperty("commentContent", text)
            })
        }
        // replyTotal 2 matches the two replies just planted.
        openReplies(screen, 2)
        UgcJobs.waitFor(screen, "replies") {
            // Lays the top view out on each poll, so rows for newly loaded items exist before the
            // text is searched.
            UgcJobs.layOut(screen.top())
            replies.all { screen.text().contains(it) }
        }
        val shown = screen.text()
        // "2条回复" shows the replyTotal passed in the comment JSON.
        assertTrue(shown, shown.contains("2条回复"))
        // The comment's author name from the JSON is shown in quotes.
        assertTrue(shown, shown.contains("\"Chen\""))
        assertTrue(shown, shown.contains("Does it work at night?"))
        assertTrue(shown, shown.contains("\"Lin\""))
    }

    @Test
    fun aReplySentFromTheListShowsWhenItWasWritten() {
        val screen = UgcJobs.start()
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        // No replies are planted and replyTotal is 0, so the list starts with only the comment.
        openReplies(screen, 0)

        screen.tap("tvReply")
        screen.type("etInputComment", "It has a 30 m infrared range")
        screen.tap("tvSend")
        UgcJobs.waitFor(screen, "the reply") {
            UgcJobs.layOut(screen.top())
            screen.text().contains("It has a 30 m infrared range")
        }
        val shown = screen.text()
        // A fresh reply shows a relative time; either label passes, so a run slow enough to report
        // seconds still matches.
        assertTrue(shown, shown.contains("刚刚") || shown.contains("秒前"))
    }

    @Test
    fun aReplyToAReplyNamesWhoItAnswers() {
        val screen = UgcJobs.start()
        val comments = StubServer.store().list("ugcComments")
        comments.add(JsonObject().apply {
            addProperty("id", 900 + comments.size())
            addProperty("postId", "9")
            addProperty("commentId", "40")
            addProperty("commentContent", replies[0])
        })
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        openReplies(screen, 1)
        UgcJobs.waitFor(screen, "the reply") {
            UgcJobs.layOut(screen.top())
            screen.text().contains(replies[0])
        }

        // Tapping the reply's text makes it the one being answered.
        screen.tap(replies[0])
        screen.type("etInputComment", "And how far?")
        screen.tap("tvSend")
        UgcJobs.waitFor(screen, "the reply to the reply") {
            UgcJobs.layOut(screen.top())
            screen.text().contains("And how far?")
        }
        // The new reply is shown with "回复@", the answered reply's author and a full-width colon
        // before the typed text.
        assertTrue(screen.text(), screen.text().contains("回复@Lin：And how far?"))
    }

    @Test
    fun aLongPressOnAReplyOpensTheReportMenuAlone() {
        val screen = UgcJobs.start()
        val comments = StubServer.store().list("ugcComments")
        comments.add(JsonObject().apply {
            addProperty("id", 900 + comments.size())
            addProperty("postId", "9")
            addProperty("commentId", "40")
            addProperty("commentContent", replies[0])
        })
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        openReplies(screen, 1)
        UgcJobs.waitFor(screen, "the reply") {
            UgcJobs.layOut(screen.top())
            screen.text().contains(replies[0])
        }

        // the finger stays down past the long-press timeout, then lifts
        var row = screen.find(replies[0])
        // The text view may not take long clicks, so the loop climbs to the first long-clickable
        // ancestor.
        while (!row.isLongClickable) row = row.parent as View
        val at = android.os.SystemClock.uptimeMillis()
        // Events go straight to onTouchEvent at (1, 1), inside the row, bypassing the parent's
        // dispatch.
        row.onTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Advances the looper 100 ms past the long-press timeout, so the pending long-press check
        // fires before the finger lifts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(
            android.view.ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
        row.onTouchEvent(android.view.MotionEvent.obtain(at, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        screen.idle()
        assertTrue(screen.text(), screen.shows("tvReportOrDelete"))
        // The input box must stay hidden, so the long press was not also taken as a tap that opens
        // the reply box.
        assertTrue(screen.text(), !screen.shows("etInputComment"))
    }

    @Test
    fun aTapOnTheCommentsPraiseRowPraisesIt() {
        val screen = UgcJobs.start()
        // Signs in first, so the praise is made as a known account.
        SettingsSupport.signIn("13800000000")
        openReplies(screen, 0)
        UgcJobs.waitFor(screen, "the comment") {
            UgcJobs.layOut(screen.top())
            screen.text().contains("Does it work at night?")
        }
        // the count beside the thumb, in the comment's own praise row
        val count = (screen.find("Does it work at night?").parent as View).findViewById<TextView>(R.id.tvThumbCount)
        (count.parent as View).performClick()
        // No wait precedes this check: the click itself must set the count to 1.
        assertEquals("1", count.text.toString())
    }

    /** Opens the replies of comment 40 (post 9) from the post page, as the route opener hands it on. */
    private fun openReplies(screen: Screen, replyTotal: Int) {
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(RuntimeEnvironment.getApplication()))
        // replyTotal is spliced into the JSON; createTime is a fixed epoch-millisecond value.
        val comment = """{"id":40,"userId":2,"name":"Chen","content":"Does it work at night?","replyTotal":$replyTotal,"createTime":1765000000000}"""
        // These keys are the extras the route opener hands to the reply list.
        BoostRouteOpener.openContainer(screen.current(), "nativePage?/ugc/ReplyCommentListActivity", null, 0,
            mapOf<String, Any>("post_id" to 9, "userId" to 1, "str" to comment))
        UgcJobs.waitFor(screen, "reply list") { screen.current() is ReplyCommentListActivity }
    }
}
