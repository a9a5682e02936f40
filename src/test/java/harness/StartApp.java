package harness;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.server.StubServer;

/**
 * The start command (README): boots the app from its manifest under Robolectric, starts the
 * launcher activity, and prints and draws what is on screen (the page, its dialogs and popup windows,
 * and the toasts shown since the last step). With system properties it then opens
 * a screen through the app's own navigation and acts on it as a user:
 * start.route (ARouter path), start.activity (class name), start.link (deep link),
 * start.extras (k=v,... for the route or activity), start.actions (type:id=text;tap:id or text;back;
 * route:path or activity:class name, to open another screen after the first; wait, for the stand-in's answers),
 * start.png (the picture's file, by default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        Screen screen = new Screen();
        screen.launch();
        show(screen, "start");
        Application app = RuntimeEnvironment.getApplication();
        String extras = System.getProperty("start.extras", "");
        String route = System.getProperty("start.route");
        String activity = System.getProperty("start.activity");
        String link = System.getProperty("start.link");
        if (route != null && !route.isEmpty()) {
            Postcard postcard = ARouter.getInstance().build(route);
            for (String[] pair : pairs(extras)) postcard.withString(pair[0], pair[1]);
            postcard.navigation(app);
            screen.idle();
        } else if (activity != null && !activity.isEmpty()) {
            Intent intent = new Intent().setClassName(app, activity);
            for (String[] pair : pairs(extras)) intent.putExtra(pair[0], pair[1]);
            screen.start(intent);
        } else if (link != null && !link.isEmpty()) {
            screen.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName()));
        }
        if (route != null || activity != null || link != null) show(screen, "opened");
        for (String action : System.getProperty("start.actions", "").split(";")) {
            if (action.isEmpty()) continue;
            if (action.startsWith("type:")) {
                String[] kv = action.substring(5).split("=", 2);
                screen.type(kv[0], kv[1]);
            } else if (action.startsWith("tap:")) {
                screen.tap(action.substring(4));
            } else if (action.startsWith("route:")) {
                ARouter.getInstance().build(action.substring(6)).navigation(app);
                screen.idle();
            } else if (action.startsWith("activity:")) {
                screen.start(new Intent().setClassName(app, action.substring(9)));
            } else if (action.equals("wait")) {
                Thread.sleep(1000);
                screen.idle();
            } else if (action.equals("back")) {
                screen.current().onBackPressed();
                screen.idle();
            }
            show(screen, action);
        }
    }

    private static String[][] pairs(String extras) {
        if (extras.isEmpty()) return new String[0][];
        String[] items = extras.split(",");
        String[][] out = new String[items.length][];
        for (int i = 0; i < items.length; i++) out[i] = items[i].split("=", 2);
        return out;
    }

    private static int shots;

    private static void show(Screen screen, String step) throws Exception {
        // The stand-in's answers come on other threads: let them land, as a user waits a moment.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            screen.idle();
        }
        System.out.println("=== " + step);
        System.out.print(screen.text());
        for (String toast : screen.toasts()) System.out.println("toast: " + toast);
        String png = System.getProperty("start.png", "target/screen.png");
        File file = new File(shots++ == 0 ? png : png.replace(".png", "-" + shots + ".png"));
        System.out.println("picture: " + screen.shoot(file));
    }
}
