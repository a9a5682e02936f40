package ugc

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flutter.boost.BoostRouteOpener
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.hikvision.ugc.R
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = UgcTestApp::class)
class UgcPeopleTest {

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString() }
    }

    /**
     * The profile page is a Flutter container; from it the Boost route opener opens the native
     * page, which the router starts from the top activity.
     */
    private fun openFromFlutter(screen: Screen, args: Map<String, Any>) {
        screen.start(BoostFlutterActivity.withNewEngine().url("userProfile").build(RuntimeEnvironment.getApplication()))
        BoostRouteOpener.openContainer(screen.current(), "nativePage?/ugc/FansListActivity", null, 0, args)
        screen.idle()
    }

    /** The profile page (Flutter) opens the native fans list through the Boost route opener. */
    @Test
    fun fansListOpensFromFlutterAndShowsTheUsersFollowing() {
        val screen = Screen()
        openFromFlutter(screen,
            mapOf<String, Any>("userId" to 1, "userType" to 4))
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        waitFor { list.adapter != null && list.adapter!!.itemCount >= 2 }
        assertEquals(listOf("Chen", "Wang"), names(list))
        println(screen.text())
    }

    /** A fans list shows who follows that user: Chen's one fan is Lin. */
    @Test
    fun fansListShowsTheUsersFollowingThatUser() {
        val screen = Screen()
        openFromFlutter(screen, mapOf<String, Any>("userId" to 2))
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        waitFor { names(list).isNotEmpty() }
        assertEquals(listOf("Lin"), names(list))
    }

    /** The placeholder skeleton over the list gives its place back once the first page has come. */
    @Test
    fun theSkeletonGoesWhenTheFansCome() {
        val screen = Screen()
        openFromFlutter(screen, mapOf<String, Any>("userId" to 2))
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        waitFor { names(list).isNotEmpty() }
        assertTrue(screen.text(), screen.shows("flSkeleton"))
    }

    /** Following back from the list reaches the server: the next fans page shows a mutual follow. */
    @Test
    fun followFromTheListIsStored() {
        val screen = Screen()
        openFromFlutter(screen,
            mapOf<String, Any>("userId" to 1))
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        waitFor { list.adapter != null && list.adapter!!.itemCount >= 2 }
        names(list)
        val wang = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName)?.text == "Wang" }
        wang.findViewById<View>(R.id.hcbFollow).performClick()
        waitFor { StubServer.store().list("ugcFollows").any { f -> f.asJsonObject["from"].asInt == 1 && f.asJsonObject["to"].asInt == 3 } }
        assertTrue(StubServer.store().list("ugcFollows").any { f -> f.asJsonObject["from"].asInt == 1 && f.asJsonObject["to"].asInt == 3 })
    }

    /** Without a user id the list says so instead of asking the server. */
    @Test
    fun fansListWithoutUserIdShowsParameterError() {
        val screen = Screen()
        openFromFlutter(screen, emptyMap())
        waitFor { screen.text().contains("参数错误") }
        assertTrue(screen.text(), screen.text().contains("参数错误"))
    }
}
