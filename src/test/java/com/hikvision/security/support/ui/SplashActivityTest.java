/*
 * Runs the launcher start once under Robolectric against the stub server: the splash, its consent,
 * the guide pages, the return to the splash, then the exit from the signature warning. Screen
 * drives the foreground activity. shownText and find search every dialog shown so far for a text
 * that starts with a given prefix.
 */
package com.hikvision.security.support.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.aop.R;
import com.hikvision.hikhome.main.WelcomeActivity;
import com.hikvision.security.support.main.HikApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher's splash, its privacy consent, the guide pages and the signature check that closes the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void firstStartAsksConsentShowsGuideAndKeepsTheSignatureWarning() {
        Screen screen = new Screen();
        screen.launch();
        assertTrue(HikApplication.getApp() != null);
        assertEquals(SplashActivity.class, screen.current().getClass());
        // This build is not signed with the app's certificate: the warning stays up.
        assertTrue(shownText("您安装的APK包存在被篡改的可能性"));

        screen.tap("同意");
        assertEquals(WelcomeActivity.class, screen.current().getClass());

        ViewPager pager = (ViewPager) screen.find("vpWelcome");
        // The guide's open button is reached by jumping the pager to its last page, count minus
        // one; the idle lets the page change settle before the tap.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        screen.idle();
        screen.tap("tvOpenApp");
        assertEquals(SplashActivity.class, screen.current().getClass());

        // The countdown ends, but a failed check keeps the user on the splash.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        screen.idle();
        assertEquals(SplashActivity.class, screen.current().getClass());
        // The skip control is hidden once the countdown has run out.
        assertEquals(View.GONE, screen.current().findViewById(R.id.tv_skip).getVisibility());

        // The warning's only button closes the app.
        screen.tap("退出应用");
        assertTrue(screen.current().isFinishing());
    }

    /**
     * Looks through every dialog Robolectric recorded as shown, not only the top one, so a warning
     * shown earlier still counts.
     */
    private static boolean shownText(String prefix) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (find(dialog.getWindow().getDecorView(), prefix)) return true;
        }
        return false;
    }

    /**
     * Depth-first search from a view: a TextView matches when its text starts with prefix, a
     * ViewGroup matches when any descendant does, and other views never match.
     */
    private static boolean find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (find(group.getChildAt(i), prefix)) return true;
        }
        return false;
    }
}
