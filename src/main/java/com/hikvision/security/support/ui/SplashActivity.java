/*
 * Runs the launch screen. onCreate fades a mask, reads launchMode from EnvChecker, shows a privacy
 * dialog while a stored flag is set, then runs a permission check that asks at most once an hour,
 * and registers deep-link routing. startSplashFlow either sends the user to WelcomeActivity while
 * the guide flag is set, or shows an optional ad and starts a countdown of 1.5 or 3.5 seconds. The
 * skip view leads to startHome, and the static accessors expose the timer, the skip view and
 * startHome to code outside the class. onStop cancels and nulls the timer, and onResume rebuilds
 * the flow when flowStarted is set and no timer exists.
 */
package com.hikvision.security.support.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalsabex.base.mvbase.BaseSupportActivity;
import com.hikvision.aop.R;
import com.hikvision.hikhome.ex.HomeStartHelper;
import com.hikvision.hikhome.main.WelcomeActivity;
import com.hikvision.security.support.config.ConfigurationHelper;
import com.hikvision.security.support.json.StartupAd;
import com.hikvision.security.support.main.HikApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.event.FastClickChecker;
import app.image.ImageLoaderManager;
import app.ui.StatusBarUtils;
import app.cache.PrefsHelper;
import app.account.privacy.PrivacyPolicyDialog;
import app.ui.listener.SplashDeepLinkHandler;
import app.ui.listener.SplashCountDownTimer;
import app.tools.EnvChecker;
import app.support.nav.Navigator;
import app.init.AppInitializer;
import app.activity.ActivityTaskMover;
import app.flutter.Router;
import app.router.ARouterKt;
import com.alibaba.android.arouter.launcher.ARouter;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseSupportActivity implements View.OnClickListener {
    public TextView skipView;
    public ImageView adImageView;
    /**
     * 3为有广告，1是无广告倒计时
     */
    public int countdownSeconds;
    /**
     * 正常:0
     */
    public int launchMode;
    /**
     * Set once the splash flow begins, so onResume knows it must rebuild a countdown that onStop
     * cancelled.
     */
    public boolean flowStarted = false;
    /**
     * Non-null only while a countdown is live, because cancelTimers nulls it after cancelling.
     */
    public CountDownTimer countDownTimer;
    public Animation animation;

    /**
     * Requested together with request code 0, which onRequestPermissionsResult matches.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Static accessors for the timer, the skip view and startHome, reachable from code outside the
     * class.
     */
    public static CountDownTimer accessCountDownTimer(SplashActivity activity) {
        return activity.countDownTimer;
    }

    public static TextView accessSkipView(SplashActivity activity) {
        return activity.skipView;
    }

    public static void accessStartHome(SplashActivity activity) {
        activity.startHome();
    }

    @Override
    public void finish() {
        // Cancelling first stops any further countdown callbacks once the screen is leaving; after
        // finishing, startup ad info is requested through ConfigurationHelper.
        cancelTimers();
        super.finish();
        fetchStartupAds();
    }

    public final void checkPermissionsAndProceed() {
        // Requests permissions only when a required one is missing and the last request was more
        // than 3600000 ms (one hour) ago. For example, a request 30 minutes earlier skips straight
        // to the splash flow, and the default of 0 lets the first check pass the time test.
        if (!hasRequiredPermissions() && ((System.currentTimeMillis() - PrefsHelper.INSTANCE.getLong("last_permission_apply_time", 0L)) > 3600000L)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
            PrefsHelper.INSTANCE.putLong("last_permission_apply_time", System.currentTimeMillis());
        } else if (!isFinishing() && !isDestroyed()) {
            // The finishing and destroyed checks keep the flow from starting on a screen that is
            // already being torn down.
            startSplashFlow();
        }
    }

    public final boolean hasRequiredPermissions() {
        // Treats phone-state and write-storage as the required pair, and is true only when both
        // are granted.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public final void fetchStartupAds() {
        ConfigurationHelper.get().fetchStartUpAdsInfo();
    }

    public final void startHome() {
        // Any launchMode other than 0 keeps the user on this screen and only hides the skip view.
        if (launchMode != 0) {
            skipView.setVisibility(View.GONE);
            return;
        }
        Intent intent = getIntent();
        // Only the toPage and extra extras that are present are forwarded, so a plain launch hands
        // HomeStartHelper an empty map.
        Map<String, String> map = new HashMap<>();
        if (intent.hasExtra("toPage")) {
            map.put("toPage", intent.getStringExtra("toPage"));
        }
        if (intent.hasExtra("extra")) {
            map.put("extra", intent.getStringExtra("extra"));
        }
        HomeStartHelper.INSTANCE.startHome(map);
        // finish here also cancels the timer and animation and fetches ad info.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == skipView) {
            startHome();
        } else if (v == adImageView && !FastClickChecker.isRapidRepeat()) {
            StartupAd ad = ConfigurationHelper.get().getLocalStartAd();
            if (ad != null && EnvChecker.INSTANCE.isSuccessCode(launchMode)) {
                handleAdClick(ad);
            }
        }
        // Every click, handled or not, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInitializer.initFlag = 1;
        ActivityTaskMover.INSTANCE.moveTaskToFront(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Writes null under the selected-identity key each time the splash screen is created.
        PrefsHelper.INSTANCE.putString("SP_KEY_SELECTED_IDENTIFY", null);
        StatusBarUtils.INSTANCE.makeStatusBarTransparent(getWindow());
        adImageView = findViewById(R.id.image_ad);
        skipView = findViewById(R.id.tv_skip);
        View maskView = findViewById(R.id.mask);
        animation = AnimationUtils.loadAnimation(HikApplication.getAppContext(), R.anim.fade_out);
        // fillAfter keeps the mask in the animation's end state instead of snapping back.
        animation.setFillAfter(true);
        maskView.startAnimation(animation);
        adImageView.setOnClickListener(this);
        skipView.setOnClickListener(this);
        launchMode = EnvChecker.INSTANCE.checkEnvironment();
        // The flag defaults to true, so a fresh install sees the privacy dialog. Accepting clears
        // the flag and continues to the permission check, so later launches skip the dialog.
        if (PrefsHelper.INSTANCE.getBoolean("is_disallow_privacy", true)) {
            PrivacyPolicyDialog.INSTANCE.showPrivacyDialog(() -> {
                PrefsHelper.INSTANCE.putBoolean("is_disallow_privacy", false);
                checkPermissionsAndProceed();
                return null;
            });
        } else {
            checkPermissionsAndProceed();
        }
        // Link routing is registered at once, whether or not the privacy dialog is still open.
        registerLinkRouting();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        Logger.tag("SplashActivity").debug("data = " + data);
        // Routes link data from an intent delivered to an existing instance, as
        // registerLinkRouting does for the launch intent.
        JMLinkAPI.getInstance().routerV2(data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow starts whatever the grant results are, so denying permissions still reaches the
        // splash.
        if (requestCode == 0) {
            startSplashFlow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onStop has nulled the timer, returning to the screen restarts the flow. That
        // re-checks the guide flag and begins a fresh countdown.
        if (flowStarted && countDownTimer == null) {
            startSplashFlow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelTimers();
    }

    //展示广告页面
    public final void showAdImage() {
        String adImageUrl = ConfigurationHelper.get().getAdImagePath();
        // An empty or null path counts as no ad, giving the shorter countdown and an invisible
        // skip view.
        if (!TextUtils.isEmpty(adImageUrl)) {
            countdownSeconds = 3;
            skipView.setVisibility(View.VISIBLE);
            adImageView.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadUrl(adImageUrl).into(adImageView);
        } else {
            countdownSeconds = 1;
            skipView.setVisibility(View.INVISIBLE);
        }
    }

    public final void registerLinkRouting() {
        Uri uri = getIntent().getData();
        Logger.tag("SplashActivity").debug("data = " + uri);
        // Registers SplashDeepLinkHandler for this activity, then routes the launch intent's data
        // URI, which may be null.
        JMLinkAPI.getInstance().register(new SplashDeepLinkHandler(this));
        JMLinkAPI.getInstance().routerV2(uri);
    }

    public final void cancelTimers() {
        // Both fields are nulled after cancelling, so a second call from onStop or finish does
        // nothing, and onResume can tell the countdown is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    public final void startSplashFlow() {
        flowStarted = true;
        // The guide flag defaults to true; while it is set, the user goes to WelcomeActivity and
        // no countdown starts.
        boolean needDisplayGuideSettings = PrefsHelper.INSTANCE.getBoolean("show_guide_page_v27", true);
        if (needDisplayGuideSettings) {
            Intent intent2 = new Intent(this, WelcomeActivity.class);
            startActivity(intent2);
            finish();
        } else {
            // showAdImage must run first because it sets countdownSeconds. With an ad, 3 * 1000 +
            // 500 gives 3500 ms ticking every 1000 ms; without one the timer runs 1500 ms.
            showAdImage();
            countDownTimer = new SplashCountDownTimer(this, (countdownSeconds * 1000 + 500), 1000L);
            countDownTimer.start();
        }
    }

    public final void handleAdClick(StartupAd ad) {
        // Each link type passes the ad's linkUrl differently: type 5 as contentId to an
        // information page, 7 as a url to a web route, 2 as a post id with postType 1, and 4
        // parsed to an int contentId. Other types just close the splash.
        switch (ad.getLinkType()) {
            case 5:
                // Types 5 and 2 open the main page first, then the detail page.
                Navigator.openMainPage();
                Map<String, Object> subjectData = new HashMap<>(1);
                subjectData.put("contentId", ad.getLinkUrl());
                Router.openPage(this, "information_detail_page", subjectData);
                break;
            case 7:
                Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
                postcard.withString("url", ad.getLinkUrl());
                postcard.navigation();
                break;
            case 2:
                Navigator.openMainPage();
                Map<String, Object> data2 = new HashMap<>(2);
                data2.put("id", ad.getLinkUrl());
                data2.put("postType", 1);
                Router.openPage(this, "postDetail", data2);
                break;
            case 4:
                int linkUrl = Integer.valueOf(ad.getLinkUrl());
                ARouterKt.navigateWithIntExtra("/quaviNix/QuaviNixDetailActivity", "contentId", linkUrl);
                break;
            default:
                break;
        }
        // The splash finishes after every ad click, including unrecognised link types.
        finish();
    }

}
