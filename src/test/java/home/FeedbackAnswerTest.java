/*
 * Starts the answer page with an "answer" extra, checks that its title and the passed text are on
 * screen, and checks that the back button finishes the page.
 */
package home;

import android.app.Application;
import android.content.Intent;

import com.hikvision.security.support.ui.FeedbackAnswerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** A feedback record's answer (opened by the record's answer button with the "answer" extra): shown under its title, the back button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackAnswerTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeTestSupport.prepare();
    }

    @Test
    public void showsTheAnswerAndCloses() {
        Intent intent = new Intent();
        intent.setClass(app, FeedbackAnswerActivity.class);
        // The answer text is passed as given, and the assertion below searches the screen for the
        // same string.
        intent.putExtra("answer", "已为您补发配件，请留意物流信息。");
        FeedbackAnswerActivity page = (FeedbackAnswerActivity) screen.start(intent);

        assertTrue(screen.text(), screen.text().contains("反馈答复"));
        assertTrue(screen.text(), screen.text().contains("已为您补发配件，请留意物流信息。"));

        // page is held from the start so its finishing state can be read after the tap.
        screen.tap("img_back");
        assertTrue(page.isFinishing());
    }
}
