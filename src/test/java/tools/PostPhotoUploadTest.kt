/*
 * Publishes a post with one picture under Robolectric. UgcJobs.start supplies the screen,
 * TestMediaStore is registered as the "media" content provider the album reads, and a token is set
 * before the editor opens. The test adds a picture through the album picker, waits until the
 * upload view holds one finished item, and checks its key against the server's latest stored
 * upload. It then publishes and checks that the stored post's urlList carries exactly that key
 * with type 1. close clears the product cache and stops the jobs after each run.
 */
package tools

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.photopicker.R
import com.hikvision.photopicker.ui.MatisseActivity
import com.hikvision.ugc.post.PostActivity
import com.hikvision.ugc.post.PostSuccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import product.store.RelationProductCache
import stubs.server.StubServer
import ugc.TestMediaStore
import ugc.UgcJobs

/**
 * A post with a picture (the post editor's add tile, "相册"): the picked picture is uploaded to the
 * server at once, and the published post carries the key the upload answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostPhotoUploadTest {

    @After
    fun close() {
        // Both calls clear state that would otherwise carry into the next test in the same
        // process.
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    @Test
    fun thePickedPictureIsUploadedAndPublishedWithThePost() {
        val screen = UgcJobs.start()
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        AccountManager.accountInstance.setToken(TokenInfo().apply { access_token = "test-token" })
        ARouter.getInstance().build("/ugc/PostActivity").withString("labelInfo", """{"id":11,"name":"Cameras"}""")
            .navigation(RuntimeEnvironment.getApplication())
        screen.idle()
        val editor = screen.current() as PostActivity
        val upload = editor.findViewById<UploadPhotoVideoView>(com.hikvision.ugc.R.id.uploadView)
        // The upload view is laid out so that its first child, the add tile, exists and can be
        // clicked.
        UgcJobs.layOut(upload)
        upload.getChildAt(0).performClick()
        screen.idle()
        screen.tap("相册")
        // The album grid is the container's first child; it is laid out on each call so childCount
        // counts bound items.
        fun grid(): RecyclerView? = (screen.current().findViewById<ViewGroup>(R.id.container)?.getChildAt(0) as? RecyclerView)
            ?.also { UgcJobs.layOut(it) }
        // Three bound children mean the album has loaded all its media.
        UgcJobs.waitFor(screen, "album grid") { screen.current() is MatisseActivity && (grid()?.childCount ?: 0) == 3 }
        val picker = screen.current() as MatisseActivity
        // The check view, not the cell itself, marks the picture as chosen.
        grid()!!.getChildAt(0).findViewById<android.view.View>(R.id.check_view).performClick()
        screen.tap("button_apply")
        assertEquals(editor, screen.current())

        val uploads = StubServer.store().list("uploadedFiles")
        // A status of 3 is taken as a finished upload; only then is the file key read.
        UgcJobs.waitFor(screen, "uploaded") { upload.adapter.items.size == 1 && upload.adapter.items[0].fileStatus == 3 }
        val key = upload.adapter.items[0].fileKey
        // The key is "ugc/" plus the name of the most recent stored upload, the last element of
        // the list.
        assertEquals("ugc/" + uploads[uploads.size() - 1].asString, key)

        // Back on the editor (the picker has closed): the text, publish.
        editor.findViewById<android.widget.TextView>(com.hikvision.ugc.R.id.etEdit).text = "Dome camera over the door"
        // Publishing goes through the editor's menu container, and success shows as the success
        // page.
        editor.findViewById<android.view.View>(com.hikvision.ugc.R.id.menu_container).performClick()
        UgcJobs.waitFor(screen, "success page") { screen.current() is PostSuccessActivity }
        val posts = StubServer.store().list("ugcPosts")
        // The most recent stored post is the one just published.
        val sent = posts[posts.size() - 1].asJsonObject.getAsJsonArray("urlList")
        assertEquals(1, sent.size())
        assertEquals(key, sent[0].asJsonObject["url"].asString)
        assertEquals(1, sent[0].asJsonObject["type"].asInt)
    }
}
