/*
 * Android application object that keeps a static reference to itself, the logged-in user and a
 * preference-backed cookie store for the whole process. The constructor publishes the instance
 * before onCreate runs. onCreate restores the user from saved JSON, creates the cookie store, then
 * starts the update checker, image loader, map SDK, assets database and chat SDK in that order.
 * setUser saves the user under the key initUserInfo reads, while logout clears preferences,
 * cookies and the in-memory user.
 */
package com.hikvision.security.support.main;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.uiapi.Ntalker;

import com.baidu.mapapi.SDKInitializer;
import com.hikvision.common.util.FilenameUtils;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StorageUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.bean.User;
import com.hikvision.security.support.bean.VersionInfo;
import com.hikvision.security.support.common.Const;
import com.hikvision.security.support.common.tool.AssetsDBManager;
import com.hikvision.security.support.common.upgrade.AnyVersion;
import com.hikvision.security.support.common.upgrade.Version;
import com.hikvision.security.support.common.upgrade.VersionParser;
import com.hikvision.security.support.common.util.SharedPrefUtils;
import com.hikvision.security.support.json.VersionInfoResult;
import com.hikvision.security.support.widget.WebkitCookieManagerProxy;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.net.CookieHandler;
import java.net.CookiePolicy;

public class SecurityApplication extends Application {

	/**
	 * Set in the constructor, so getInstance returns null only before the framework has created
	 * the application.
	 */
	private static SecurityApplication securityApplication;

	private User user;


	@Override
	public void onCreate() {
		super.onCreate();
		initUserInfo();
		initJpushInfo();
		// securityApplication was already set to this by the constructor, so the store is built on
		// this application's context.
		cookieStore = new PreferencesCookieStore(securityApplication);
		initAnyVersion(this);
		initImageLoader(this);
		SDKInitializer.initialize(this);
		AssetsDBManager.initManager(this);
		initNtalker();
	}
	private void initJpushInfo(){
		JPushInterface.setDebugMode(true); 	//设置开启日志
		JPushInterface.init(this);     		// 初始化 JPush
	}

	private void initUserInfo() {
		// Same key that setUser writes; the empty default means no saved user, which leaves user
		// null and isLogin false.
		String userInfoJson = SharedPrefUtils.getString("user_info_json", "");
		if (StringUtils.isNotEmpty(userInfoJson)) {
			this.user = JsonUtils.parseT(userInfoJson, User.class);
		}
	}

	public static SecurityApplication getInstance() {
		return securityApplication;
	}

	private PreferencesCookieStore cookieStore;
	public PreferencesCookieStore getCookieStore() {
		return cookieStore;
	}

	public void setCookieStore(PreferencesCookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}

	public SecurityApplication() {
		securityApplication = this;
	}

	public boolean isLogin() {
		return user != null;
	}

	public User getUser_2() {
		return user;
	}

	public String getUserName() {
		// The mobile number serves as the user name; an empty string is returned when no user is
		// held.
		return user != null ? user.getMobile() : "";
	}

	public void setUser(User user) {
		this.user = user;
		// Setting null only clears the field and keeps the JSON saved earlier, so initUserInfo
		// would restore that user on the next launch unless logout runs.
		if (this.user != null) {
			SharedPrefUtils.putString("user_info_json", JsonUtils.toStr(user));
		}
	}

	public void logout() {
		SharedPrefUtils.clear();
		if(cookieStore != null){
			cookieStore.clear();
		}
		user = null;
	}

	public static void initImageLoader(Context context) {
		// Guarded by isInited so repeated calls to this static method do not reconfigure the
		// shared loader.
		if (!ImageLoader.getInstance().isInited()) {
			// Decoding runs at priority NORM_PRIORITY - 2, that is 3, in LIFO order so the newest
			// requests load first, with one cached size per image in weakly referenced memory and
			// an unlimited disk cache under StorageUtils.getImageDir.
			final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
					.threadPriority(Thread.NORM_PRIORITY - 2)
					.denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
					.defaultDisplayImageOptions(LoadImageUtils.defaultImageOptions())
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.diskCache(new UnlimitedDiscCache(StorageUtils.getImageDir(), null, new FileNameGenerator() {
						@Override
						public String generate(String imageUri) {
							// Cache files are named from the URI through FilenameUtils.getName
							// instead of a hash, so URIs that yield the same name share one cache
							// file.
							return FilenameUtils.getName(imageUri);
						}
					})).writeDebugLogs().build();

			ImageLoader.getInstance().init(config);
		}
	}

	private void initAnyVersion(Application context) {
		AnyVersion.init(context, new VersionParser() {

			@Override
			public Version onParse(String response) {
				// Returns null when the response is empty, parses to null, or carries no version
				// info.
				Version v = null;
				if (!StringUtils.isEmpty(response)) {
					VersionInfoResult info = JsonUtils.parseT(response, VersionInfoResult.class);
					if (info != null && info.getVersionInfo() != null) {
						VersionInfo versionInfo = info.getVersionInfo();
						v = new Version(versionInfo.getVerionName(), versionInfo.getRemark(), versionInfo.getUrl(), versionInfo.getVersionCode());
					}
				}
				return v;
			}
		});
	}


	/**
	 * Never returns null: if the package lookup fails, the error is printed and an empty
	 * PackageInfo with default fields is returned.
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo pi = null;
		try {
			PackageManager pm = getPackageManager();
			pi = pm.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		if (pi == null) {
			pi = new PackageInfo();
		}
		return pi;
	}

	public String getModel() {
		// For release 9 on model X1 this builds "android:9  model:X1", with two spaces between the
		// parts.
		StringBuffer model = new StringBuffer();
		model.append("android");
		model.append(":");
		model.append(Build.VERSION.RELEASE);
		model.append("  ");
		model.append("model");
		model.append(":");
		model.append(Build.MODEL);

		return model.toString();
	}

	/**
	 * Turns on cookie acceptance in the WebView CookieManager, then installs a proxy that accepts
	 * every cookie as the JVM-wide default CookieHandler.
	 */
	private void syncCookie() {
		CookieSyncManager.createInstance(SecurityApplication.getInstance());
		CookieManager.getInstance().setAcceptCookie(true);
		WebkitCookieManagerProxy coreCookieManager = new WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL);
		CookieHandler.setDefault(coreCookieManager);
	}
	private void initNtalker(){
		int enable = Ntalker.getInstance().enableDebug(true);
		// For both enableDebug and initSDK below, only 0 counts as success and any other value is
		// logged as an error code; startup continues either way.
		if (enable == 0) {
			Log.e("enableDebug", "执行成功");
		} else {
			Log.e("enableDebug", "执行失败，错误码:" + enable);
		}

		//SDK初始化
		int result = Ntalker.getInstance().initSDK(getApplicationContext() /*上下文*/, Const.SITEID/*siteid*/, Const.SDKKEY/*sdkkey*/);
		if (result == 0) {
			Log.e("initSDK", "初始化SDK成功");
		} else {
			Log.e("initSDK", "初始化SDK失败，错误码:" + result);
		}
	}
}
