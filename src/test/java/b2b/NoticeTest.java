/*
 * Runs one path through the message centre, started by intent. It waits for a notice's title and
 * date, then taps the title to open NoticeDetailActivity with its body and time. Finally it taps
 * img_back and checks that the detail page is finishing.
 */
package b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hikvision.security.support.b2b.activity.MessageCenterActivity;
import com.hikvision.security.support.b2b.activity.NoticeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The B2B message centre lists the notices; a tapped one opens its detail page (route /home/NoticeDetailActivity), whose back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void aListedNoticeOpensItsDetail() throws Exception {
        screen.start(new Intent(app, MessageCenterActivity.class));
        // 消息公告 is awaited as well, so the page header and the list have both appeared before the
        // tap.
        String shown = B2bTestSupport.awaitShown(screen, "消息公告", "春节期间发货安排", "2026-12-01");
        assertTrue(shown, shown.contains("春节期间发货安排") && shown.contains("2026-12-01"));

        screen.tap("春节期间发货安排");
        shown = B2bTestSupport.awaitShown(screen, "1月20日至2月5日暂停发货", "2月6日");
        assertTrue(shown, screen.current() instanceof NoticeDetailActivity);
        assertTrue(shown, shown.contains("2026-12-01 10:00"));

        Activity notice = screen.current();
        // isFinishing is read straight after the tap, with no wait in between.
        screen.tap("img_back");
        assertTrue(notice.isFinishing());
    }
}
