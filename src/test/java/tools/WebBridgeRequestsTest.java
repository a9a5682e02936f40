/*
 * Opens the pay page through its route and drives its JS bridge, then checks what the page gets
 * back. Each request answers by loading a "javascript:window.android.<name>Result.success(...)" or
 * ".fail()" address into the same WebView, and awaitPageCall waits for that address by its prefix.
 * openPage has to run first, because it stores the WebView that awaitPageCall polls. The location
 * tests also feed the system's permission result back by hand and answer the dialogs the page then
 * shows.
 */
package tools;

import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.web.bridge.WebJsBridge;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a web page asks of the bridge and gets back through its own callbacks: the pay address's
 * parameters, the Alipay cashier's outcome (the stand-in leaves it unpaid) and the location grant
 * (a refusal is explained: asked again after a first one, pointing to the system settings for good).
 * A WeChat pay page the page goes to loads with the mall as its referer; its hand-over to WeChat,
 * not on the phone, is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebBridgeRequestsTest {
    private final Screen screen = new Screen();
    /**
     * Null until openPage runs; awaitPageCall reads it, so calling awaitPageCall first would fail
     * on a null view.
     */
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, and stop() runs after it even when the test fails, so each test
        // starts from fresh support state.
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    /**
     * Navigates by route with the url and title extras, then fetches the object registered under
     * "android", the same name the result calls address as window.android.
     */
    private WebJsBridge openPage() throws InterruptedException {
        webView = SettingsSupport.openWebPage(screen, ARouter.getInstance().build("/home/HikWebActivity")
                .withString("url", "www.example.test/pay")
                .withString("title", "Pay"));
        return (WebJsBridge) shadowOf(webView).getJavascriptInterface("android");
    }

    /**
     * Idles the screen until the most recently loaded address starts with the prefix, then returns
     * that whole address so the caller can check its success or fail part. Only the last load is
     * seen, so a result that a later load replaces would be missed.
     */
    private String awaitPageCall(String prefix) throws InterruptedException {
        SettingsSupport.await(() -> {
            screen.idle();
            String url = shadowOf(webView).getLastLoadedUrl();
            // The null check covers the time before the view has loaded anything.
            return url != null && url.startsWith(prefix);
        });
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void thePayAddressParametersGoBackToThePage() throws Exception {
        // "data" is a JSON string inside the JSON, hence the double escaping; the bridge receives
        // data = {"orderNo":"W16-7","amount":"12.50"}.
        openPage()._hikPaySignSecrectURL("{\"data\":\"{\\\"orderNo\\\":\\\"W16-7\\\",\\\"amount\\\":\\\"12.50\\\"}\"}");
        String call = awaitPageCall("javascript:window.android._hikPaySignSecrectURLResult");
        // The parameters go back as one single-quoted JS string that opens with a JSON object.
        assertTrue(call, call.startsWith("javascript:window.android._hikPaySignSecrectURLResult.success('{"));
        assertTrue(call, call.contains("\"orderNo\":\"W16-7\"") && call.contains("\"amount\":\"12.50\""));
    }

    @Test
    public void anUnpaidAlipayCashierIsToldToThePageAsAFailure() throws Exception {
        openPage()._hikAlipay("{\"data\":\"app_id=1&biz_content=W16-8\"}");
        // An unpaid cashier comes back to the page as fail() with no arguments.
        assertEquals("javascript:window.android._hikAlipayResult.fail()",
                awaitPageCall("javascript:window.android._hikAlipayResult"));
    }

    @Test
    public void aWeChatPayPageLoadsWithTheMallsRefererAndItsAppLinkAsksForWeChat() throws Exception {
        openPage();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String cashier = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx16";
        // True means the client handles the address itself, yet the next two checks show it still
        // loaded that address, adding a Referer header.
        assertTrue(client.shouldOverrideUrlLoading(webView, cashier));
        assertEquals(cashier, shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://learning.example", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));

        // The cashier hands over to WeChat, which is not on the phone.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent, so the weixin: link finds no app and the client has to
        // report that instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=wx16"));
        // The toast is shown by a posted task, so the main looper is run before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGrantedLocationIsToldToThePage() throws Exception {
        openPage()._getLocationPermission("{}");
        // No refusal is simulated in this test, and the page's callback gets success().
        assertEquals("javascript:window.android._getLocationPermissionResult.success()",
                awaitPageCall("javascript:window.android._getLocationPermissionResult"));
    }

    @Test
    public void aRefusedLocationIsExplainedAndToldToThePage() throws Exception {
        openPage()._getLocationPermission("{}");
        // Idling lets the permission request reach the activity before it is read back.
        ShadowLooper.idleMainLooper();
        // The user refuses for good (the system asks no more).
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.current()).getLastRequestedPermission();
        // shouldShowRequestPermissionRationale is left at false here, which the code treats as a
        // refusal for good, so the settings dialog follows.
        screen.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(screen.text(), screen.text().contains("地理位置权限未开启，请在系统设置应用权限中先开启权限"));
        screen.find("去设置");
        // Cancelling that dialog is what sends fail() to the page.
        screen.tap("取消");
        assertEquals("javascript:window.android._getLocationPermissionResult.fail()",
                awaitPageCall("javascript:window.android._getLocationPermissionResult"));
    }

    @Test
    public void aFirstRefusalIsExplainedAndTheLocationAskedAgain() throws Exception {
        openPage()._getLocationPermission("{}");
        ShadowLooper.idleMainLooper();
        // The user refuses once (the system may ask again); the system's request is over.
        shadowOf(screen.current().getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, true);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.current()).getLastRequestedPermission();
        // Clears the Activity's flag for an ongoing permission request, so the second request that
        // the rationale dialog's button makes is not refused as overlapping.
        org.robolectric.util.ReflectionHelpers.setField(screen.current(), "mHasCurrentPermissionsRequest", false);
        screen.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(screen.text(), screen.text().contains("请在设置应用权限允许使用地理位置权限。允许后，你可以使用精准的位置服务"));
        // Tapping the rationale dialog's button asks again, and this repeated request ends with
        // success() at the page.
        screen.tap("去申请");
        assertEquals("javascript:window.android._getLocationPermissionResult.success()",
                awaitPageCall("javascript:window.android._getLocationPermissionResult"));
    }
}
