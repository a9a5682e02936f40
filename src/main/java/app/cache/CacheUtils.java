/*
 * Computes and clears the app's cache in two places: the internal cache directory, and the
 * external cache directory only while external storage is mounted. clearCache passes each
 * directory to the recursive deleteFile. getCacheSize sums both directories with the recursive
 * getFileSize and turns the byte count into short text with formatSize. The class keeps no state,
 * so its methods can be called in any order.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;

import app.log.Logger;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {


    /**
     * 清除缓存
     * 清除目录:内部缓存 外部缓存
     */
    public static void clearCache(Context context) {
        //清除内部缓存
        deleteFile(context.getCacheDir());

        // Any other storage state, such as removed or read-only, leaves the external cache
        // untouched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 清除外部存储缓存
            deleteFile(context.getExternalCacheDir());
        }
    }

    public static String getCacheSize(Context context) throws Exception {

        long size = getFileSize(context.getCacheDir());
        String path = Environment.getExternalStorageState();
        if (path.equals(Environment.MEDIA_MOUNTED)) {
            size += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }


    /**
     * Deletes depth-first, children before their directory, because a directory must be empty to
     * be removed. The directory passed in is deleted too, and a null or missing path does nothing.
     */
    public static void deleteFile(File dir) {
        if (dir == null || !dir.exists())
            return;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                deleteFile(file);
            }
            dir.delete();
        } else if (dir.isFile()) {
            dir.delete();
        }
    }


    /**
     * 获取文件的大小
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        try {

            // If the argument is a plain file or an unreadable directory, the loop throws. The
            // catch logs it, and whatever was summed so far, often 0, is returned.
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            Logger.logMessage(e.getMessage());
        }
        return size;
    }


    /**
     * 格式化文件的大小
     */
    public static String formatSize(double size) {
        // Picks the largest unit whose value is still below 1024 and rounds half up to two places.
        // For example, 1536 bytes gives 1.5 KB and "1.50K", and 5242880 bytes gives "5.00M".
        double kiloByte = size / 1024.0;
        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024.0;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024.0;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }
}
