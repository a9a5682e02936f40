/*
 * Keeps one startup ad image cached on the device and applies server-pushed preference values,
 * through a lazily created singleton. fetchStartUpAdsInfo takes the first ad from the server and
 * skips work when the stored ad JSON and cached image already match. Otherwise the image is
 * downloaded into a file named by the ad's md5, hash-checked, copied into the internal cache
 * "startAd" folder, and only then is the ad JSON saved under "ad_image_info_APP". getLocalStartAd
 * and getAdImagePath read that stored state back. fetchConfigureInfo writes each server preference
 * entry, replacing existing keys only under the overwrite policy.
 */
package com.hikvision.security.support.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.security.support.json.StartupAd;
import com.hikvision.security.support.main.HikApplication;

import app.net.rx.BaseObserver;
import app.net.rx.RxSchedulers;
import app.net.ServiceCreator;
import app.file.FileUtils;
import app.file.StorageDirs;
import app.util.GsonUtil;
import app.digest.HashUtils;
import app.cache.PrefsHelper;
import app.support.nav.DownloadApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class ConfigurationHelper {

	/**
	 * ads per AD_IMAGE_SYSTEM; a missing entry clears the matching
	 * 'ad_image_info_APP' / 'ad_image_info_B2B' preference
	 */
	public SparseArray<StartupAd> upgradeStartupAdMap;

	/**
	 * Starts with a separator so it can be appended straight to a cache directory path, e.g.
	 * cacheDir + "/startAd".
	 */
	public static final String adDir = File.separator + "startAd";

	private ConfigurationHelper() {
		init();
	}

	private void init() {
		upgradeStartupAdMap = new SparseArray<StartupAd>();
	}

	/**
	 * The instance is built on the first get() call; JVM class initialisation guarantees a single
	 * construction without explicit locking.
	 */
	private static final class Holder {
		public static final ConfigurationHelper instance = new ConfigurationHelper();
	}

	public static ConfigurationHelper get() {
		return Holder.instance;
	}

	@SuppressLint("CheckResult")
	public void fetchStartUpAdsInfo() {
		// The network call runs on the io scheduler and the result is handled on the main thread.
		// Only the first ad in the list is used, a null or empty list clears the stored ad, and
		// errors are only printed.
		ServiceCreator.create(ConfigApiService.class).getStartUpAds(6, 3, 1, 1, 1).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<BaseResponse<List<StartupAd>>>) response -> {
					List<StartupAd> startupAdList = response.getData();
					if (startupAdList != null && !startupAdList.isEmpty()) {
						// A download happens only when the stored JSON differs from this ad or its
						// copied image is absent.
						if (!assertHasValidImage(startupAdList.get(0))) {
							downloadStartUpAdsImage(startupAdList.get(0));
						}
					} else {
						clearAdInfoToSharedPreference();
					}

				}, (Consumer<Throwable>) e -> e.printStackTrace());
	}

	@SuppressLint("CheckResult")
	public void downloadStartUpAdsImage(final StartupAd startupAd) {
		String url = startupAd.getImage();
		// No observeOn is set, so the map step that writes the file and the success handler both
		// run on the io thread. The md5 serves both as the file name and as the expected hash.
		ServiceCreator.create(DownloadApi.class).downloadFile(url)
				.map((Function<ResponseBody, Boolean>) responseBody -> {
					return writeResponseBodyToDisk(startupAd.getMd5(), responseBody);
				}).subscribeOn(Schedulers.io()).subscribe((Consumer<Boolean>) success -> {
					// Copying and saving the preference happen only after both the write and the
					// hash check succeed, so the stored ad never refers to an image that failed
					// verification.
					if (success && verifyDownloadFileValid(startupAd.getMd5())) {
						saveImageToLocalImageRepository(startupAd);
					}
				}, (Consumer<Throwable>) e -> e.printStackTrace());
	}

	/**
	 * Returns true only once the whole body has been streamed to disk. It returns false for a null
	 * body, a name resolving outside the cache directory, or an IOException.
	 */
	public static boolean writeResponseBodyToDisk(String fileName, ResponseBody body) {

		if (body == null) {
			return false;
		}
		InputStream inputStream = body.byteStream();
		FileOutputStream outputStream = null;
		BufferedInputStream bufferedInputStream = null;
		boolean success = false;
		try {
			String downloadDir = StorageDirs.getCacheDirectory();
			File saved = new File(downloadDir + File.separator + fileName);
			// A name such as "../x" resolves outside downloadDir and is rejected before any file
			// is touched.
			if (!isInsideDir(new File(downloadDir + File.separator), saved)) {
				return false;
			}
			if (!saved.getParentFile().exists()) {
				saved.getParentFile().mkdirs();
			}

			// replace any previous file.
			if (saved.exists()) {
				saved.delete();
			}
			outputStream = new FileOutputStream(saved);
			bufferedInputStream = new BufferedInputStream(inputStream);
			int len = 0;
			// Copies the body in 1024-byte chunks until read returns -1 at end of stream.
			byte[] contentOfBuff = new byte[1024];
			while ((len = bufferedInputStream.read(contentOfBuff)) != -1) {
				outputStream.write(contentOfBuff, 0, len);
			}

			outputStream.flush();
			success = true;

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
				if (outputStream != null) {
					outputStream.close();
				}
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	private void saveImageToLocalImageRepository(final StartupAd startUpAd) {
		final String appRoot = HikApplication.getAppContext().getExternalCacheDir().getPath();
		File file = new File(appRoot + File.separator + startUpAd.getMd5());

		final String cacheAdDirRoot = HikApplication.getAppContext().getCacheDir() + adDir;
		FileUtils.ensureDirectory(new File(cacheAdDirRoot));
		final String real_file = cacheAdDirRoot + File.separator + startUpAd.getMd5();
		// Both the source in the external cache and the destination under "startAd" must stay
		// inside their base folders; otherwise nothing is copied and no ad info is saved.
		if (!isInsideDir(new File(appRoot), file) || !isInsideDir(new File(cacheAdDirRoot), new File(real_file))) {
			return;
		}
		FileUtils.copyFile(file, new File(real_file));
		saveAdInfoToSharedPreference(startUpAd);
	}

	/**
	 * Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling such as
	 * "/a/bc" from passing as inside "/a/b".
	 */
	private static boolean isInsideDir(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			return target.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * This method will verify the MD5 of the downloaded file.
	 */
	public static boolean verifyDownloadFileValid(String fileMD5) {
		// Looks for the md5-named file in the external cache directory, while
		// writeResponseBodyToDisk writes under StorageDirs.getCacheDirectory(), so this check
		// depends on both resolving to the same folder. The string comparison is case-sensitive,
		// so the server md5 must use the same letter case that HashUtils produces.
		boolean isValid = false;
		final String appRoot = HikApplication.getAppContext().getExternalCacheDir().getPath();
		File file = new File(appRoot + File.separator + fileMD5);
		if (file.exists()) {
			String fileMD5Result = HashUtils.hashFilePath(file.getPath());
			if (!TextUtils.isEmpty(fileMD5Result)) {
				if (fileMD5Result.equals(fileMD5)) {
					isValid = true;
				}
			}
		}
		return isValid;
	}

	private void saveAdInfoToSharedPreference(StartupAd startUpAd) {
		// With an empty linkUrl nothing is stored, so assertHasValidImage keeps returning false
		// and the next fetch downloads the image again.
		if (!TextUtils.isEmpty(startUpAd.getLinkUrl())) {
			PrefsHelper.INSTANCE.putString("ad_image_info_APP", GsonUtil.toJson(startUpAd));
		}
	}

	private void clearAdInfoToSharedPreference() {
		PrefsHelper.INSTANCE.remove("ad_image_info_APP");
	}

	/**
	 * This method will return the startAd path.
	 */
	public String getAdImagePath() {
		// Builds the same path that saveImageToLocalImageRepository copies to. It returns null
		// when no ad is stored, its md5 is empty, or the file is missing.
		StartupAd startUpAd = getLocalStartAd();
		String filePath;
		if (startUpAd != null && !TextUtils.isEmpty(startUpAd.getMd5())) {
			filePath = HikApplication.getAppContext().getCacheDir().getPath() + adDir + File.separator
					+ startUpAd.getMd5();
			File file = new File(filePath);
			if (file.exists()) {
				return filePath;
			}
		}
		return null;
	}

	/**
	 * Returns true when the ad info stored in the SharedPreference equals the
	 * given ad and its image file exists in the cache.
	 * 
	 * @param newStartUpAd
	 *            the new StartUpAd will be compared with the old one.
	 */
	private boolean assertHasValidImage(StartupAd newStartUpAd) {
		String startString = PrefsHelper.INSTANCE.getString("ad_image_info_APP");
		if (startString.isEmpty()) {
			return false;
		}
		// Compares the full JSON serialisation, so a change in any ad field, not just the image,
		// counts as a new ad.
		boolean isEqual = GsonUtil.toJson(newStartUpAd).equals(startString);

		String filePath = HikApplication.getAppContext().getCacheDir() + adDir + File.separator
				+ newStartUpAd.getMd5();

		File file = new File(filePath);
		if (file.exists() && isEqual) {
			return true;
		}
		return false;
	}

	/**
	 * This method will return the StartUpAd which stored in SharedPreference.
	 */
	public StartupAd getLocalStartAd() {
		StartupAd startupUpAd = null;
		String startString = PrefsHelper.INSTANCE.getString("ad_image_info_APP");
		if (!TextUtils.isEmpty(startString)) {
			// Stored JSON written by saveAdInfoToSharedPreference is parsed back; an absent or
			// empty value yields null.
			startupUpAd = GsonUtil.fromJson(startString, StartupAd.class);
		}
		return startupUpAd;
	}

	/**
	 * Removes the stored ad preference for each system type that has no entry in
	 * upgradeStartupAdMap. With the empty map that init creates, both keys would be removed.
	 */
	private void handleClosedAds() {
		StartupAd startUpAd = upgradeStartupAdMap.get(ConfigDefine.AD_IMAGE_SYSTEM_APP);
		if (startUpAd == null) {
			if (PrefsHelper.INSTANCE.contains("ad_image_info_APP")) {
				PrefsHelper.INSTANCE.remove("ad_image_info_APP");
			}
		}
		startUpAd = upgradeStartupAdMap.get(ConfigDefine.AD_IMAGE_SYSTEM_B2B);
		if (startUpAd == null) {
			if (PrefsHelper.INSTANCE.contains("ad_image_info_B2B")) {
				PrefsHelper.INSTANCE.remove("ad_image_info_B2B");
			}
		}
	}

	public void fetchConfigureInfo() {
		ServiceCreator.create(ConfigApiService.class).getStartUpAConfigure().compose(RxSchedulers.applySchedulers())
				.subscribe(new BaseObserver<ConfigureBean>() {

			@Override
			public void onSuccess(BaseResponse<ConfigureBean> response) {
				if (response.getData() != null && response.getData().getPreference() != null) {
					int length = response.getData().getPreference().size();
					// An existing key is rewritten only when its policy is "overwrite"; for
					// example, a stored key with policy "keep" is left as is. A key not yet
					// present is always written.
					for (int i = 0; i < length; i++) {
						List<ConfigureBean.PreferenceBean> preference = response.getData().getPreference();
						if (PrefsHelper.INSTANCE.contains(preference.get(i).getKey())) {
							if (ConfigDefine.CONFIGURE_POLICY_OVERWRITE.equals(preference.get(i).getPolicy())) {
								saveConfigureInfo(preference.get(i).getDataType(), preference.get(i).getKey(),
										preference.get(i).getValue(), true);
							}
							continue;
						}
						saveConfigureInfo(preference.get(i).getDataType(), preference.get(i).getKey(),
								preference.get(i).getValue(), false);
					}
				}
			}

			@Override
			public void onFail(BaseResponse<ConfigureBean> response) {
			}
		});
	}

	/**
	 * Only "string", "int" and "boolean" are stored; "long", "float" and any other type are
	 * ignored. Because PreferenceBean getters return "" for null, a missing type reaches default
	 * instead of failing the switch.
	 */
	private void saveConfigureInfo(String type, String key, String finalValue, boolean shouldMatch) {
		switch (type) {
		case "string":
			if (shouldMatch) {
				if (!PrefsHelper.INSTANCE.getString(key).equals(finalValue)) {
					PrefsHelper.INSTANCE.putString(key, finalValue);
				}
			} else {
				PrefsHelper.INSTANCE.putString(key, finalValue);
			}
			break;
		case "long":
			break;
		case "int":
			// A value that is not a number throws NumberFormatException here.
			int intValue = Integer.valueOf(finalValue);
			if (shouldMatch) {
				if (PrefsHelper.INSTANCE.getInt(key, 0) != intValue) {
					PrefsHelper.INSTANCE.putInt(key, intValue);
				}
			} else {
				PrefsHelper.INSTANCE.putInt(key, intValue);
			}
			break;
		case "boolean":
			// Any text other than "true", in any letter case, becomes false.
			boolean boolValue = Boolean.valueOf(finalValue);
			if (shouldMatch) {
				if (PrefsHelper.INSTANCE.getBoolean(key, false) != boolValue) {
					PrefsHelper.INSTANCE.putBoolean(key, boolValue);
				}
			} else {
				PrefsHelper.INSTANCE.putBoolean(key, boolValue);
			}
			break;
		case "float":
			break;
		default:
			break;
		}
	}

}
