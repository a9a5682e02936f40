package ugc

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppModules
import app.init.AppInitializer
import harness.Screen
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * The set-up HikApplication runs before a screen opens (the app's initializer, its Koin modules and
 * the router), on the test's plain Application, with the server stand-in answering.
 */
object UgcJobs {

    fun start(): Screen {
        StubServer.start()
        stopKoin()
        Screen.resetRouter()
        AppInitializer.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        AppInitializer.initFlag = 1
        AppInitializer.registerRouteBundles(AppModules.getModules(), app.di.getModules())
        return Screen()
    }

    fun stop() {
        stopKoin()
    }

    /** Idles the main looper until the condition holds (at most ten seconds). */
    fun waitFor(screen: Screen, what: String, condition: () -> Boolean) {
        for (i in 0 until 200) {
            screen.idle()
            if (condition()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(what + "\n" + screen.text(), condition())
    }

    /** Lays the current screen out in a 1080x1920 frame, as the phone's window would. */
    fun frame(screen: Screen) {
        screen.frame()
    }

    /** Lays the lists out as the screen's frame would, so their rows exist. */
    fun layOut(view: View) {
        if (view is RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) layOut(view.getChildAt(i))
        }
    }
}
