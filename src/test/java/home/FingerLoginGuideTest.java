/*
 * Checks that the cloud home asks a signed-in user to turn on fingerprint login when the device
 * reports sensor hardware and an enrolled finger, and that accepting leads to account management.
 * setUp starts the account support and saves the locator's application. The test puts the
 * Robolectric application into the locator, so the home reads the shadowed package manager and
 * fingerprint service. tearDown puts the saved application back before stopping the support.
 */
package home;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.hikvision.hikhome.main.HomeYunActivity;
import com.hikvision.security.support.b2b.activity.CountManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import account.AccountTestSupport;
import app.cache.PrefsHelper;
import harness.Screen;
import service.locator.ServiceLocator;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud home asks a signed-in user, once, to turn on fingerprint login (ManageCountClickListener): "去开启" opens account management. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FingerLoginGuideTest {
    private final Screen screen = new Screen();
    /**
     * The application the locator held before the test, kept because the test replaces it.
     */
    private Application before;

    @Before
    public void setUp() {
        AccountTestSupport.start();
        before = ServiceLocator.INSTANCE.getApplication();
    }

    @After
    public void tearDown() {
        // Puts back the application saved in setUp, so later tests see the locator as it was.
        ServiceLocator.INSTANCE.setApplication(before);
        AccountTestSupport.stop();
    }

    @Test
    public void turningItOnLeadsToAccountManagement() {
        AccountTestSupport.logIn(screen);
        Application app = RuntimeEnvironment.getApplication();
        // The locator gets the application whose package manager and fingerprint service are
        // shadowed below.
        ServiceLocator.INSTANCE.setApplication(app);
        // A phone with a sensor and an enrolled finger; the account and password of an earlier login are kept.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // Shadow.extract returns Robolectric's shadow of the system FingerprintManager, through
        // which the sensor and its fingers are set.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint.
        sensor.setDefaultFingerprints(1);
        PrefsHelper.INSTANCE.putString("finger_login_account", AccountTestSupport.PHONE);
        PrefsHelper.INSTANCE.putString("finger_login_password", "secret1");

        // The home starts only after the device and the stored login are set up, so anything it
        // reads on start already holds them.
        screen.start(new Intent(app, HomeYunActivity.class));
        // The screen text is the failure message, so a missing prompt shows what was on screen
        // instead.
        assertTrue(screen.text(), screen.text().contains("检测到本机支持设置指纹或面部识别登录"));
        screen.tap("去开启");
        waitFor(screen, "account management", () -> screen.current() instanceof CountManageActivity);
    }
}
