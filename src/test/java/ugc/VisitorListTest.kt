package ugc

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.router.navigateWithJob
import com.hikvision.data.bean.account.TokenInfo
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.hikvision.ugc.R
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = PeopleListTestApp::class)
class VisitorListTest {

    /** The profile page opens the recent visitors of a user by route, with the user id as an int extra. */
    @Test
    fun recentVisitorsOfTheUserAreListed() {
        val screen = Screen()
        val list = openVisitors(screen)
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString() }
        assertEquals(listOf("Chen", "Wang"), names)
        assertTrue(screen.text(), screen.text().contains("最近访客"))
    }

    /** A signed-in user taps a visitor: the visitor's profile page (Flutter) opens with their id and type. */
    @Test
    fun aVisitorOpensTheirProfile() {
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        val screen = Screen()
        val list = openVisitors(screen)
        val wang = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName)?.text == "Wang" }
        wang.performClick()
        screen.idle()
        assertTrue(screen.text(), screen.current() is BoostFlutterActivity)
        val profile = screen.current() as BoostFlutterActivity
        assertEquals("ugc_person", profile.containerUrl)
        assertEquals("3", profile.containerUrlParams["userId"].toString())
    }

    /** Each visitor shows when they visited (the stand-in's visits: Chen on 1 June 2025, Wang on 6 June 2025). */
    @Test
    fun eachVisitorShowsWhenTheyVisited() {
        val screen = Screen()
        val list = openVisitors(screen)
        val times = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTime)?.text?.toString() }
        assertEquals(2, times.size)
        assertTrue(times.toString(), times[0].contains("6-1") && times[1].contains("6-6"))
    }

    /** Opens the recent visitors of user 1 by route and lays their list out once both rows came. */
    private fun openVisitors(screen: Screen): RecyclerView {
        navigateWithJob("/ugc/VisitorListActivity") { withInt("userId", 1) }
        screen.idle()
        val list = screen.current().findViewById<RecyclerView>(R.id.rvList)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null && list.adapter!!.itemCount >= 2) break
            Thread.sleep(50)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }
}
