/*
 * Gathers the app's screen and system-intent launches behind static helpers. Native screens open
 * through explicit Intents on the given Context, routed screens through ARouter paths with extras,
 * and Flutter pages through FlutterNavKt. Several web entries reuse the "/home/HikWebActivity"
 * route with a "url" string. Helpers that need a signed-in user check AccountManager first and
 * otherwise open SMS login with false.
 */
package app.support.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity;
import com.hikvision.security.support.favorites.index.FavoritesActivity;
import com.hikvision.security.support.ui.ChannelDistActivity;
import com.hikvision.security.support.ui.MineSettingActivity;
import com.hikvision.security.support.ui.PublishInstructionActivity;
import com.hikvision.security.support.ui.PurchaseChannelActivity;
import com.hikvision.security.support.widget.clippic.ClipPhotoActivity;

import java.net.URLEncoder;

import app.account.AccountManager;
import app.auth.LoginRouter;
import app.flutter.FlutterNavKt;
import app.log.Logger;
import app.server.config.ApiUrls;

public class Navigator {


    /**
     * Starts klass with an empty explicit Intent, so klass must be an Activity declared in the
     * manifest.
     */
    public static void openActivity(Context context, Class klass) {
        Intent intent = new Intent(context, klass);
        context.startActivity(intent);
    }

    public static void openDemandPublished(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DemandPublishedActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the Flutter page registered under "main_page", the same path openMainPage opens.
     */
    public static void openMainTab() {
        FlutterNavKt.openFlutterPageByPath("main_page");
    }

    /**
     * Builds the page URL from the account number and the authorization header. The header is
     * URL-encoded as UTF-8 so characters like spaces or "+" survive as a query value. Any
     * exception while building or routing is printed and logged, and nothing opens.
     */
    public static void openYunshangLogin(String mobile2) {
        if (AccountManager.INSTANCE.isLoggedIn()) {
            try {
                String url = String.format("https://study.example/mobile/views/yunshang_login" + ".html?centerUserId=" + "%s&t=%s", AccountManager.INSTANCE.getAccountNo(), URLEncoder.encode(AccountManager.INSTANCE
                        .getAuthorizationHeader(), "UTF-8"));
                Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
                postcard.withString("url", url);
                postcard.navigation();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.tag("HikWebActivity").error(e);
            }
        } else {
            LoginRouter.openSmsLogin(false);
        }
    }

    /**
     * The ChannelDist goes in as "extra_dist", so it must be Parcelable or Serializable for
     * putExtra to accept it, and the seat type goes in as "type".
     */
    public static void openPurchaseChannel(Context context, ChannelDist dist, int distributionSeatType) {
        Intent intent = new Intent();
        intent.setClass(context, PurchaseChannelActivity.class);
        intent.putExtra("extra_dist", dist);
        intent.putExtra("type", distributionSeatType);
        context.startActivity(intent);
    }

    public static void openChannelDist(Context mActivity, int channelDistType) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ChannelDistActivity.class);
        intent.putExtra("type", channelDistType);
        mActivity.startActivity(intent);
    }

    /**
     * Opens URLs.getSroUrl() in the web route only for a signed-in user, exactly as openSroWeb
     * does.
     */
    public static void openSroWebChecked() {
        if (AccountManager.INSTANCE.isLoggedIn()) {
            Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
            postcard.withString("url", URLs.getSroUrl());
            postcard.navigation();
        } else {
            LoginRouter.openSmsLogin(false);
        }
    }

    /**
     * ACTION_DIAL only fills the dialer with "tel:" plus the number. The user still places the
     * call, so no call permission is involved.
     */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * ACTION_SENDTO with a "mailto:" URI limits the chooser to apps that handle email addresses.
     */
    public static void sendEmail(Context context, String email) {
        Intent data = new Intent();
        data.setAction(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:" + email));
        context.startActivity(data);
    }

    public static void openSroWeb() {
        if (AccountManager.INSTANCE.isLoggedIn()) {
            Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
            postcard.withString("url", URLs.getSroUrl());
            postcard.navigation();
        } else {
            LoginRouter.openSmsLogin(false);
        }
    }

    public static void openMineSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineSettingActivity.class);
        context.startActivity(intent);
    }


    /**
     * Unlike openSroWeb, this skips the login check and builds the chat URL from the stored phone
     * number.
     */
    public static void openSroWebDefault() {
        Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
        postcard.withString("url", ApiUrls.INSTANCE.getChatUrlForUser(AccountManager.INSTANCE.getPhoneNumber()));
        postcard.navigation();
    }

    public static void openPublishInstruction(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, PublishInstructionActivity.class);
        mContext.startActivity(intent);
    }

    public static void openScan(Activity mContext) {
        openScanForResult(mContext, 0);
    }

    /**
     * A nonzero requestCode opens the scan route through the Activity, so its result comes back to
     * that Activity's onActivityResult with this code. Zero opens it without expecting a result,
     * which is the path openScan takes.
     */
    public static void openScanForResult(Activity mContext, int requestCode) {
        if (requestCode != 0) {
            ARouter.getInstance()
                    .build("/scan/scan_activity")
                    .navigation(mContext, requestCode);
            return;
        }
        ARouter.getInstance()
                .build("/scan/scan_activity")
                .navigation();
    }

    public static void openMainPage() {
        FlutterNavKt.openFlutterPageByPath("main_page");
    }

    /**
     * Sends an implicit broadcast with the REFRESHDATA action. Only receivers whose filter lists
     * productCategory as a category will match, and the bundle's entries are copied in as extras.
     */
    public static void sendRefreshBroadcast(Context context, String productCategory, Bundle bundle) {
        Intent intent = new Intent("android.intent.action.REFRESHDATA");
        intent.addCategory(productCategory);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    public static void openClipPhoto(Context context, String path) {
        Intent intent = new Intent();
        intent.putExtra("url", path);
        intent.setClass(context, ClipPhotoActivity.class);
        context.startActivity(intent);
    }

    public static void openAccountQrGuide() {
        ARouter.getInstance().build("/account/qr_scan_guide")
                .navigation();
    }

    public static void openFavorites(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FavoritesActivity.class);
        context.startActivity(intent);
    }

    /**
     * The mobile number, SMS flag and title go in as "mobile", "preventSms" and "pageTitle", the
     * keys the target route must read.
     */
    public static void openRouteWithTitle(String routePath, String mobile, boolean preventSms, String pageTitle) {
        Postcard postcard = ARouter.getInstance().build(routePath);
        postcard.withString("mobile", mobile);
        postcard.withBoolean("preventSms", preventSms);
        postcard.withString("pageTitle", pageTitle);
        postcard.navigation();
    }

    /**
     * preventNotify is stored under the same "preventSms" key that openRouteWithTitle uses.
     */
    public static void openRoute(String routePath, String mobile, boolean preventNotify) {
        Postcard postcard = ARouter.getInstance().build(routePath);
        postcard.withString("mobile", mobile);
        postcard.withBoolean("preventSms", preventNotify);
        postcard.navigation();
    }

    /** Opens the link in the app's web page. */
    public static void open(String url) {
        ARouter.getInstance().build("/home/HikWebActivity").withString("url", url).navigation();
    }
}
