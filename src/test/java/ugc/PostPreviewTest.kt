/*
 * Both tests start the Flutter post page and then ask the route opener for the native preview.
 * They pass the post JSON under "data" and the chosen index under "position". The first test
 * checks that index 1 of three pictures shows as "2/3", that the description is the post's content
 * and that paging moves the counter. The second renders with native graphics so the text is really
 * measured and wrapped. It then uses content long enough to need the expand toggle.
 */
package ugc

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.flutter.boost.BoostRouteOpener
import com.hikvision.ugc.R
import com.hikvision.ugc.preview.PreviewActivity
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A post's pictures (/ugc/PreviewActivity), opened from the post page (Flutter) through the route
 * opener with the post as JSON: the tapped picture first, its place among them and the post's text;
 * paging on moves the place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostPreviewTest {

    /**
     * Stops the jobs harness after each test so no work from one preview outlives it.
     */
    @After
    fun close() = UgcJobs.stop()

    @Test
    fun thePicturesOpenAtTheTappedOneWithThePostsText() {
        val screen = UgcJobs.start()
        // The preview is opened on top of this container, so screen.current() is the activity the
        // route opener starts from.
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(RuntimeEnvironment.getApplication()))
        val post = """{"contentId":12,"content":"New camera over the gate","attachs":[
            {"id":1,"type":1,"attachUrl":"/sdcard/DCIM/a.jpg"},
            {"id":2,"type":1,"attachUrl":"/sdcard/DCIM/b.jpg"},
            {"id":3,"type":1,"attachUrl":"/sdcard/DCIM/c.jpg"}]}"""
        // position is zero-based: 1 is the second attachment, b.jpg.
        BoostRouteOpener.openContainer(screen.current(), "nativePage?/ugc/PreviewActivity", null, 0,
            mapOf<String, Any>("data" to post, "position" to 1))
        UgcJobs.waitFor(screen, "preview") { screen.current() is PreviewActivity }
        val preview = screen.current()

        // The counter is one-based: index 1 plus one over 3 attachments gives "2/3".
        assertEquals("2/3", preview.findViewById<TextView>(R.id.tvCurrentPosition).text.toString())
        assertEquals("New camera over the gate", preview.findViewById<TextView>(R.id.tvDesc).text.toString())
        val pager = preview.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)

        // Setting currentItem pages without a swipe; idle() lets the page-change handling update
        // the counter.
        pager.currentItem = 2
        screen.idle()
        assertEquals("3/3", preview.findViewById<TextView>(R.id.tvCurrentPosition).text.toString())
    }

    /** A long text shows three lines with 展开 under them; a tap shows the whole text and reads 收起. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongTextOpensAndClosesByItsToggle() {
        val screen = UgcJobs.start()
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(RuntimeEnvironment.getApplication()))
        // The sentence is 38 characters long, repeated 80 times, so 3040 characters, far more than
        // three lines at any screen width.
        val post = """{"contentId":12,"content":"${"Night vision test on the gate camera. ".repeat(80)}","attachs":[{"id":1,"type":1,"attachUrl":"/sdcard/DCIM/a.jpg"}]}"""
        BoostRouteOpener.openContainer(screen.current(), "nativePage?/ugc/PreviewActivity", null, 0, mapOf<String, Any>("data" to post, "position" to 0))
        // The toggle shows only after the text is laid out and found longer than three lines, so
        // the wait needs both the activity and the 展开 label.
        UgcJobs.waitFor(screen, "preview with its toggle") { screen.current() is PreviewActivity && screen.shows("展开") }
        screen.tap("展开")
        // Int.MAX_VALUE means the three-line limit is lifted after the tap.
        assertEquals(Int.MAX_VALUE, screen.current().findViewById<TextView>(R.id.tvDesc).maxLines)
        assertEquals("收起", screen.current().findViewById<TextView>(R.id.tvToggle).text.toString())
    }
}
