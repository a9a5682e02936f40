/*
 * Downloads an image URL into the app directory and reports the result on the UI thread. The body
 * of a GET response is streamed into a file named by the current millisecond time with a .jpg
 * suffix. On success, MediaScanRunnable is posted through the activity's back button; on any
 * exception, the partial file is deleted and a failure toast is posted. The network and file I/O
 * block, so this must run off the main thread.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.PreViewConsultImageActivity;

import app.ui.callbacks.toast.ToastUtils;
import storage.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask implements Runnable {

    public final PreViewConsultImageActivity activity;
    public final String url;

    public ImageDownloadTask(PreViewConsultImageActivity activity, String url) {

        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        FileOutputStream out = null;
        File file = null;
        try {
            URL uri = new URL(url);
            HttpURLConnection connnection = (HttpURLConnection) uri.openConnection();
            connnection.setRequestMethod("GET");
            connnection.setDoOutput(false);
            connnection.setConnectTimeout(10 * 1000);
            connnection.setReadTimeout(10 * 1000);
            connnection.setRequestProperty("Connection", "Keep-Alive");
            connnection.setRequestProperty("Charset", "UTF-8");
            // Identity encoding asks the server not to compress the body, so the bytes written are
            // the image itself.
            connnection.setRequestProperty("Accept-Encoding", "identity");
            connnection.connect();
            inputStream = connnection.getInputStream();

            String rootPath = StoragePaths.getAppDirPath() + File.separator;
            String path = new StringBuffer().append(rootPath).append(System.currentTimeMillis()).append(".jpg").toString();
            file = new File(path);
            out = new FileOutputStream(file);
            byte buf[] = new byte[1024 * 10];
            int len;
            // Copies in 10 KB chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Posting to a view runs the runnable on the UI thread, where the toast and the
            // broadcast are made.
            activity.backButton.post(new MediaScanRunnable(this, file));
        } catch (Exception e) {
            e.printStackTrace();
            // file is set before the output stream opens, so a later failure removes the file that
            // was created.
            if (file != null) {
                file.delete();
            }
            activity.backButton.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("图片保存失败");
                }
            });
        } finally {
            // Both streams are closed in finally on every path, and each close has its own try so
            // that a failure on one still lets the other close.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
