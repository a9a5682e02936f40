/*
 * A Robolectric test starts ChooseCategoryActivity with one label already chosen in the
 * "category_label" extra. It waits until the server's categories are shown, picks one more label
 * and confirms. The page's result intent must then carry both labels in order.
 */
package ugc

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.hikvision.ugc.bean.PostLabelBody
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The post's category page, opened as the post editor opens it (with the labels already chosen):
 * the server's categories, one more label picked, and the choice handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostCategoryTest {

    @After
    fun close() = UgcJobs.stop()

    @Test
    fun aPickedLabelGoesBackToThePost() {
        val screen = UgcJobs.start()
        // The preselected label has labelId 11 and labelCategoryName "Cases", as the checks on the
        // result below confirm.
        val chosen = arrayListOf(PostLabelBody(11, "Cameras", 1, "Cases"))
        screen.start(Intent(RuntimeEnvironment.getApplication(), ChooseCategoryActivity::class.java)
            .putParcelableArrayListExtra("category_label", chosen))
        val page = screen.current()
        UgcJobs.waitFor(screen, "categories") {
            // The views are laid out on each pass, because the category rows only exist after a
            // layout pass that follows the load.
            UgcJobs.layOut(screen.top())
            screen.text().contains("\"Alarms\"")
        }
        assertTrue(screen.text(), screen.text().contains("\"Cases\""))
        assertTrue(screen.text(), screen.text().contains("\"Install\""))
        // The label passed in is shown as selected when the page opens.
        assertTrue((screen.find("Cameras") as TextView).isSelected)

        screen.tap("Alarms")
        screen.tap("menu_container")
        // Confirming finishes the page, so the test waits until it is finishing before it reads
        // the result.
        UgcJobs.waitFor(screen, "page closed") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val labels = shadowOf(page).resultIntent.getParcelableArrayListExtra<PostLabelBody>("category_label")!!
        // The result keeps the preselected label 11 first and adds "Alarms" as 12, and both belong
        // to the "Cases" category.
        assertEquals(listOf(11, 12), labels.map { it.labelId })
        assertEquals(listOf("Cases", "Cases"), labels.map { it.labelCategoryName })
    }
}
