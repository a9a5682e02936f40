/*
 * Checks the page that lists a post's linked products. The page is started empty, and its add
 * button launches the Flutter product picker. A message on the "flutter_boost" channel then stands
 * in for the picker's choice. After a pause and resume, the list shows two products, and removing
 * one leaves a single product in both the list and RelationProductCache. A second test sends the
 * same message after the page is destroyed and expects the cache to stay empty. names lays out the
 * list before reading it, so only rows that exist count.
 */
package ugc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flutter.boost.FlutterBoostInitializer
import com.hikvision.ugc.R
import com.hikvision.ugc.associate.AssociateActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import product.store.RelationProductCache

/**
 * The post's linked products (opened from the post editor): the Flutter product picker reports
 * its choice with the "associateCommodityChanged" event, the list shows it on return, and a
 * product can be taken off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssociateProductsTest {

    /**
     * Clears RelationProductCache and stops UgcJobs after each test, so neither products nor
     * background work reach the next test.
     */
    @After
    fun close() {
        RelationProductCache.clear()
        UgcJobs.stop()
    }

    /**
     * Lays the list out first so its rows exist, then reads each row's tvTop text; rows without
     * that view are skipped.
     */
    private fun names(list: RecyclerView): List<String> {
        UgcJobs.layOut(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTop)?.text?.toString() }
    }

    @Test
    fun productsPickedInFlutterAreListedAndCanBeRemoved() {
        val screen = UgcJobs.start()
        // FlutterBoost is initialized before the page is built, so the engine exists to receive
        // the channel message later.
        FlutterBoostInitializer.init(RuntimeEnvironment.getApplication())
        // Cleared here as well as in @After, so the page opens on its empty state.
        RelationProductCache.clear()
        val controller = Robolectric.buildActivity(AssociateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AssociateActivity::class.java)).setup()
        val page = controller.get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        UgcJobs.waitFor(screen, "empty list") { page.findViewById<View>(R.id.llEmpty)!!.visibility == View.VISIBLE }

        // the empty page's add button can be seen and tapped
        val add = page.findViewById<View>(R.id.llEmptyAdd)!!
        val decor = page.window.decorView
        // The whole window is measured and laid out at 1080x1920 so that isShown and height
        // describe a real layout of the add button.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        assertTrue(add.isShown && add.height > 0)
        add.performClick()
        // The click's started intent is read from the activity's shadow, not run; its class and
        // url extra identify the picker page.
        val picker = shadowOf(page).nextStartedActivity
        assertEquals(BoostFlutterActivity::class.java.name, picker.component!!.className)
        assertEquals("select_commodity_page", picker.getStringExtra("url"))

        // The picker (Dart) sends its choice on the boost channel, then the user comes back.
        val chosen = """[{"spuNo":"DS-2CD","spuName":"Dome camera","spuModel":"2CD2143","mainPic":""},""" +
            """{"spuNo":"DS-PWA","spuName":"Alarm panel","spuModel":"","mainPic":""}]"""
        val codec = StandardMethodCodec.INSTANCE
        // The payload is encoded with the standard method codec as an "__event__" call naming
        // "associateCommodityChanged", just as it would arrive from Dart. The reply callback is
        // ignored.
        FlutterBoost.instance().engineProvider().dartExecutor.handleMessageFromDart("flutter_boost",
            codec.encodeMethodCall(MethodCall("__event__", mapOf("name" to "associateCommodityChanged",
                "arguments" to mapOf("data" to chosen))))) { }
        // The products are waited for only after the page has been paused and resumed.
        controller.pause().resume()
        UgcJobs.waitFor(screen, "two products") { names(list).size == 2 }
        // The rows keep the order of the JSON array, so the first product sent comes first.
        assertEquals(listOf("Dome camera", "Alarm panel"), names(list))
        assertFalse(page.findViewById<View>(R.id.emptyStatusView)!!.isShown)

        // The remove control of the first row; its non-zero height shows it was laid out.
        val cancel = list.getChildAt(0).findViewById<View>(R.id.flCancel)!!
        assertTrue(cancel.height > 0)
        cancel.performClick()
        // The product leaves the store on a worker thread and the page then reloads the list.
        UgcJobs.waitFor(screen, "removed") { names(list) == listOf("Alarm panel") }
        // The cache keeps only the second product's spuNo, which matches what the list shows.
        assertEquals(listOf("DS-PWA"), RelationProductCache.getRelationProducts().map { it.spuNo })
        // Pending main-thread work runs before the page is torn down.
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }

    /** A closed page no longer takes the picker's choice on the boost channel. */
    @Test
    fun aClosedPageNoLongerTakesThePickersChoice() {
        UgcJobs.start()
        FlutterBoostInitializer.init(RuntimeEnvironment.getApplication())
        RelationProductCache.clear()
        Robolectric.buildActivity(AssociateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AssociateActivity::class.java)).setup().pause().stop().destroy()
        // The same event arrives after the page was paused, stopped and destroyed; the cache stays
        // empty.
        FlutterBoost.instance().engineProvider().dartExecutor.handleMessageFromDart("flutter_boost",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("__event__", mapOf("name" to "associateCommodityChanged",
                "arguments" to mapOf("data" to """[{"spuNo":"DS-2CD","spuName":"Dome camera","spuModel":"","mainPic":""}]"""))))) { }
        assertTrue(RelationProductCache.getRelationProducts().isEmpty())
    }
}
