/*
 * Opens the answer editor through ARouter for question 7 with an access token already set on the
 * account. It then checks what reaches the stub server's "ugcAnswers" list, the toast and hint for
 * an empty answer, and the vertical order of the header, text box and upload view. Each test
 * starts UgcJobs itself, and the @After method undoes the shared state.
 */
package ugc

import android.app.Activity
import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.ugc.answer.AnswerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import product.store.RelationProductCache
import stubs.server.StubServer

/**
 * The answer editor (/ugc/AnswerActivity) of a question: the text goes to the server as the
 * question's answer and the page closes; an empty answer is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnswerEditorTest {

    /**
     * Clears the product cache and stops UgcJobs after each test, so no state or background work
     * is carried into the next one.
     */
    @After
    fun close() {
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    private fun open(screen: harness.Screen): Activity {
        // The token is set on the account before the page opens; no test here signs out.
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        ARouter.getInstance().build("/ugc/AnswerActivity").withInt("askQuestionId", 7)
            .navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        assertEquals(AnswerActivity::class.java, screen.current().javaClass)
        return screen.current()
    }

    @Test
    fun theAnswerIsSentForItsQuestion() {
        val screen = UgcJobs.start()
        val page = open(screen)
        // The typed text has a space at each end, but the stored content is expected without them,
        // so the text is trimmed somewhere between the box and the server.
        screen.type("etEdit", " Use a PoE switch ")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "page closed") { page.isFinishing }
        val answers = StubServer.store().list("ugcAnswers")
        // Reads the last entry, because the store may already hold answers from before this test.
        val answer = answers[answers.size() - 1].asJsonObject
        assertEquals("Use a PoE switch", answer["content"].asString)
        // The 7 here is the askQuestionId that open passes in the route.
        assertEquals(7, answer["contentId"].asInt)
    }

    @Test
    fun anEmptyAnswerIsNotSent() {
        val screen = UgcJobs.start()
        val page = open(screen)
        // Counts the answers before the tap, so the test can show that no new answer was added,
        // whatever the store already held.
        val before = StubServer.store().list("ugcAnswers").size()
        screen.tap("menu_container")
        screen.idle()
        // The toast text is the same string the text box uses as its hint.
        assertEquals("请填写内容或者上传图片/视频", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        assertEquals(before, StubServer.store().list("ugcAnswers").size())
    }

    @Test
    fun theTextBoxSaysWhatItTakes() {
        val screen = UgcJobs.start()
        open(screen)
        assertEquals("请填写内容或者上传图片/视频", (screen.find("etEdit") as android.widget.EditText).hint.toString())
    }

    /** The header bar with its publish button heads the page, the answer's text box under it, the photos last. */
    @Test
    fun theHeaderBarHeadsThePage() {
        val screen = UgcJobs.start()
        open(screen)
        // Views report a top of 0 until they are laid out, so the test lays out a frame before
        // reading positions.
        UgcJobs.frame(screen)
        val header = screen.find("appHeader").top
        val text = screen.find("etEdit").top
        assertEquals(0, header)
        assertTrue("text box under the header, photos last", text > header && screen.find("uploadView").top > text)
    }
}
