/*
 * Opens user 1's follow list through the router, polls until the list has a row, and lays the list
 * out so the row's views exist. It then unticks the first row's follow toggle. The test expects
 * the follow from user 1 to user 2 to disappear from the StubServer store and the toggle's text to
 * change.
 */
package ugc

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router.navigateWithJob
import com.hikvision.ugc.R
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = PeopleListTestApp::class)
class FollowUserListTest {

    /**
     * Reads the store again on every call, so the polling loop below sees changes made by the
     * app's request.
     */
    private fun follows(from: Int, to: Int) = StubServer.store().list("ugcFollows")
        .any { it.asJsonObject["from"].asInt == from && it.asJsonObject["to"].asInt == to }

    /** The follow list shows whom the user follows; unticking a row unfollows that user on the server. */
    @Test
    fun unfollowFromTheListReachesTheServer() {
        val screen = Screen()
        navigateWithJob("/ugc/FollowUserListActivity") { withInt("userId", 1) }
        screen.idle()
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        // Polls up to 100 times at 50 ms, about five seconds. On timeout the loop ends without
        // failing, and the lines below fail instead.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null && list.adapter!!.itemCount >= 1) break
            Thread.sleep(50)
        }
        // A RecyclerView creates its child views only when measured and laid out, so getChildAt(0)
        // needs this fixed 1080×1920 layout first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Chen", row.findViewById<TextView>(R.id.tvName).text.toString())
        val toggle = row.findViewById<TextView>(R.id.hcbFollow)
        assertEquals("互相关注", toggle.text.toString())
        // The click sends the unfollow request. The loop below waits for the store to drop the
        // follow from 1 to 2.
        toggle.performClick()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (!follows(1, 2)) break
            Thread.sleep(50)
        }
        assertFalse(follows(1, 2))
        assertEquals("关注", toggle.text.toString())
    }
}
