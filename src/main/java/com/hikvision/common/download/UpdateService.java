/*
 * Checks for a newer app version and, if the user agrees, downloads the APK and launches the
 * system installer, all configured by keys in the start intent's extras. onHandleIntent stores the
 * extras in currbundle and starts DownloadVersionInfoTask, either directly or through the
 * INIT_LOAD_VIEW message after a loading mask is shown. The task's result goes to checkUpdateApp,
 * which may show the version dialog; its submit path leads, sometimes through a no-Wi-Fi
 * confirmation, to appDownloadProgress and then DownloadTask. DownloadTask posts progress and
 * finish messages to _handler, which updates the dialog and calls installApk. The static
 * currcontext and listeners are never assigned here, so callers must set currcontext before
 * starting the service.
 */
package com.hikvision.common.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hikvision.bean.AppInfo;
import com.hikvision.bean.BaseDialogRes;
import com.hikvision.bean.LoadingRes;
import com.hikvision.common.HikThreadPoolExecutor;
import com.hikvision.common.enums.MaskLoadingAlign;
import com.hikvision.common.enums.UpdateApkType;
import com.hikvision.common.loadings.MaskLoading;
import com.hikvision.common.logger.AndroidLogger;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.HttpxConnection;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.NetworkUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.Objects;

/**
 * 应用版本更新的服务
 *
 */
public class UpdateService extends IntentService {

    /**
     * Extras of the intent being handled; almost every later step reads its keys from here, so it
     * must be set before any dialog or task runs.
     */
    private Bundle currbundle;
    /**
     * Context used for dialogs, toasts, the loading mask and the installer start; it is only read
     * in this class.
     */
    public static Context currcontext;
    /*** 版本更新事件监听 */
    public static OnVersionUpdateListener vulistener = null;
    /*** 不再显示时，事件监听 */
    public static OnNotAgainDisplayCheckedChangeListener nadcclistener = null;
    /*** 稍后更新时，事件监听 */
    public static OnVersionUpdateClickListener vuclicklistener = null;
    /**
     * Outer instance for the three dialog inner classes built in the constructor and for
     * NotificationDownload.
     */
    private DownloadUtil ddutil = new DownloadUtil();
    private DownloadUtil.VersionInfoDialog vinfodg;
    private DownloadUtil.NoWifiUpdateTipDialog nowifiupdatetipdg;
    private DownloadUtil.DownloadAPKDialog ddapkdg;

    /**
     * Created only on the non-automatic path; DISMISS_LOADING_VIEW is posted only when
     * isautoupdate is false, which keeps it non-null there.
     */
    private MaskLoading mloading;

    /*** SplashActivity在启动时的版本检测 */
    private boolean issplashcheck;

    /*** 自动在后台更新应用 */
    private boolean isautoupdate;

    /*** 是否不再提醒更新 */
    private boolean isnotagainremindupdate;

    /*** 不再显示的checkbox的控件ID */
    private int notagaindisplaycheckboxid = 0;

    /**
     * Shared by onHandleIntent, the task callbacks and the download thread; each send first
     * obtains a fresh Message and then fills it.
     */
    private Message msgh;
    /**
     * Message codes handled by _handler.
     */
    private final int INIT_LOAD_VIEW = 1;
    private final int NO_NETWORK_TIP = 2;
    private final int DISMISS_LOADING_VIEW = 3;
    private final int UPDATE_PROGRESS = 4;
    private final int DOWNLOAD_FINISH = 5;
    private String CHECK_UPDATE_PROMPT_TEXT = "检测新版本...";
    private String NO_NETWORK_TEXT = "没有可用的网络,连接后再更新应用.";
    private String LAST_VERSION_TEXT = "当前已是最新版本";
    /** 版本更新 */
    private String UPDATE_TEXT = "更新";
    /** 下载APK地址异常,更新失败. */
    private String DOWNLOAD_APK_ADRESS_ERROR = "下载APK地址异常,更新失败.";
    /** 下载apk异常,请稍候再试. */
    private String DOWNLOAD_APK_ERROR_PLEASE_LATER_UPDATE = "下载apk异常,请稍候再试.";

    /**
     * Set by DownloadAPKDialog.initListener, so UPDATE_PROGRESS assumes that dialog has already
     * initialised its views.
     */
    private ProgressBar updatepbar;
    private int ddapktextresid;
    /**
     * Volatile because the cancel button sets it while the download loop on a pool thread reads it
     * on every pass.
     */
    private volatile boolean cancelUpdate;

    private Logger LOGGER = AndroidLogger.getLogger(UpdateService.class);

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the service; download and background threads post here to change views.
     */
    private Handler _handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // 加载mask loading view
                    case INIT_LOAD_VIEW:
                        // The mask is shown before the request starts so it covers the whole
                        // check; onPostExecute later posts DISMISS_LOADING_VIEW.
                        mloading.show(CHECK_UPDATE_PROMPT_TEXT, MaskLoadingAlign.CENTER, false);
                        new DownloadVersionInfoTask().executeOnExecutor(HikThreadPoolExecutor.EXECUTOR,
                                msg.obj.toString());
                        break;
                    // 没有可用网络
                    case NO_NETWORK_TIP:
                        ToastUtils.showLong(currcontext, NO_NETWORK_TEXT);
                        break;
                    // 隐藏加载视图
                    case DISMISS_LOADING_VIEW:
                        if (mloading.isShowing()) {
                            mloading.hideMaskLoading();
                        }
                        break;
                    // 更新下载进度
                    case UPDATE_PROGRESS:
                        try {
                            // The payload is the two-decimal string from DownloadTask, e.g.
                            // "42.50" gives 42.5 and an integer of 42.
                            double progress = Double.parseDouble(msg.obj.toString());
                            int newprogress = (int) progress;
                            int oldprogress = updatepbar.getProgress();
                            // 每次刷新进度都要让progress增加1
                            if (newprogress <= oldprogress) {
                                newprogress += 1;
                            }
                            updatepbar.setProgress(newprogress);
                            TextView tv = (TextView) ddapkdg.findViewById(ddapktextresid);
                            String apkname = currbundle.getString("update.apk.name.for.update.app.key");
                            // The trailing "%)" is appended after formatting because a lone % in
                            // the format string would be read as a specifier; e.g. name "app" and
                            // 42.5 give "app(42.5%)".
                            String distxt = String.format("%1$s(%2$s", apkname, progress) + "%)";
                            tv.setText(distxt);
                        } catch (Exception e) {
                            LOGGER.info("**********************UPDATE_PROGRESS:" + e);
                        }
                        break;
                    // 下载完成
                    case DOWNLOAD_FINISH:
                        if (ddapkdg.isShowing()) {
                            ddapkdg.dismiss();
                        }
                        // The listener is notified before the installer starts; the APK file is
                        // located again from the bundle keys.
                        if (vulistener != null) {
                            vulistener.updateComplated();
                        }
                        installApk();
                        break;
                }
            } catch (Exception e) {
                // Failures in any message case, such as a null view or bundle, are only logged.
                LOGGER.info("**********************Message:" + e);
            }

        }
    };

    public UpdateService() {
        super("update.service.intent.service");
        // Each dialog is an anonymous subclass whose callbacks route back into this service's
        // methods and static listeners.
        vinfodg = Objects.requireNonNull(ddutil).new VersionInfoDialog() {

            protected void updateSubmitListener(String actionid, AppInfo obj) {
                // 1为wifi模式
                if (NetworkUtils.getCurNetWorkType(currcontext) == 1) {

                    if (checkApkUpdate(obj.getUrl())) {
                        appDownloadProgress(obj);
                    }

                } else {
                    nowifiupdatetipdg.setBundle(currbundle);
                    nowifiupdatetipdg.setDialogRes(getDialogRes());
                    nowifiupdatetipdg.setTitle(UPDATE_TEXT);
                    nowifiupdatetipdg.setAppInfo(obj);
                    nowifiupdatetipdg.show(currcontext);
                }
            }

            // Forwards the "do not show again" checkbox change only when a listener was
            // registered.
            protected void notAgainDisplayCheckedChangeListener(CompoundButton buttonView,
                                                                boolean isChecked) {
                if (nadcclistener != null) {
                    nadcclistener.onCheckedChange(buttonView, isChecked);
                }
            }

            // Forwards the "later" action id only when a listener was registered.
            protected void laterListener(String actionid) {
                if (vuclicklistener != null) {
                    vuclicklistener.onVUClickListener(actionid);
                }
            }
        };

        nowifiupdatetipdg = Objects.requireNonNull(ddutil).new NoWifiUpdateTipDialog() {

            protected void yesSubmitListener(AppInfo obj) {
                if (checkApkUpdate(obj.getUrl())) {
                    appDownloadProgress(obj);
                }
            }
        };

        ddapkdg = Objects.requireNonNull(ddutil).new DownloadAPKDialog() {

            protected void initListener(ProgressBar pbar, int textresid) {
                // Stored for UPDATE_PROGRESS, which finds the text view inside ddapkdg by this id.
                updatepbar = pbar;
                ddapktextresid = textresid;
            }

            protected void downloadStartListener(String apkurl) {
                // Cleared before each start so a cancel from an earlier download does not stop the
                // new loop at its first check.
                cancelUpdate = false;
                new DownloadTask().executeOnExecutor(HikThreadPoolExecutor.EXECUTOR, apkurl);
            }

            protected void cancelDownloadListener(AppInfo obj) {
                // The loop exits at its next check without DOWNLOAD_FINISH; checkUpdateApp then
                // runs again, and since vulistener was nulled on the first pass no listener fires
                // this time.
                cancelUpdate = true;
                checkUpdateApp(obj);
            }
        };

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // getExtras returns null for an intent without extras; the resulting
            // NullPointerException is caught below and only logged.
            this.currbundle = intent.getExtras();
            this.issplashcheck = currbundle.getBoolean("is.splash_check_for.update.app.key");

            this.notagaindisplaycheckboxid = currbundle
                    .getInt("not.again.display.checkbox.id.for.update.app.key");

            this.isnotagainremindupdate = currbundle
                    .getBoolean("is.not.again.remind.update.for.update.app.key");

            this.isautoupdate = currbundle.getBoolean("is.auto.update.for.update.app.key");
            // The automatic path shows no mask and no offline toast; without a network it does
            // nothing.
            if (isautoupdate) {
                if (NetworkUtils.isNetWorkConnected(this)) {
                    String requrl = currbundle
                            .getString("request.application.url.for.update.app.key");
                    new DownloadVersionInfoTask().executeOnExecutor(HikThreadPoolExecutor.EXECUTOR, requrl);

                }
            } else {
                // Defaults to false, in which case the version request starts with no loading
                // mask.
                boolean ischeck = currbundle.getBoolean("is.show.check.update.prompt.key", false);
                int mloadingtheme = currbundle.getInt("mask.loading.theme.for.update.app.key");
                LoadingRes lres = new LoadingRes();
                lres.maskbackground = currbundle.getInt("mask.loading.background.for.update.app.key");
                lres.animation = currbundle.getInt("mask.loading.animation.for.update.app.key");
                mloading = new MaskLoading(currcontext, mloadingtheme);
                mloading.setResource(lres);

                if (NetworkUtils.isNetWorkConnected(this)) {
                    String requrl = currbundle
                            .getString("request.application.url.for.update.app.key");
                    // The mask is shown through the handler on the thread that owns it rather than
                    // from this worker thread.
                    if (ischeck) {
                        msgh = _handler.obtainMessage();
                        msgh.what = INIT_LOAD_VIEW;
                        msgh.obj = requrl;
                        _handler.sendMessage(msgh);
                    } else {
                        new DownloadVersionInfoTask().executeOnExecutor(HikThreadPoolExecutor.EXECUTOR, requrl);
                    }
                } else {
                    msgh = _handler.obtainMessage();
                    msgh.what = NO_NETWORK_TIP;
                    _handler.sendMessage(msgh);
                }
            }
        } catch (Exception e) {
            LOGGER.info("更新异常:" + e.getMessage());
        }

    }

    /**
     * A server version code above the installed one opens the update flow; e.g. installed 10,
     * server 12, minimum 11 makes the update compulsory, while minimum 9 makes it optional and
     * enables the "do not show again" checkbox.
     */
    private void checkUpdateApp(AppInfo appinfo) {
        int appvcode = currbundle.getInt("application.version.code.for.update.app.key");
        if (appinfo.getVersionCode() > appvcode) {
            vinfodg.setBundle(currbundle);
            vinfodg.setDialogRes(getDialogRes());
            vinfodg.setTitle(UPDATE_TEXT);
            vinfodg.setAppInfo(appinfo);
            double minvcode = appinfo.getMinVersionCode();
            if (appvcode < minvcode) {
                vinfodg.setCompulsoryUpdate(true);
            } else {
                vinfodg.setNotAgainDisplayCheckboxId(notagaindisplaycheckboxid);
                vinfodg.setCompulsoryUpdate(false);
            }
            // The listener is cleared after one call, so it hears only the first result for this
            // registration.
            if (vulistener != null) {
                vulistener.versionUpdate(appinfo, vinfodg.getIsCompulsoryUpdate());
                vulistener = null;
            }
            // A compulsory update is always shown; an optional one only on a manual or splash
            // check, and never when the user chose not to be reminded.
            if (vinfodg.getIsCompulsoryUpdate()) {
                vinfodg.show(currcontext);
            } else {
                if ((!isautoupdate || issplashcheck) && !isnotagainremindupdate) {
                    vinfodg.show(currcontext);
                }
            }
        } else {
            // An equal or lower server version counts as up to date; the toast appears only for
            // manual checks.
            if (vulistener != null) {
                vulistener.lasterVersion();
                vulistener = null;
            }

            if (!isautoupdate) {
                ToastUtils.showLong(this, LAST_VERSION_TEXT);
            }
        }
    }

    /**
     * A new resource set is built from the bundle on each call; its animation reuses the mask
     * loading animation key.
     */
    private BaseDialogRes getDialogRes() {
        BaseDialogRes dgres = new BaseDialogRes();
        dgres.animation = currbundle.getInt("mask.loading.animation.for.update.app.key");
        dgres.titlebackground = currbundle.getInt("dialog.title.background.for.update.app.key");
        dgres.contentbackground = currbundle.getInt("dialog.content.background.for.update.app.key");
        dgres.buttonbackground = currbundle.getInt("dialog.buttons.background.for.update.app.key");
        dgres.contentbottomlayout = currbundle
                .getInt("dialog.content.bottom.layout.for.update.app.key");
        return dgres;
    }

    // 检查apk下载地址是否有效
    private boolean checkApkUpdate(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong(currcontext, DOWNLOAD_APK_ADRESS_ERROR);
            return false;
        } else {
            return true;
        }
    }

    private void appDownloadProgress(AppInfo appinfo) {
        // WINDOW shows the progress dialog, whose start callback launches DownloadTask;
        // NOTIFICATION builds a NotificationDownload instead; any other value does nothing.
        int updatetype = currbundle.getInt("update.apk.type.for.update.app.key");
        if (updatetype == UpdateApkType.WINDOW.getValue()) {
            ddapkdg.setTitle(UPDATE_TEXT);
            ddapkdg.setAPKName(currbundle.getString("update.apk.name.for.update.app.key"));
            ddapkdg.setBundle(currbundle);
            ddapkdg.setDialogRes(getDialogRes());
            ddapkdg.setAppInfo(appinfo);
            ddapkdg.setPBarLayoutId(currbundle.getInt("progress.bar.for.update.app.key"));
            ddapkdg.show(currcontext);
        } else if (updatetype == UpdateApkType.NOTIFICATION.getValue()) {
            DownloadUtil.NotificationDownload ddnd = ddutil.new NotificationDownload();
            ddnd.instanceView(currcontext);
        }
    }

    /**
     * Null streams are skipped and close failures are only logged, so cleanup never throws.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                LOGGER.error("关闭流异常:" + e);
            }
        }
    }

    private String getApkSaveDir() {
        // A missing key yields null, and building a File from a null path throws a
        // NullPointerException that the callers' catch blocks log.
        String savedirectory = currbundle.getString("save.sdcard.directory.for.update.app.key");
        return savedirectory;
    }

    /*** 安装应用 */
    private void installApk() {
        // Builds the same "<name>.apk" path that DownloadTask writes; if no file is there, nothing
        // is launched.
        String apkname = currbundle.getString("update.apk.name.for.update.app.key");
        apkname = String.format("%1$s.apk", apkname);
        File dir = new File(getApkSaveDir());
        File apkfile = new File(dir, apkname);
        if (apkfile.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // A file URI with the package-archive MIME type asks the system to open its package
            // installer.
            i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive");
            // NEW_TASK lets the start work when currcontext is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currcontext.startActivity(i);
        }
    }

    /**
     * Fetches the version JSON with a synchronous xUtils GET on the pool thread and returns the
     * body, or null after an HTTP or IO error.
     */
    private class DownloadVersionInfoTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String url = params[0];
            HttpUtils http = new HttpUtils();
            try {
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
                String json = stream.readString(); //获取服务器返回的响应的消息体内容
                return json;
            } catch (HttpException e) {
                LOGGER.error("请求应用信息HTTP错误", e);
            } catch (IOException e) {
                LOGGER.error("请求应用信息IO错误", e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Mirrors onHandleIntent: only the non-automatic path has a loading mask to hide, and
            // it is hidden even when the request failed.
            if (!isautoupdate) {
                msgh = _handler.obtainMessage();
                msgh.what = DISMISS_LOADING_VIEW;
                _handler.sendMessage(msgh);
            }
            // A null or empty body, or JSON that does not parse to AppInfo, ends the check
            // silently.
            if (!TextUtils.isEmpty(result)) {
                AppInfo appinfo = JsonUtils.parseT(result, AppInfo.class);
                if (appinfo != null) {
                    checkUpdateApp(appinfo);
                }
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Streams the APK at the given URL into the save directory in 4 KB chunks, reporting progress
     * to _handler until the stream ends or cancelUpdate is set.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String apkurl = params[0];
                File dir = new File(getApkSaveDir());

                String apkname = currbundle.getString("update.apk.name.for.update.app.key");
                apkname = String.format("%1$s.apk", apkname);
                File apkfile = new File(dir, apkname);
                // Any earlier download with the same name is removed so the new file starts empty.
                if (apkfile.exists()) {
                    apkfile.delete();
                }
                apkfile.createNewFile();
                conn = new HttpxConnection().getHttpConn(apkurl);
                // getContentLength returns -1 when the server sends no length; the check below
                // then keeps reported progress at 0.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                fos = new FileOutputStream(apkfile);
                int count = 0;
                int numread = 0;
                byte[] buf = new byte[1024 * 4]; // 每次读取4k数据
                do {
                    numread = is.read(buf);
                    if (numread > 0) {
                        count += numread;
                    }
                    // Percentage of bytes received, e.g. 4096 of 8192 gives 50.0.
                    double pp = length > 0 ? ((double) count / length) * 100 : 0;
                    // 转换成两位小数
                    DecimalFormat df = new DecimalFormat(".00");
                    String progress = df.format(pp);
                    // Posted for every read including the last one, so a known length reaches
                    // 100.00 before the finish message.
                    msgh = _handler.obtainMessage();
                    msgh.what = UPDATE_PROGRESS;
                    msgh.obj = progress;
                    _handler.sendMessage(msgh);

                    // read returns -1 at end of stream; the finish message makes the handler close
                    // the dialog and start the installer.
                    if (numread <= 0) {
                        msgh = _handler.obtainMessage();
                        msgh.what = DOWNLOAD_FINISH;
                        _handler.sendMessage(msgh);
                        break;// 下载完毕，退出
                    }
                    fos.write(buf, 0, numread);// 将数据写入文件
                } while (!cancelUpdate);// 点击取消停止下载
                fos.close();
                is.close();
            } catch (IOException e) {
                // On failure the progress dialog is closed and the user is asked to retry later.
                LOGGER.error("下载apk异常:" + e);
                if (ddapkdg.isShowing()) {
                    ddapkdg.dismiss();
                }
                ToastUtils.showLong(currcontext, DOWNLOAD_APK_ERROR_PLEASE_LATER_UPDATE);
            } catch (Exception e) {
                LOGGER.error("下载apk异常:" + e);
                if (ddapkdg.isShowing()) {
                    ddapkdg.dismiss();
                }
                ToastUtils.showLong(currcontext, DOWNLOAD_APK_ERROR_PLEASE_LATER_UPDATE);
            } finally {
                // Runs on every path; closeQuietly tolerates the null streams left when the
                // failure came before they were opened.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return null;
        }

    }

}
