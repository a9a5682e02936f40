package base;

import android.app.Application;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonPrimitive;
import com.hikvision.programlib.detail.QuaviNixDetailActivity;
import com.hikvision.security.support.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.application.holder.ApplicationHolder;
import app.di.ProgramModules;
import app.init.AppInitializer;
import b2b.B2bTestSupport;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The like bar under a solution's detail (/quaviNix/QuaviNixDetailActivity): a signed-in user's like reaches the server and its count goes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterActionToolBarTest {
    private final Screen screen = new Screen();

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void aLikeOnTheSolutionReachesTheServer() throws Exception {
        Application app = B2bTestSupport.prepare();
        ApplicationHolder.init(app); // as the app's Application does: the comment dialog's input sizes itself by it
        SettingsSupport.signIn("13800000000");
        // the detail's view model comes from the app's Koin modules, as the Application loads them
        GlobalContextExtKt.stopKoin();
        AppInitializer.INSTANCE.initKoin(app);
        AppInitializer.INSTANCE.registerRouteBundles(ProgramModules.getModules());
        ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 311).navigation(app);
        B2bTestSupport.awaitShown(screen, "小型仓库监控");
        assertTrue(screen.text(), screen.current() instanceof QuaviNixDetailActivity);
        TextView likes = screen.current().findViewById(R.id.tvLike);
        assertEquals("0", likes.getText().toString());

        screen.tap("sbLike");
        for (int i = 0; i < 100 && !liked(); i++) { Thread.sleep(50); B2bTestSupport.awaitShown(screen); }
        assertTrue(liked());
        assertEquals("1", likes.getText().toString());

        // the write-a-comment box shows its hint and opens the comment dialog
        android.view.View write = screen.current().findViewById(R.id.flDetailComment);
        assertTrue(screen.text(), write.getHeight() > 0 && screen.shows("留言将在筛选后显示"));
        screen.tap("flDetailComment");
        assertTrue(screen.text(), screen.dialog() instanceof app.comment.dialog.AddCommentDialog);
        assertFalse(screen.dialog().findViewById(R.id.tvSend).isEnabled()); // an empty comment can't be sent
    }

    private static boolean liked() {
        return StubServer.store().list("ugcLiveLikes").contains(new JsonPrimitive(311));
    }
}
