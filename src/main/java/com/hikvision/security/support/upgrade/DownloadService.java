/*
 * Downloads a file from the intent's "url" extra into the app's download directory on the
 * IntentService worker thread, then offers it for install as an APK. onHandleIntent creates the
 * notification manager and builder that showProgressNotification reuses, so those fields exist
 * only once a download has started. Every update is posted under notification id 0, so progress,
 * completion and failure all replace one notification. On success the install screen is also
 * opened directly.
 */
package com.hikvision.security.support.upgrade;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.hikvision.security.support.R;

import app.log.Logger;
import app.upgrade.FileDirectory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @description 更新apk后台服务
 */
public class DownloadService extends IntentService {

   public NotificationManager notificationManager;
   public NotificationCompat.Builder notificationBuilder;

   public DownloadService() {
      super("DownloadService");
   }

   /**
    * Called from the download loop only when the whole percentage changes. The bar maximum is 100,
    * so progress is 0 to 100. The content intent wraps an empty Intent.
    */
   public final void showProgressNotification(int progress) {
      notificationBuilder.setContentText(getString(R.string.text_upgrade_downloading, progress));
      notificationBuilder.setProgress(100, progress, false);
      PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
      notificationBuilder.setContentIntent(intent);
      notificationManager.notify(0, notificationBuilder.build());
   }

   @Override
   public void onHandleIntent(Intent intent) {
      // Both fields are set here, before any call to showProgressNotification, which depends on
      // them.
      notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      notificationBuilder = new NotificationCompat.Builder(this);
      ApplicationInfo applicationInfo = getApplicationInfo();
      String label = getString(applicationInfo.labelRes);
      int icon = getApplicationInfo().icon;
      notificationBuilder.setContentTitle(label);
      notificationBuilder.setSmallIcon(icon);

      String downloadUrl = intent.getStringExtra("url");
      InputStream inputStream = null;
      FileOutputStream fileOutputStream = null;
      try {
         URL url = new URL(downloadUrl);
         HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
         //设置请求自己请求方式
         httpURLConnection.setRequestMethod("GET");
         //设置当前链接是否需要输出
         httpURLConnection.setDoOutput(false);
         httpURLConnection.setConnectTimeout(10 * 1000);
         httpURLConnection.setReadTimeout(10 * 1000);
         httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
         httpURLConnection.setRequestProperty("Charset", "UTF-8");
         // Asking for identity encoding keeps the body uncompressed, so the Content-Length read
         // below counts the same bytes the loop adds up.
         httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
         //更新状态栏提示 准备下载
         notificationBuilder.setTicker("准备下载");
         httpURLConnection.connect();
         //获取文件总长度
         long sumPartSize = httpURLConnection.getContentLength();
         // getContentLength gives -1 when the server sends no length. In that case no percentage
         // is computed and no progress updates are posted.
         long allLen = 0;
         inputStream = httpURLConnection.getInputStream();
         //百分比进度（每变化1% 触发一次进度更新）
         int progress = 0;
         //下载保存的apk
         File savaFile = FileDirectory.getDownloadDir(this);
         // The saved name is everything after the last '/', e.g. .../files/update.apk gives
         // update.apk. A query string would stay part of the name.
         String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1,
                 downloadUrl.length());
         File apkFile = new File(savaFile, fileName);
         fileOutputStream = new FileOutputStream(apkFile);
         byte[] buffer = new byte[10 * 1024];
         int readLen = -1;
         while ((readLen = inputStream.read(buffer)) != -1) {
            allLen += readLen;
            fileOutputStream.write(buffer, 0, readLen);
            // Example: with a total of 2,000,000 bytes and 30,000 read, 3,000,000 / 2,000,000 = 1
            // by integer division. allLen * 100 is long arithmetic, so large files don't overflow
            // it.
            int temp = sumPartSize > 0 ? (int) ((allLen * 100) / sumPartSize) : progress;
            if (temp != progress) {
               progress = temp;
               showProgressNotification(temp);
            }
         }

         //下载完成后通知栏更新
         notificationBuilder.setContentText(getString(R.string.text_upgrade_download_completed));
         // A zero maximum with zero progress removes the progress bar from the notification.
         notificationBuilder.setProgress(0, 0, false);
         //安装apk
         Intent installIntent = new Intent(Intent.ACTION_VIEW);
         // Sets mode 644 so other apps can read the file, which the plain file Uri path depends
         // on. The process is started but not waited on.
         String command[] = {"chmod", "644", apkFile.toString()};
         ProcessBuilder builder = new ProcessBuilder(command);
         builder.start();
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //在Service中启动Activity需要新任务栈
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.hikvision.security.support.fileProvider", apkFile);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
         } else {
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }
         // Uses the same request code 0 as the progress intent. FLAG_UPDATE_CURRENT makes the
         // pending intent carry the install intent, so tapping the finished notification opens the
         // installer.
         PendingIntent completeIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
         notificationBuilder.setContentIntent(completeIntent);
         Notification notification = notificationBuilder.build();
         // Assigning replaces any flags set by build(), leaving only auto-cancel so the
         // notification is removed when tapped.
         notification.flags = Notification.FLAG_AUTO_CANCEL;
         notificationManager.notify(0, notification);

         startActivity(installIntent);
         // Below Android Q the notification is removed right after the installer opens. From Q on
         // it stays until tapped.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            notificationManager.cancel(0);
         }

      } catch (Exception e) {
         // Any failure (bad URL, network, timeout, file write) ends here, and the same
         // notification switches to a failure text without a bar.
         Logger.logException("download apk file error", e);
         notificationBuilder.setContentText("下载失败");
         notificationBuilder.setProgress(0, 0, false);
         notificationManager.notify(0, notificationBuilder.build());
      } finally {
         // Streams are closed whether the download finished or failed. Each close is guarded on
         // its own so one failing doesn't skip the other.
         if (fileOutputStream != null) {
            try {
               fileOutputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }
}
