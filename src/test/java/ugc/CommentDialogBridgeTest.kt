/*
 * Checks the native comment box that a Flutter page asks for on the "hik_native" channel. The
 * first test starts a "postDetail" container and simulates Dart's "commentDialog" call with a
 * hint. It checks the dialog's hint and its send button, then decodes the last "__event__" message
 * sent on "flutter_boost" to find the sent comment. The second test calls CommentSubmitter
 * directly with blank text and checks that no message went out. Both tests initialize FlutterBoost
 * after UgcJobs.start, and @After stops UgcJobs.
 */
package ugc

import android.widget.EditText
import app.bridge.CommentSubmitter
import app.flutter.boost.FlutterBoostInitializer
import app.ui.comment.CommentDialog
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The comment box a Flutter page asks for on the "hik_native" channel; the sent comment goes back to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentDialogBridgeTest {

    /**
     * Stops UgcJobs after each test.
     */
    @After
    fun close() = UgcJobs.stop()

    @Test
    fun theFlutterPageOpensTheCommentBox() {
        val screen = UgcJobs.start()
        FlutterBoostInitializer.init(RuntimeEnvironment.getApplication())
        // The Flutter container is opened with the url "postDetail", so the channel call that
        // follows comes from that page.
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(RuntimeEnvironment.getApplication()))

        val codec = StandardMethodCodec.INSTANCE
        // Simulates Dart asking for the comment box with a hint; the reply callback is ignored.
        FlutterBoost.instance().engineProvider().dartExecutor.handleMessageFromDart("hik_native",
            codec.encodeMethodCall(MethodCall("commentDialog", mapOf("hint" to "Reply to Chen")))) { }
        // Both the main looper and the screen are idled, so the dialog has been shown before it is
        // looked up.
        ShadowLooper.idleMainLooper()
        screen.idle()

        val dialog = screen.dialog()
        assertTrue(screen.text(), dialog is CommentDialog)
        assertEquals("Reply to Chen", (screen.find("etInputComment") as EditText).hint.toString())
        assertFalse(screen.find("tvSend").isEnabled) // nothing typed, nothing to send
        screen.type("etInputComment", "Looks good")
        // Typing any text enables the send button.
        assertTrue(screen.find("tvSend").isEnabled)
        screen.tap("tvSend")
        assertFalse(dialog!!.isShowing)
        // the comment goes back to the Flutter page as its "comment" event
        val event = FlutterBoost.instance().engineProvider().dartExecutor.sentMessages
            .filter { it.channel == "flutter_boost" }.map { codec.decodeMethodCall(it.message) }
            .last { it.method == "__event__" }.arguments as Map<*, *>
        // The event is the last "__event__" call decoded from the messages sent on
        // "flutter_boost".
        assertEquals("comment", event["name"])
        assertEquals(mapOf("data" to "Looks good"), event["arguments"])
    }

    @Test
    fun aBlankCommentIsCheckedWhenThePageSetsNoFlag() {
        UgcJobs.start()
        FlutterBoostInitializer.init(RuntimeEnvironment.getApplication())
        val dart = FlutterBoost.instance().engineProvider().dartExecutor
        // The number of sent messages before the call, so that any message the call sends can be
        // detected.
        val before = dart.sentMessages.size
        // The call carries only a hint and no other argument; the text is three spaces.
        CommentSubmitter(MethodCall("commentDialog", mapOf("hint" to "Reply to Chen"))).invoke("   ")
        ShadowLooper.idleMainLooper()
        assertEquals(before, dart.sentMessages.size) // no "comment" event goes back to the page
    }
}
