/*
 * Checks that a tap on the picture inside an article's rich text opens the picture viewer at that
 * picture. setUp starts the stub server, points ServerManager's private static baseUrl at it by
 * reflection, and adds article 91, whose description begins with an img tag for the second of its
 * two image URLs. tearDown closes every screen and removes that article again. The test opens the
 * detail page and polls with await until the description has rendered. It then lays the text view
 * out by hand, sends a down/up pair at (1,1) and expects the viewer to show picture 2 of 2.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.hikvision.security.support.ui.PreViewConsultImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An article's picture (opened from the article's text): a tap on a picture in the text opens the
 * pictures of the article at the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultImagePreviewTest {
    /**
     * Pages started through the harness stay open until closeAll in tearDown.
     */
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        AppInitializer.initFlag = 1;
        // baseUrl is a private static field, so it is set by reflection with a null target;
        // requests built from it then go to the stub server's URL.
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        // The description's img src equals the second entry of images, so the viewer should open
        // at number 2 of 2.
        JsonObject article = JsonParser.parseString("{\"t_id\":\"91\",\"class_id\":91,\"class_name\":\"图解\","
                + "\"wz_title\":\"接线图解\",\"wz_date\":\"2025-12-01\","
                + "\"wz_desc\":\"<img src=\\\"http://127.0.0.1:9/b.jpg\\\"><p>按图接线。</p>\",\"img_path\":\"\","
                + "\"images\":[\"http://127.0.0.1:9/a.jpg\",\"http://127.0.0.1:9/b.jpg\"],"
                + "\"readCount\":1,\"goodCount\":0,\"question\":false}").getAsJsonObject();
        // The article goes into the server's shared store, which outlives this test, so tearDown
        // has to take it out by t_id.
        StubServer.store().list("supportArticles").add(article);
    }

    @After
    public void tearDown() {
        // The picture page keeps re-laying itself out while its window lives.
        screen.closeAll();
        JsonArray articles = StubServer.store().list("supportArticles");
        // Walks backwards so that removing an entry doesn't shift the indexes still to be visited.
        for (int i = articles.size() - 1; i >= 0; i--) {
            if ("91".equals(articles.get(i).getAsJsonObject().get("t_id").getAsString())) articles.remove(i);
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), running pending main-looper tasks and the
     * harness's idle step between checks; a timeout returns silently, so the assertions that
     * follow report the failure.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
    }

    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (1,1) whose down time equals its event time; the top-left
        // corner is where the description's leading picture sits.
        MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        // The event is returned to the pool once the view has handled it.
        event.recycle();
    }

    @Test
    public void aPictureInTheTextOpensThePicturesAtIt() throws Exception {
        Intent intent = new Intent(app, ConsultDetailActivity.class);
        intent.putExtra("articleId", "91");
        screen.start(intent);
        TextView text = screen.current().findViewById(R.id.descr);
        await(() -> text.getText().toString().contains("按图接线"));

        // The view is measured at 1080 px wide with unbounded height and laid out, so its text has
        // a layout and the touch coordinates fall on the picture.
        text.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        text.layout(0, 0, 1080, text.getMeasuredHeight());
        // Both halves of the tap are sent: the click is expected from the pair, not from the down
        // alone.
        touch(text, MotionEvent.ACTION_DOWN);
        touch(text, MotionEvent.ACTION_UP);
        screen.idle();

        // screen.text() is the failure message, so a wrong page reports what was on screen.
        assertTrue(screen.text(), screen.current() instanceof PreViewConsultImageActivity);
        // The counter is split into an index view and a total view: the tapped picture is the
        // second URL, hence "2" and "/2".
        assertEquals("2", ((TextView) screen.find("tv_current_photo_index")).getText().toString());
        assertEquals("/2", ((TextView) screen.find("tv_photo_nums")).getText().toString());
    }
}
