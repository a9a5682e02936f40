/*
 * Sets up the app at process start. Every process stores the application in ServiceLocator, starts
 * the push client and initializes JMLink. Only the main process also runs the app, route, SDK,
 * Flutter, websocket, map, listener and context setup, plus a first-run preference reset. The
 * static helpers read the application back from ServiceLocator, so they depend on onCreate having
 * stored it.
 */
package com.hikvision.security.support.main;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;

import com.baidu.mapapi.SDKInitializer;
import com.hikvision.account.ex.AccountHelper;

import app.init.AppInitializer;
import service.locator.ServiceLocator;
import app.context.AppContextHolder;
import app.image.ImageLoaderManager;
import app.device.AppInfo;
import app.cache.PrefsHelper;
import app.core.common.process.ProcessUtils;
import d.m.e.websocket.ConnectionManager;
import app.event.core.bus.listener.BaseListener;
import app.event.core.bus.registry.ListenerRegistry;
import app.account.AccountManager;
import app.flutter.boost.FlutterBoostInitializer;
import app.di2.AppModules;
import app.di.ProgramModules;
import app.bridge.UpdateCheckCallbacks;
import app.sdk.init.SdkInitializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HikApplication extends Application {

    /**
     * getApp and getAppContext both read from ServiceLocator, which onCreate fills in, so call
     * them only after onCreate has run.
     */
    public static Application getApp() {
        return ServiceLocator.getApplication();
    }


    public static Context getAppContext() {
        return ServiceLocator.getApplication();
    }


    /**
     * Builds text such as "android:<release>  model:<model>", with two spaces before "model".
     */
    public static String getModel() {
        StringBuffer sb = new StringBuffer();
        sb.append("android:").append(Build.VERSION.RELEASE);
        sb.append("  model:").append(Build.MODEL);
        return sb.toString();
    }


    /**
     * Never returns null: on NameNotFoundException, it returns an empty PackageInfo whose fields
     * keep their default values.
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo info;
        try {
            info = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
            info = null;
        }
        if (info == null) info = new PackageInfo();
        return info;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean mainProcess = ProcessUtils.isMainProcess(this);
        // Stored first because FlutterBoostInitializer.init below receives getApp().
        ServiceLocator.INSTANCE.setApplication(this);
        // This line and the JMLink setup at the end run in every process; the block below runs
        // only in the main process.
        AccountHelper.INSTANCE.initPushClient();


        if (mainProcess) {
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                closeAndroidPDialog();
            }
            AppInitializer.INSTANCE.init(this,"Produce","123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            AppInitializer.INSTANCE.registerRouteBundles(AppModules.getModules(),ProgramModules.getModules());
            SdkInitializer.initialize(this);
            FlutterBoostInitializer.INSTANCE.init(getApp());
            registService();
            //百度地图
            SDKInitializer.initialize(this);
            ListenerRegistry.getInstance().register(new BaseListener());
            AppContextHolder.init(this);
            registerActivityLifecycleCallbacks(UpdateCheckCallbacks.INSTANCE);

            // 首次安装(未记录版本号)时清空缓存、记录版本号并登出
            try {
                // A missing key yields the default -1, so a negative value means no version was
                // recorded. Prefs are cleared before the version is written so that the write
                // survives, and any exception here is swallowed so startup goes on.
                if (PrefsHelper.INSTANCE.getInt("version_code",-1)<0) {
                    PrefsHelper.INSTANCE.clear(null);
                    PrefsHelper.INSTANCE.putLong("version_code", AppInfo.getVersionCode());
                    AccountManager.INSTANCE.logout();
                }
            } catch (Exception e) {
            }
        }
        JMLinkAPI.getInstance().setDebugMode(true);
        JMLinkAPI.getInstance().init(this.getApplicationContext());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears at every trim level, since level is not checked.
        ImageLoaderManager.Companion.getInstance().clear();
    }


    public void registService() {
        // Registers the websocket client under the key "websocket" for later lookup through
        // ServiceLocator.
        ServiceLocator.registerService("websocket", ConnectionManager.Companion.createClient());

    }
    /**
     * 关闭 Android 9.0 上的隐藏 API 警告弹窗
     */
    private void closeAndroidPDialog() {
        try {
            // If this first reflective step fails, it only prints a stack trace, and the second
            // step still runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(new Class[]{String.class});
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread and sets its hidden mHiddenApiWarningShown field to
            // true, marking the warning as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
