/*
 * Plants a media file in the stub server, opens the Flutter post page, and then opens the native
 * picture preview through the route opener. The post handed over has one attachment, which points
 * at that file. The test pumps the main looper until the picture view has a drawable. It then
 * sends a long press as a down event, a second of looper time and an up event, taps the save entry
 * and waits for the success toast. Finally it expects exactly one .jpg in the gallery download
 * folder, holding the served text. close() removes both the planted file and that folder, so
 * reruns start empty.
 */
package ugc

import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import app.flutter.boost.BoostRouteOpener
import com.google.gson.JsonObject
import com.hikvision.ugc.R
import com.hikvision.ugc.preview.PreviewActivity
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** A post's picture in the preview: a long press offers to save it, and saving puts the server's file in the gallery folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostPictureSaveTest {
    /**
     * Kept as a field so close() removes the very entry the test added; its "content" is what the
     * saved file must contain.
     */
    private val file = JsonObject().apply { addProperty("path", "/media/porch.jpg"); addProperty("content", "porch camera") }

    @After
    fun close() {
        StubServer.store().list("mediaFiles").remove(file)
        File(Environment.getExternalStorageDirectory(), "lumacam/download").deleteRecursively()
        UgcJobs.stop()
    }

    @Test
    fun aLongPressedPictureIsSavedToTheGallery() {
        val screen = UgcJobs.start()
        StubServer.store().list("mediaFiles").add(file)
        // The server's base address is prefixed, so the attachment URL reaches the planted
        // "/media/porch.jpg".
        val url = StubServer.start() + "/media/porch.jpg"
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(RuntimeEnvironment.getApplication()))
        val post = """{"contentId":14,"content":"Porch camera","attachs":[{"id":1,"type":1,"attachUrl":"$url"}]}"""
        // position 0 selects the first and only attachment.
        BoostRouteOpener.openContainer(screen.current(), "nativePage?/ugc/PreviewActivity", null, 0,
            mapOf<String, Any>("data" to post, "position" to 0))
        UgcJobs.waitFor(screen, "preview") { screen.current() is PreviewActivity }

        val photo = screen.current().findViewById<ImageView>(R.id.photoView)
        // The window draws its frames as time passes; the picture loads once the view has its size.
        UgcJobs.waitFor(screen, "picture shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); photo.drawable != null }
        // Both events share this down time. The up event is stamped after one second of looper
        // time, which is longer than the platform's long-press timeout.
        val down = SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50f, 50f, 0))
        screen.idle()
        // The entry is found by its label text, which appears only after the long press has opened
        // the menu.
        screen.tap("保存到相册")

        UgcJobs.waitFor(screen, "saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = File(Environment.getExternalStorageDirectory(), "lumacam/download").listFiles()!!
        // Filtering on .jpg ignores other files in the folder. The one-element list means exactly
        // one picture was saved, and it holds the server's bytes.
        assertEquals(listOf("porch camera"), saved.filter { it.name.endsWith(".jpg") }.map { it.readText() })
    }
}
