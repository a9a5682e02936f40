package content;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity;
import com.hikvision.security.support.favorites.video.VideoActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dalsabex.cpp.KeyStoreUtils;

import app.account.AccountHolder;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import favorites.video.view.VideoType;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

/**
 * What the content tests need from the start while the Application is not in the build: the app
 * context, the key store's application, ARouter, the init flag of BaseSupportActivity, the image loader the start sets, the
 * base URL at the stand-in server and
 * an account that is logged out (or in, with a token held in memory only).
 */
final class ContentTestSupport {
    private ContentTestSupport() {
    }

    static Application prepare(boolean loggedIn) throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // The toasts' context, as the start sets it.
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        KeyStoreUtils.INSTANCE.setApplication(app);
        // ARouter keeps the Application of its first init in this JVM: the navigations that name no
        // context would start activities on an earlier test's.
        Screen.resetRouter();
        ARouter.init(app);
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        set(account, "statusField", loggedIn ? LoginState.LOGIN : LoginState.NOT_LOGIN);
        TokenInfo token = null;
        if (loggedIn) {
            token = new TokenInfo();
            token.setAccess_token("test-token");
        }
        set(account, "tokenInfo", token);
        return app;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Opens a route the way the app does and follows the activity it starts. */
    static void open(Screen screen, Postcard postcard) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    /** Opens the scene videos and, from the list, the detail of "Night view at the gate", once it has come. */
    static void openSceneVideoDetail(Screen screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("video_type", VideoType.SCENES);
        screen.start(intent);
        await(() -> row(screen, R.id.tv_title, "Night view at the gate") != null);
        row(screen, R.id.tv_title, "Night view at the gate").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof ConsultVideoDetailActivity);
        TextView title = screen.current().findViewById(R.id.tv_video_title);
        await(() -> "Night view at the gate".contentEquals(title.getText()));
    }

    /** The row of the screen's list, laid out as the screen would, whose view with the given id shows the text. */
    static View row(Screen screen, int id, String text) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A long press on the row starts editing: the edit bar (select all, delete), hidden before, shows,
     * and select all marks itself and the delete button as chosen.
     */
    static void assertEditBarShowsTheChoice(Screen screen, View row) {
        assertFalse(screen.current().findViewById(R.id.ivCheckAll).isShown());
        row.performLongClick();
        screen.idle();
        ImageView checkAll = screen.current().findViewById(R.id.ivCheckAll);
        assertTrue(checkAll.isShown());
        Button delete = screen.current().findViewById(R.id.btnDel);
        assertEquals("Delete", delete.getText().toString());
        Drawable unchosen = checkAll.getDrawable().getCurrent();
        int unchosenColour = delete.getCurrentTextColor();

        checkAll.performClick();
        screen.idle();
        assertNotSame(unchosen, checkAll.getDrawable().getCurrent());
        assertNotEquals(unchosenColour, delete.getCurrentTextColor());
    }
}
