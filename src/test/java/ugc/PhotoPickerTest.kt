/*
 * Robolectric tests open the photo picker the way the post and question editors do and check what
 * comes back to the editor. openPicker registers TestMediaStore as the "media" content provider
 * and signs in. It then routes to an editor, clicks the first tile of its upload view, taps "相册"
 * and waits until MatisseActivity shows a grid with items, returning the editor and the picker.
 * The grid is reached as the first child of the picker's container and laid out on each lookup, so
 * its item views exist. After each test close() clears RelationProductCache and stops UgcJobs.
 */
package ugc

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.photopicker.R
import com.hikvision.photopicker.ui.MatisseActivity
import harness.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.store.RelationProductCache

/**
 * The photo picker as the post editor opens it (add tile, "相册"): the device's albums and their
 * pictures and videos; what is checked goes back to the editor's attachments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoPickerTest {

    @After
    fun close() {
        // The cache is cleared after each test, so the next test does not start with entries left
        // behind.
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    private fun openPicker(screen: Screen, editorRoute: String = "/ugc/PostActivity"): Pair<Activity, MatisseActivity> {
        // The provider is registered under the authority "media", so the picker's media queries
        // are answered by TestMediaStore's items.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // A token is set before routing, so the editor opens for a signed-in user.
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        ARouter.getInstance().build(editorRoute).navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        val editor = screen.current()
        val upload = editor.findViewById<UploadPhotoVideoView>(com.hikvision.ugc.R.id.uploadView)
        UgcJobs.layOut(upload)
        // The upload view's first child is the add tile, and clicking it offers the choice that
        // includes "相册".
        upload.getChildAt(0).performClick()
        screen.idle()
        screen.tap("相册")
        // Both parts are needed: MatisseActivity must be on top, and its grid, which gridOrNull
        // returns as null until the fragment is added, must have children. A null grid counts as 0
        // children.
        UgcJobs.waitFor(screen, "album grid") { screen.current() is MatisseActivity && (gridOrNull(screen)?.childCount ?: 0) > 0 }
        return editor to screen.current() as MatisseActivity
    }

    /**
     * Only called after openPicker's wait, once the grid is known to be present.
     */
    private fun grid(screen: Screen): RecyclerView = gridOrNull(screen)!!

    /** The album's grid once its fragment has come in (it is added when the albums have loaded). */
    private fun gridOrNull(screen: Screen): RecyclerView? {
        // The safe cast returns null while the container is absent or its first child is not yet a
        // RecyclerView.
        val grid = screen.current().findViewById<ViewGroup>(R.id.container)?.getChildAt(0) as? RecyclerView ?: return null
        UgcJobs.layOut(grid)
        return grid
    }

    @Test
    fun checkedPicturesAndVideosJoinThePost() {
        val screen = UgcJobs.start()
        val (editor, picker) = openPicker(screen)
        assertEquals("All (3)", (screen.find("selectedAlbum") as TextView).text.toString())
        UgcJobs.waitFor(screen, "three items") { grid(screen).childCount == 3 }
        // The third item is checked first and the first item second, so the first item's check
        // view shows "2", its place in the checking order.
        grid(screen).getChildAt(2).findViewById<TextView>(R.id.check_view).performClick()
        grid(screen).getChildAt(0).findViewById<TextView>(R.id.check_view).performClick()
        assertEquals("2", grid(screen).getChildAt(0).findViewById<TextView>(R.id.check_view).text.toString())

        // The apply button counts the checked items, so two checks give "确定(2)".
        assertEquals("确定(2)", (screen.find("button_apply") as TextView).text.toString())
        screen.tap("button_apply")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(editor, screen.current())
        val files = editor.findViewById<UploadPhotoVideoView>(com.hikvision.ugc.R.id.uploadView).adapter.items
        // The editor receives the files in the order they were checked: the video Movies/c.mp4
        // with type 2, then the picture DCIM/a.jpg with type 1.
        assertEquals(listOf(2 to TestMediaStore.path("Movies/c.mp4"), 1 to TestMediaStore.path("DCIM/a.jpg")), files.map { it.fileType to it.filePath })
    }

    @Test
    fun anAlbumListsOnlyItsOwnItems() {
        val screen = UgcJobs.start()
        openPicker(screen)
        screen.tap("selectedAlbum")
        // The album selector opens a popup window, and its content view is the album list used
        // below.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The list offers All, Camera and Movies; the user takes Movies.
        (popup.contentView as android.widget.ListView).performItemClick(null, 2, 2)
        UgcJobs.waitFor(screen, "movies only") { grid(screen).childCount == 1 }
        assertEquals("Movies (1)", (screen.find("selectedAlbum") as TextView).text.toString())
        // The single item in Movies is the video, and its label shows its length.
        assertEquals("视频 5s", grid(screen).getChildAt(0).findViewById<TextView>(R.id.media_label).text.toString())
    }

    /** The question editor's picker takes videos and pictures as its upload grid does (3 videos of 9 files). */
    @Test
    fun theQuestionEditorsPickerTakesAVideoAndTwoPictures() {
        val screen = UgcJobs.start()
        val (editor, _) = openPicker(screen, "/ugc/QuestionActivity")
        UgcJobs.waitFor(screen, "three items") { grid(screen).childCount == 3 }
        // The items are checked in grid order 0, 1, 2, so the apply button counts 3.
        for (i in 0 until 3) grid(screen).getChildAt(i).findViewById<TextView>(R.id.check_view).performClick()
        assertEquals("确定(3)", (screen.find("button_apply") as TextView).text.toString())
        screen.tap("button_apply")
        val files = editor.findViewById<UploadPhotoVideoView>(com.hikvision.ugc.R.id.uploadView).adapter.items
        // Checked in grid order, the editor lists two pictures (type 1) and then the video (type
        // 2), the same order the first test saw when the video was at index 2.
        assertEquals(listOf(1, 1, 2), files.map { it.fileType })
    }
}
