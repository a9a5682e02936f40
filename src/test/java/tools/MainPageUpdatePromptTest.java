/*
 * Checks that opening the Flutter "main_page" shows the update dialog for a release the stub
 * server offers. Setup empties the activity stack, starts the support, initialises the Flutter
 * container and registers the update-check lifecycle callbacks. The test stores a release, reports
 * the main page as the top task and starts the page. It then waits for the update button and
 * checks the version name and notes. Teardown unregisters the callbacks, clears the stored release
 * and empties the stack, so no state reaches the next test.
 */
package tools;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.google.gson.JsonObject;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.activity.ActivityStack;
import app.bridge.UpdateCheckCallbacks;
import app.flutter.boost.FlutterBoostInitializer;
import app.update.core.UpdateManager;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening the main page (the Flutter "main_page") checks for a release by itself: a newer one on
 * the server is offered at once, with its version and notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainPageUpdatePromptTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Cleared before starting, so entries left by an earlier test cannot affect this one.
        ActivityStack.getInstance().stack.clear();
        app = SettingsSupport.start();
        FlutterBoostInitializer.INSTANCE.init(app);
        // As HikApplication registers it.
        app.registerActivityLifecycleCallbacks(UpdateCheckCallbacks.INSTANCE);
    }

    @After
    public void tearDown() {
        app.unregisterActivityLifecycleCallbacks(UpdateCheckCallbacks.INSTANCE);
        // `UpdateManager` is a singleton holding the found release; it is reset so later tests
        // start with none.
        UpdateManager.INSTANCE.setUpdateBean(null);
        SettingsSupport.stop();
        ActivityStack.getInstance().stack.clear();
    }

    @Test
    public void aNewerReleaseIsOfferedOnOpening() throws Exception {
        JsonObject release = new JsonObject();
        release.addProperty("os", 0);
        release.addProperty("id", 7316);
        release.addProperty("versionCode", 2);
        release.addProperty("versionName", "2.16");
        release.addProperty("apkUrl", "/upload/app/app-2.16.apk");
        // The notes are HTML; only their text is looked for on screen.
        release.addProperty("changeLog", "<p>首页更新说明</p>");
        release.addProperty("shouldForceUpgrade", false);
        StubServer.store().list("supportAppReleases").add(release);
        // The main page is the phone's top task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, BoostFlutterActivity.class);
        // `setTasks` makes the activity manager report this single task, with the main page on
        // top.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        screen.start(BoostFlutterActivity.withNewEngine().url("main_page").build(app));
        // The update button appearing marks the dialog as shown.
        SettingsSupport.await(() -> screen.shows("btUpdate"));
        assertTrue(screen.text(), screen.shows("btUpdate"));
        assertTrue(screen.text(), screen.text().contains("首页更新说明"));
        assertTrue(screen.text(), screen.text().contains("2.16"));
    }
}
