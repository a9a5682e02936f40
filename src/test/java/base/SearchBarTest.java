/*
 * Covers the search bar on the home screen's discover tab. Each test starts HomeYunActivity, taps
 * the discover tab and waits until the discover flutter page is named in the screen text, then
 * reaches controls inside FoundFragment's view. One test follows the search box and the message
 * icon to their pages, and one grants the camera and follows the scan icon. A third lays the bar
 * out 1080 wide and checks that the three controls sit left to right. AccountTestSupport is
 * started, and the activity stack emptied, around each test.
 */
package base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dalsabex.zxing.CaptureActivity;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.hikhome.main.HomeYunActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.activity.ActivityStack;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search bar (on the home's discover tab): its search box opens the search page, its message icon asks a signed-out user to log in, its scan icon opens the scanner once the camera is allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchBarTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        // ActivityStack is a singleton whose stack outlives a single test, so clearing it here and
        // in tearDown keeps one test's pages out of the next.
        ActivityStack.getInstance().stack.clear();
    }

    @After
    public void tearDown() {
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    /** Opens the home's discover tab and gives its search bar. */
    private View discoverSearchBar() {
        HomeYunActivity home = (HomeYunActivity) screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("发现");
        waitFor(screen, "discover page", () -> screen.text().contains("flutter page: UGCHomePage"));
        // bar stays null when no FoundFragment is attached, and the callers then fail with a
        // NullPointerException on first use; if several match, the last one wins.
        View bar = null;
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.found.ui.FoundFragment) bar = fragment.requireView().findViewById(com.hikvision.security.support.R.id.searchBar);
        }
        return bar;
    }

    @Test
    public void searchOpensTheSearchPageAndMessagesAskForLogin() {
        View searchBar = discoverSearchBar();

        searchBar.findViewById(com.hikvision.security.support.R.id.tvSearch).performClick();
        waitFor(screen, "search page", () -> screen.current() instanceof BoostFlutterActivity);
        assertTrue(screen.text(), screen.text().contains("flutter page: SearchEntrancePage"));

        searchBar.findViewById(com.hikvision.security.support.R.id.imgRight).performClick();
        waitFor(screen, "login screen", () -> screen.current() instanceof SmsLoginActivity);
    }

    @Test
    public void theScanIconOpensTheScannerOnceTheCameraIsAllowed() {
        // Granted before the home page starts, so the camera is already allowed when the scan icon
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The phone is on silent: the scanner then plays no beep.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        HomeYunActivity home = (HomeYunActivity) screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("发现");
        waitFor(screen, "discover page", () -> screen.text().contains("flutter page: UGCHomePage"));
        // This test repeats the discover-tab steps instead of calling discoverSearchBar, and
        // clicks the scan icon in each FoundFragment it finds.
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.found.ui.FoundFragment) fragment.requireView().findViewById(com.hikvision.security.support.R.id.imgLeft).performClick();
        }
        waitFor(screen, "scanner", () -> screen.current() instanceof CaptureActivity);
    }

    @Test
    public void theScanSearchAndMessageControlsStandSideBySide() {
        View bar = discoverSearchBar();
        // An UNSPECIFIED height lets the bar take its natural height, which layout then uses. The
        // width is fixed at 1080.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 1080, bar.getMeasuredHeight());
        View scan = bar.findViewById(com.hikvision.security.support.R.id.imgLeft);
        android.widget.TextView search = bar.findViewById(com.hikvision.security.support.R.id.tvSearch);
        View messages = bar.findViewById(com.hikvision.security.support.R.id.imgRight);
        assertTrue("scan icon seen", scan.getWidth() > 0 && scan.getHeight() > 0);
        assertTrue("message icon seen", messages.getWidth() > 0 && messages.getHeight() > 0);
        // The edge comparisons allow touching edges but no overlap. They require scan, search and
        // messages in that order from left to right, and reject a search box of zero width.
        assertTrue("search box between them", scan.getRight() <= search.getLeft() && search.getRight() <= messages.getLeft() && search.getWidth() > 0);
        assertTrue(search.getHint() != null && search.getHint().length() > 0);
    }
}
