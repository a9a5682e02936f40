/*
 * Checks the collected-posts page against the stub server's "content_favorites" topic list. seed
 * starts UgcJobs, keeps the store's existing topic array and replaces it with two posts, 601 by
 * Chen and 602 by Wang. restore puts the kept array back. The tests open the page through ARouter
 * and wait for the rows. They then remove a checked post, check the check mark, check the header
 * position, and check the error message shown when the endpoint is swapped for a failing one. rows
 * lays the list out before reading it, because only laid-out rows exist as children.
 */
package ugc

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hikvision.ugc.R
import com.hikvision.ugc.collet.UGCColletListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The collected posts (/ugc/UGCColletListActivity): the server's list, and removing a checked post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollectedPostsTest {
    /**
     * Set in seed by UgcJobs.start.
     */
    private lateinit var screen: harness.Screen
    /**
     * The store's topic array from before the test, put back by restore.
     */
    private lateinit var kept: JsonArray

    /**
     * One favorite entry as the stub server stores it, with the same fixed creation time in epoch
     * milliseconds for every post.
     */
    private fun post(id: Int, creator: String, content: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("creatorName", creator)
        addProperty("content", content)
        addProperty("createTime", 1765000000000L)
    }

    @Before
    fun seed() {
        screen = UgcJobs.start()
        val favorites = StubServer.store().`object`("content_favorites")
        // When the store has no topic array, an empty one is kept, so restore leaves an empty
        // array behind.
        kept = favorites.getAsJsonArray("topic") ?: JsonArray()
        // Replaces the topic list, so the page should show exactly these two posts in this order.
        favorites.add("topic", JsonArray().apply {
            add(post(601, "Chen", "Dome camera at the gate"))
            add(post(602, "Wang", "Alarm panel wiring"))
        })
    }

    @After
    fun restore() {
        // Puts the kept array back before UgcJobs stops, so later tests see the store as it was.
        StubServer.store().`object`("content_favorites").add("topic", kept)
        UgcJobs.stop()
    }

    /**
     * Lays the list out first; the children returned are the rows that exist after that layout.
     */
    private fun rows(list: RecyclerView): List<View> {
        UgcJobs.layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The creator names of the rows; rows without a tvName view are left out.
     */
    private fun names(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() }

    @Test
    fun aCheckedPostIsRemovedFromTheCollection() {
        // No context is passed to navigation here, unlike the other UGC tests, which pass the
        // Application.
        ARouter.getInstance().build("/ugc/UGCColletListActivity").navigation()
        UgcJobs.waitFor(screen, "collected posts") { screen.current() is UGCColletListActivity }
        val list = screen.current().findViewById<RecyclerView>(R.id.recyclerView)!!
        UgcJobs.waitFor(screen, "two posts") { names(list).size == 2 }
        assertEquals(listOf("Chen", "Wang"), names(list))

        // menu_container is the header's manage button, which the other tests also tap before
        // checking rows.
        screen.tap("menu_container")
        // the user checks the first post by its row and deletes it from the edit bar
        rows(list)
        // The delete label and then the dialog's confirm button are tapped by their visible text.
        screen.tap("Chen")
        screen.tap("删除")
        screen.tap("确认")
        // The wait reads the store, not the list, so it confirms the removal reached the server.
        UgcJobs.waitFor(screen, "removed on the server") { StubServer.store().`object`("content_favorites").getAsJsonArray("topic").size() == 1 }
        // The id was added as the number 602 and is read back as the string "602".
        assertEquals("602", StubServer.store().`object`("content_favorites").getAsJsonArray("topic")[0].asJsonObject["id"].asString)
        UgcJobs.waitFor(screen, "one post left") { names(list) == listOf("Wang") }
    }

    @Test
    fun theCheckedPostShowsItIsChecked() {
        ARouter.getInstance().build("/ugc/UGCColletListActivity").navigation()
        UgcJobs.waitFor(screen, "collected posts") { screen.current() is UGCColletListActivity }
        val list = screen.current().findViewById<RecyclerView>(R.id.recyclerView)!!
        UgcJobs.waitFor(screen, "two posts") { names(list).size == 2 }

        screen.tap("menu_container")
        // Tapping the row's clRoot checks the first post.
        rows(list)[0].findViewById<View>(R.id.clRoot)!!.performClick()
        screen.idle()
        val checked = rows(list)[0].findViewById<ImageView>(R.id.ivSelect)!!
        val unchecked = rows(list)[1].findViewById<ImageView>(R.id.ivSelect)!!
        assertEquals(true, checked.isSelected)
        assertNotNull("no check mark shows", checked.drawable)
        // The two rows' images differ in their current constant state, so the check mark shows a
        // different image from an unchecked row.
        assertNotSame(checked.drawable.current.constantState, unchecked.drawable.current.constantState)
    }

    /** The header bar with its manage button heads the page, over the collected posts. */
    @Test
    fun theHeaderBarHeadsTheList() {
        ARouter.getInstance().build("/ugc/UGCColletListActivity").navigation()
        UgcJobs.waitFor(screen, "collected posts") { screen.current() is UGCColletListActivity }
        // A frame is laid out so that top and bottom hold real positions.
        UgcJobs.frame(screen)
        assertEquals(0, screen.find("appHeader").top)
        // The list's pull-to-refresh frame starts exactly where the header ends.
        assertEquals(screen.find("appHeader").bottom, screen.find("ptrFrameLayout").top)
    }

    /** A list the server refuses shows the server's message (and ends the pull), as the list's observer does on an error. */
    @Test
    fun aRefusedListShowsTheServersMessage() {
        @Suppress("UNCHECKED_CAST")
        val endpoints = StubServer::class.java.getDeclaredField("ENDPOINTS").apply { isAccessible = true }.get(null) as MutableMap<String, StubServer.Endpoint>
        val path = "/app_merchants/collection/get"
        // put returns the handler it replaced, and the !! fails the test if the path had none. The
        // new handler answers with code 1001 and a message.
        val original = endpoints.put(path, StubServer.Endpoint { _, _ -> StubServer.fail(1001, "收藏加载失败") })!!
        try {
            ARouter.getInstance().build("/ugc/UGCColletListActivity").navigation()
            UgcJobs.waitFor(screen, "the server's message") { screen.current() is UGCColletListActivity && screen.shows("收藏加载失败") }
        } finally {
            // The original handler is put back even when the wait fails, so later tests get the
            // normal list endpoint.
            endpoints[path] = original
        }
    }
}
