/*
 * Most tests open the editor through open(), which sets a token, navigates by ARouter with a topic
 * label and checks that QuestionActivity is on top. From there they type a title and description,
 * tap the header's save button, and read the stub server's "ugcQuestions" list. Another checks
 * that a short title is refused with a toast and nothing is stored. One test reaches the editor
 * from the Flutter home instead, by sending a method call on the "hik_native" channel. Another
 * takes a photo, rotates the page, and delivers the camera result to the recreated activity.
 * close() clears the product cache and stops the jobs harness.
 */
package ugc

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import app.account.AccountManager
import app.file.StorageDirs
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import app.flutter.boost.FlutterBoostInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.question.QuestionActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import harness.Screen
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import product.store.RelationProductCache
import stubs.server.StubServer

/**
 * The question editor (/ugc/QuestionActivity), opened with a topic: the question goes to the
 * server under that topic and the page closes; a title under ten characters is refused. The UGC
 * home's float button (Flutter, "tapHomeFloatButton" on "hik_native") opens it with its topic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionEditorTest {

    @After
    fun close() {
        // Clears the product cache so entries from one test are not seen by the next.
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    private fun open(screen: Screen): Activity {
        // The token is in place before navigation, so the editor works as a signed-in account.
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        ARouter.getInstance().build("/ugc/QuestionActivity").withString("labelInfo", """{"id":21,"name":"Wiring"}""")
            .navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        // Compares exact classes, so any other page on top fails here rather than at a later view
        // lookup.
        assertEquals(QuestionActivity::class.java, screen.current().javaClass)
        return screen.current()
    }

    @Test
    fun theQuestionIsSentUnderItsTopic() {
        val screen = UgcJobs.start()
        val page = open(screen)
        // The label JSON's name, "Wiring", is shown as the chosen topic.
        assertEquals("Wiring", (screen.find("tvLabelName") as android.widget.TextView).text.toString())
        // This title has 28 characters, well over the ten-character minimum, so it is accepted.
        screen.type("etTitle", "How far can PoE power reach?")
        screen.type("etDesc", "Cable runs of 120 m")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "page closed") { page.isFinishing }
        val questions = StubServer.store().list("ugcQuestions")
        // New questions go at the end, so the last element is the one just sent.
        val question = questions[questions.size() - 1].asJsonObject
        assertEquals("How far can PoE power reach?", question["title"].asString)
        assertEquals("Cable runs of 120 m", question["postDesc"].asString)
        // topicIds is an array; its first element is id 21 from the label JSON passed in open().
        assertEquals(21, question["topicIds"].asJsonArray[0].asInt)
    }

    @Test
    fun aShortTitleIsRefused() {
        val screen = UgcJobs.start()
        val page = open(screen)
        // The count is taken first, to prove the refused tap stored nothing.
        val before = StubServer.store().list("ugcQuestions").size()
        // "PoE range" has 9 characters, one under the minimum of ten.
        screen.type("etTitle", "PoE range")
        screen.tap("menu_container")
        screen.idle()
        assertEquals("输入问题不能少于10个字", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        assertEquals(before, StubServer.store().list("ugcQuestions").size())
    }

    @Test
    fun theFloatButtonOfTheFlutterHomeOpensItWithThePagesTopic() {
        val screen = UgcJobs.start()
        // Boost is initialised before the container is built and before its engine provider is
        // read below.
        FlutterBoostInitializer.init(RuntimeEnvironment.getApplication())
        screen.start(BoostFlutterActivity.withNewEngine().url("UGCHomePage").build(RuntimeEnvironment.getApplication()))
        val args = mapOf("floatButtonState" to 1, "labelInfo" to """{"id":21,"name":"Wiring"}""")
        // Encodes the call as the Dart side would send it and hands it to the engine's executor.
        // The reply callback is empty because only the navigation it causes is checked.
        FlutterBoost.instance().engineProvider().dartExecutor.handleMessageFromDart("hik_native",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("tapHomeFloatButton", args))) { }
        UgcJobs.waitFor(screen, "question editor") { screen.current() is QuestionActivity }
        assertEquals("Wiring", (screen.find("tvLabelName") as android.widget.TextView).text.toString())
    }

    /** The camera is held sideways while the photo is taken: the editor is made again and still gets the photo. */
    @Test
    fun aPhotoTakenWhileThePageTurnsJoinsTheQuestion() {
        val screen = UgcJobs.start()
        val page = open(screen)
        val upload = page.findViewById<UploadPhotoVideoView>(com.hikvision.ugc.R.id.uploadView)
        UgcJobs.layOut(upload)
        // Tapping the upload view's first child brings up the menu holding 拍照.
        upload.getChildAt(0).performClick()
        screen.idle()
        var take = screen.find("拍照")
        // The label itself may not be clickable, so the loop climbs parents to the clickable row.
        while (!take.isClickable) take = take.parent as android.view.View
        take.performClick()
        ShadowLooper.idleMainLooper()
        // Takes the camera intent that was started for a result. The next call drains the same
        // start from the plain started list, so the start is not left queued there.
        val camera = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).nextStartedActivity
        // The expected file sits in the cache directory under the last segment of the output URI
        // the camera was given; one byte is written so it exists.
        val photo = java.io.File(StorageDirs.getCacheDirectory(), camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        photo.writeBytes(byteArrayOf(1))
        val landscape = Configuration(page.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        // turn() gives back the activity made again under the landscape configuration; the old
        // instance is no longer used.
        val turned = screen.turn(landscape)
        // The result reaches the recreated page, which must still know the pending photo's path.
        shadowOf(turned).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val files = turned.findViewById<UploadPhotoVideoView>(com.hikvision.ugc.R.id.uploadView).adapter.items
        // Exactly one item is expected, and its path is the file written above.
        assertEquals(listOf(photo.absolutePath), files.map { it.filePath })
    }

    @Test
    fun theTitleBoxAsksForTheQuestion() {
        val screen = UgcJobs.start()
        open(screen)
        assertEquals("请输入问题", (screen.find("etTitle") as android.widget.EditText).hint.toString())
    }

    /** The topic row reads 选择话题 and opens the Flutter topic picker. */
    @Test
    fun theTopicRowOpensTheTopicPicker() {
        val screen = UgcJobs.start()
        open(screen)
        screen.tap("选择话题")
        UgcJobs.waitFor(screen, "topic picker") { screen.current() is com.idlefish.flutterboost.containers.BoostFlutterActivity }
        // containerUrl names the Flutter page the container shows, here the topic picker.
        assertEquals("select_topic_page", (screen.current() as com.idlefish.flutterboost.containers.BoostFlutterActivity).containerUrl)
    }
}
