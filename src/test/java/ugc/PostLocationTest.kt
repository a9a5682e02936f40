/*
 * Drives the post editor end to end under Robolectric. It switches the GPS provider on, plants a
 * fixed address in the location client, sets an access token and opens the editor through ARouter
 * with a topic. After the location switch is tapped and the main looper is advanced, it waits for
 * the address line, types the text and taps publish. It then reads the newest entry in the stub
 * server's "ugcPosts" list. The planted location and the UgcJobs harness are shared state, so
 * close() resets both after each test.
 */
package ugc

import android.content.Context
import android.location.LocationManager
import android.widget.TextView
import java.util.concurrent.TimeUnit
import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.Address
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.post.PostSuccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * The post editor's location switch (/ugc/PostActivity): with location allowed, the place the
 * phone finds is shown and the published post carries it to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostLocationTest {

    /**
     * Runs after every test, failing or not, so a planted location or running jobs never carry
     * into the next test.
     */
    @After
    fun close() {
        LocationClient.setTestLocation(null)
        UgcJobs.stop()
    }

    @Test
    fun thePostCarriesWhereThePhoneIs() {
        val screen = UgcJobs.start()
        val app = RuntimeEnvironment.getApplication()
        // Enables GPS in Robolectric's shadow of the system location service, which is the service
        // the app gets from the same application.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Only the address is filled in. The expected line "浙江省杭州市西湖区" is province, city and
        // district joined, so country, city code, street and street number must not appear in it.
        LocationClient.setTestLocation(BDLocation().apply {
            setAddr(Address.Builder().country("中国").province("浙江省").city("杭州市").district("西湖区")
                .cityCode("179").street("文三路").streetNumber("90号").build())
        })
        // The token is set before the editor opens, so publishing runs as a signed-in account.
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        // The label JSON is the topic the editor posts under.
        ARouter.getInstance().build("/ugc/PostActivity").withString("labelInfo", """{"id":12,"name":"Doors"}""")
            .navigation(app)
        screen.idle()

        screen.tap("btnSwitch")
        // the editor asks the location client 100 ms after the switch
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The text must match exactly, so any extra part of the address makes the wait time out.
        UgcJobs.waitFor(screen, "location shown") { (screen.find("tvBaiduMap") as TextView).text.toString() == "浙江省杭州市西湖区" }
        screen.type("etEdit", "Door station at the west gate")
        // "menu_container" is the header's publish button; success is judged by the success
        // activity coming on top.
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }
        // New posts go at the end of the list, so the last element is the one this test published
        // even if earlier posts are stored.
        val posts = StubServer.store().list("ugcPosts")
        val post = posts[posts.size() - 1].asJsonObject
        assertEquals("Door station at the west gate", post["postDesc"].asString)
        assertEquals("浙江省杭州市西湖区", post["address"].asString)
    }
}
