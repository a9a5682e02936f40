/*
 * Each editor test starts an activity by class name with the extras the user info page passes,
 * then types text and taps the header's save button. It checks both the result the activity set
 * before finishing and the user record the stub server stored. The editors are started without a
 * user id, so the stored record carries userId -1; savedUser() looks it up and close() deletes it.
 * Another test walks the real route from the user info page to the title editor and back. The last
 * test checks the header's position in both editor layouts.
 */
package ugc

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.security.support.account.ui.UserInfoActivity
import support.SettingsSupport

/**
 * The profile's text editors, opened with the extras the user info page gives them (its title and
 * profile rows): the edited text is saved on the server and handed back under "input_resault".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileTextEditTest {
    @After
    fun close() {
        // The editors send the user id they were given; the user info page gives none (-1).
        val users = StubServer.store().list("ugcUsers")
        // Walks from the end, so removing an element never shifts one not yet visited; a forward
        // loop would skip the element after each removal.
        for (i in users.size() - 1 downTo 0) {
            if (users[i].asJsonObject["userId"].asInt == -1) users.remove(i)
        }
        UgcJobs.stop()
    }

    /**
     * Targets the editors by class-name string; the intent carries no extras until each test adds
     * them.
     */
    private fun editor(name: String) = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.hikvision.ugc.userinfo.$name")

    /**
     * Gives the first stored user with id -1, or null; the tests dereference it with !!, so a
     * missing save fails with an exception.
     */
    private fun savedUser(): JsonObject? =
        StubServer.store().list("ugcUsers").map { it.asJsonObject }.firstOrNull { it["userId"].asInt == -1 }

    @Test
    fun theProfileIntroIsSavedAndHandedBack() {
        val screen = UgcJobs.start()
        // content_length 160 is the limit the counter shows after the slash.
        screen.start(editor("UgcInfoTextActivity")
            .putExtra("content_hint", "有趣的个人介绍会吸引更多的粉丝哦")
            .putExtra("title", "个人简介")
            .putExtra("content", "Cameras")
            .putExtra("content_length", 160)
            .putExtra("usertype", 3))
        val page = screen.current()
        // "Cameras" has 7 characters, so the counter reads 7/160.
        assertEquals("7/160", (screen.find("tvLimit") as TextView).text.toString())
        screen.type("etContent", " Cameras and alarms ")
        // " Cameras and alarms " counts 20 with both spaces, so the counter counts raw input. The
        // value saved and handed back below is the trimmed 18 characters.
        assertEquals("20/160", (screen.find("tvLimit") as TextView).text.toString())
        screen.tap("menu_container")
        // Polls isFinishing instead of waiting a fixed time; once it holds, the result code and
        // intent can be read from the shadow.
        UgcJobs.waitFor(screen, "editor closed") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Cameras and alarms", shadowOf(page).resultIntent.getStringExtra("input_resault"))
        assertEquals("Cameras and alarms", savedUser()!!["userSynopsis"].asString)
    }

    @Test
    fun theTitleIsSavedAndHandedBack() {
        val screen = UgcJobs.start()
        screen.start(editor("UGCCInfoEditSingleLineActivity")
            .putExtra("content_hint", "请输入头衔")
            .putExtra("title", "修改头衔")
            .putExtra("content", "Installer")
            .putExtra("usertype", 3))
        val page = screen.current()
        assertEquals("Installer", (screen.find("etContent") as TextView).text.toString())
        // Clearing first makes the expected value the typed text alone, without the starting
        // "Installer".
        screen.tap("ivClean")
        screen.type("etContent", "Senior installer")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "editor closed") { page.isFinishing }
        assertEquals("Senior installer", shadowOf(page).resultIntent.getStringExtra("input_resault"))
        assertEquals("Senior installer", savedUser()!!["userRank"].asString)
    }

    @Test
    fun theUserInfoPagesTitleRowShowsAndTakesBackTheEditedTitle() {
        val screen = UgcJobs.start()
        // The user info page is opened for a signed-in account.
        SettingsSupport.signIn("13800000000")
        ARouter.getInstance().build("/home/UserInfoActivity").navigation()
        UgcJobs.waitFor(screen, "user info page") { screen.current() is UserInfoActivity }
        val page = screen.current() as UserInfoActivity
        // A user with no title or profile yet still sees the two rows.
        assertEquals("头衔", page.titleText.hint?.toString())
        assertEquals("个人简介", page.profileText.hint?.toString())
        screen.tap("tv_change_title")
        // After the tap the title editor is on top; it is kept so its finishing can be polled.
        val editor = screen.current()
        screen.type("etContent", "Senior installer")
        screen.tap("menu_container")
        UgcJobs.waitFor(screen, "editor closed") { editor.isFinishing }
        // Closing the editor returns to the same user info instance, whose title row holds the
        // handed-back text.
        assertEquals(page, screen.current())
        assertEquals("Senior installer", page.titleText.text.toString())
    }

    /** Both text editors open under their header bar, with its back and save buttons at the top. */
    @Test
    fun theEditorsHeaderBarHeadsThePage() {
        val screen = UgcJobs.start()
        for (name in listOf("UgcInfoTextActivity", "UGCCInfoEditSingleLineActivity")) {
            screen.start(editor(name).putExtra("title", "头衔").putExtra("content", "Eng"))
            // View positions are 0 before layout, so the page is laid out before top and bottom
            // are read.
            UgcJobs.frame(screen)
            // The editor's name is the assertion message, so a failure shows which layout broke.
            assertEquals(name, 0, screen.find("appHeader").top)
            // The edit box starts exactly where the header ends, with no gap or overlap.
            assertEquals(name, screen.find("appHeader").bottom, screen.find("etContent").top)
        }
    }
}
