/*
 * A Robolectric test checks that a PostActionMenu keeps its share dialog and its feature dialog
 * apart. It shows the share dialog, dismisses it, opens the feature dialog and compares both
 * through ShadowDialog.getLatestDialog. It then opens the feature dialog again to assert the menu
 * reuses the same instance. UgcJobs is started when the test class is built and stopped in
 * tearDown.
 */
package ugc

import android.app.Activity
import app.post.menu.PostActionMenu
import com.hikvision.ugc.bean.PostItemBean
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A post's menu (PostActionMenu): its feature dialog and its share dialog are two dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostActionMenuTest {
    private val screen = UgcJobs.start()

    @After
    fun tearDown() {
        UgcJobs.stop()
    }

    @Test
    fun theMenuAfterTheShareDialogIsTheFeatureDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callback object overrides nothing, which compiles only because ActionCallback has no
        // abstract members.
        val menu = PostActionMenu(object : PostActionMenu.ActionCallback {})
        val post = PostItemBean().apply { id = 9102 }

        menu.showShareDialog(activity, post, 7)
        val share = ShadowDialog.getLatestDialog()
        share.dismiss()
        menu.openFeatureDialog(activity, post)
        val feature = ShadowDialog.getLatestDialog()
        // Opening the feature dialog after the share dialog must create a different dialog, not
        // show the share dialog again.
        assertNotSame(share, feature)

        feature.dismiss()
        menu.openFeatureDialog(activity, post)
        // After a dismiss, opening the feature dialog again shows the same dialog object rather
        // than a new one.
        assertSame(feature, ShadowDialog.getLatestDialog())
    }
}
