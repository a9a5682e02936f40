/*
 * Builds a BaseSupportActivity page directly with Robolectric under each value of
 * AppInitializer.initFlag, then checks whether it finishes and what it starts next. The flag is
 * static, so each test sets it, and the @After method restores the value captured when the test
 * instance was created.
 */
package base;

import android.app.Activity;
import android.content.Intent;

import com.hikvision.account.cancellation.CancellationEntryActivity;
import com.hikvision.security.support.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages on BaseSupportActivity send the user back to the splash while the start flag is not set
 * (the app was restored without going through the splash), and open normally once it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseSupportActivityTest {
    private final int flag = AppInitializer.initFlag;

    @After
    public void restoreFlag() {
        AppInitializer.initFlag = flag;
    }

    @Test
    public void pageOpenedBeforeTheSplashGoesBackToIt() {
        // 0 is the flag not yet set.
        AppInitializer.initFlag = 0;
        Activity page = Robolectric.buildActivity(CancellationEntryActivity.class).setup().get();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set while still allowing the intent to
        // carry others; NEW_TASK with CLEAR_TASK starts the splash in a fresh task.
        assertEquals(flags, next.getFlags() & flags);
    }

    @Test
    public void pageOpensOnceTheAppHasStarted() {
        AppInitializer.initFlag = 1;
        Activity page = Robolectric.buildActivity(CancellationEntryActivity.class).setup().get();

        assertFalse(page.isFinishing());
        // Staying open means nothing was queued to start.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
