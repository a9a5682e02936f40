package ugc

import android.os.Environment
import app.flutter.boost.FlutterBoostInitializer
import com.google.gson.JsonObject
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File

/**
 * The post page (Flutter) downloads the post's pictures ("downloadImages" on "hik_native"): the
 * user confirms their size, the files are fetched from the server into the gallery folder and
 * the page is told when all are saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostPicturesDownloadTest {
    private val files = listOf("gate-day.jpg" to "gate by day", "gate-night.png" to "gate by night").map { (name, content) ->
        JsonObject().apply { addProperty("path", "/ugc/media/$name"); addProperty("content", content) }
    }

    @After
    fun close() {
        files.forEach { StubServer.store().list("ugcMedia").remove(it) }
        File(Environment.getExternalStorageDirectory(), "acme/download").deleteRecursively()
        UgcJobs.stop()
    }

    @Test
    fun thePostsPicturesAreSavedToTheGallery() {
        val screen = UgcJobs.start()
        val server = StubServer.start()
        files.forEach { StubServer.store().list("ugcMedia").add(it) }
        FlutterBoostInitializer.init(RuntimeEnvironment.getApplication())
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(RuntimeEnvironment.getApplication()))

        val data = JSONArray().put(JSONObject().put(server + "/ugc/media/gate-day.jpg", 120))
            .put(JSONObject().put(server + "/ugc/media/gate-night.png", 80))
        val answers = ArrayList<Any?>()
        FlutterBoost.instance().engineProvider().dartExecutor.handleMessageFromDart("hik_native",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("downloadImages", mapOf("data" to data.toString(), "id" to "12")))) {
            it.rewind()
            answers.add(StandardMethodCodec.INSTANCE.decodeEnvelope(it))
        }
        ShadowLooper.idleMainLooper()
        screen.idle()
        assertTrue(screen.text(), screen.text().contains("将要把素材下载到相册中(200KB)"))

        screen.tap("确认")
        UgcJobs.waitFor(screen, "reply to the page") { answers.isNotEmpty() }
        assertEquals("", answers[0])
        assertEquals("保存成功，请到手机相册中查看", ShadowToast.getTextOfLatestToast())
        val saved = File(Environment.getExternalStorageDirectory(), "acme/download").listFiles()!!.map { it.readText() }.sorted()
        assertEquals(listOf("gate by day", "gate by night"), saved)
    }
}
