/*
 * Writes error reports and text logs into the error directory, copies input streams to files,
 * reads files, assets and streams into byte arrays, and asks the media scanner to index new files.
 * The two text writers create the target through StorageUtils, write framed content, flush, and
 * then call scanSD. The stream-copy overloads all end in saveFile(File, InputStream), which closes
 * the input stream in a finally block and deletes the partial file when copying fails. stream2File
 * and saveAndScanFile build on that result, and the byte-array readers return null rather than
 * throwing when reading fails.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hikvision.common.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * 文件工具类
 */
public class FileNewUtils {

    /** assets文件前缀 */
    public static final String ASSETS_FILE_PREFIX = "assets://";

    /**
     * 获取errorLog目录下文件数量
     * @return 文件数量
     */
    public static int getErrorFileNum() {
        // File.list() gives null when the path is not a readable directory, and that case counts
        // as 0 files.
        File file = StorageUtils.getErrorDir();
        String [] files = file.list();
        if (files == null) {
            return 0;
        } else {
            return files.length;
        }
    }

    /**
     * 将exception写入SD卡
     * @param tr Throwable
     */
    public static void writeException2SD(Context context, String fileName,
                                         String info, Throwable tr) {
        // Storage is checked before the arguments, so a missing card returns before the null check
        // is reached.
        if (!StorageUtils.hasStorage()) {
            Logger.L.debug("无SD卡");
            return ;
        }
        if (context == null || tr == null) {
            Logger.L.debug("context is null or Throwable is null");
            return;
        }
        // An empty description is replaced with a fixed placeholder, so each report still has a
        // text line ahead of the stack trace.
        if (StringUtils.isEmpty(info)) {
            info = "未知错误";
        }
        // FileNameGenerator builds the final name from the given name and the "txt" extension.
        String fileNameTmp = FileNameGenerator.generateDateTime(fileName, "txt");
        FileWriter fileWriter = null;
        PrintWriter printWriter = null;
        try {
            File file = StorageUtils.createFile(StorageUtils.getErrorDir(), fileNameTmp, false);
            // FileWriter opened without the append flag truncates any existing content of the
            // file.
            fileWriter = new FileWriter(file);
            printWriter = new PrintWriter(fileWriter);

            // Report layout is a start marker, the description line, the full stack trace, then an
            // end marker.
            printWriter.println("***********************start********************");
            printWriter.write(info);
            printWriter.println();
            tr.printStackTrace(printWriter);
            printWriter.println("***********************end********************");

            // Flushing pushes the buffered characters to disk before the media scanner is told
            // about the file.
            fileWriter.flush();
            //通知SD卡更新
            scanSD(context, file);
        } catch (IOException e) {
            Logger.L.error("生成异常文件错误", e);
        } finally {
            // Both writers are closed quietly in finally, so an IOException while writing is only
            // logged and never reaches the caller.
            DirectoryUtils.closeQuietly(fileWriter);
            DirectoryUtils.closeQuietly(printWriter);
        }
    }

    /**
     * 保存文件到SD卡
     * @param context Context
     * @param fileName 文件名称
     * @param content 文件内容
     */
    public static void saveFile(Context context, String fileName, String content){
        if (!StorageUtils.hasStorage()) {
            Logger.L.debug("无SD卡");
            return ;
        }
        if (context == null) {
            Logger.L.debug("context is null");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            content = "未知错误";
        }
        FileWriter fileWriter = null;
        try {
            File file = StorageUtils.createFile(StorageUtils.getErrorDir(), fileName, false);
            // The append flag means repeated calls with the same name add framed blocks to one
            // file. Each block starts with a 17-digit yyyyMMddHHmmssSSS stamp followed directly by
            // the content, with no separator.
            fileWriter = new FileWriter(file, true);
            fileWriter.write("***start***\r\n");
            fileWriter.write(DateUtils.getCurrentDate("yyyyMMddHHmmssSSS"));
            fileWriter.write(content);
            fileWriter.write("\r\n***end***\r\n");
            fileWriter.flush();
            //通知SD卡更新
            scanSD(context,file);
        } catch (IOException e) {
            Logger.L.error("生成异常文件错误", e);
        } finally {
            DirectoryUtils.closeQuietly(fileWriter);
        }
    }

    /**
     * InputStream写文件
     * @param filePath 文件路径
     * @param is InputStream
     * @return 成功-绝对路径|失败-null
     */
    public static String stream2File(InputStream is, String filePath){
        String fileAbsolutePath = null;
        // A failed copy is reported as null, and an empty result is deleted and reported as null.
        File saveFile = FileNewUtils.saveFile(filePath, is);
        if(saveFile != null){
            // A zero-length copy is treated as a failure, so the empty file is removed and null is
            // returned.
            if(saveFile.length() > 0){
                fileAbsolutePath = saveFile.getAbsolutePath();
            } else {
                saveFile.delete();
            }
        }
        return fileAbsolutePath;
    }

    /**
     * 保存文件
     * @param dirPath 文件夹路径
     * @param fileName 文件名称
     * @param is InputStream
     * @return 文件
     */
    public static File saveFile(String dirPath, String fileName, InputStream is){
        // The directory is created before the File object is built, so the copy does not fail on a
        // missing folder.
        File dir = StorageUtils.createDirectory(dirPath);
        File file = new File(dir, fileName);
        return saveFile(file, is);
    }

    /**
     * 保存文件
     * @param filePath 文件路径
     * @param is InputStream
     * @return 文件
     */
    public static File saveFile(String filePath, InputStream is){
        File file = new File(filePath);
        return saveFile(file, is);
    }
    /**
     * 保存文件
     * @param file 文件
     * @param is InputStream
     * @return 文件
     */
    public static File saveFile(File file, InputStream is){
        // Missing parent folders are created first, because FileOutputStream cannot create them.
        StorageUtils.createParentDirectory(file);
        FileOutputStream os = null;
        try {
            try{
                os = new FileOutputStream(file);
                IOUtils.copy(is, os);
                os.flush();
            } catch(IOException e){
                Logger.L.error("save File", e);
                // The output is closed before delete so the partial file can be removed. Null
                // tells the caller the copy failed, and the finally block still runs afterwards.
                IOUtils.closeQuietly(os);
                file.delete();
                return null;
            }
        } finally {
            // The input stream is closed here whether the copy succeeds or fails, so callers must
            // not reuse it.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
        return file;
    }

    /**
     * InputStream转化为byte[]
     * @param is InputStream
     * @return byte[]
     */
    public static byte[] toByteArray(InputStream is){
        byte[] byteArray = null;
        if(is == null){
            IOUtils.closeQuietly(is);
            return byteArray;
        }
        try {
            try {
                byteArray = IOUtils.toByteArray(is);
            } catch (IOException e) {
                // 读取失败时返回null
            }
        } finally {
            IOUtils.closeQuietly(is);
        }
        return byteArray;
    }

    /**
     * 文件转化为byte[]
     * @param file 文件
     * @return byte[]
     */
    public static byte [] toByteArray(File file){
        byte [] byteArray = null;
        // A missing file returns null. Read errors are printed and also leave the result null.
        if(StorageUtils.fileExist(file)){
            FileInputStream fis = null;
            try {
                try {
                    fis = new FileInputStream(file);
                    byteArray = IOUtils.toByteArray(fis);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } finally {
                IOUtils.closeQuietly(fis);
            }
        }
        return byteArray;
    }

    /**
     * 读取SD文件转化为byte[]
     * @param context 上下文
     * @param filePath 文件路径
     * @return byte[]
     */
    public static byte [] toByteArray(Context context, String filePath){
        byte [] byteArray = null;
        if(StringUtils.isNotEmpty(filePath)){
            InputStream is = null;
            try {
                if(filePath.startsWith(ASSETS_FILE_PREFIX)){
                    is = context.getAssets().open(filePath.substring(ASSETS_FILE_PREFIX.length()));
                    byteArray = IOUtils.toByteArray(is);
                } else {
                    boolean result = StorageUtils.fileExist(filePath);
                    if(result){
                        is = new FileInputStream(filePath);
                        byteArray = IOUtils.toByteArray(is);
                    }
                }

            } catch (IOException e) {
                // 读取失败时返回null
            } finally {
                IOUtils.closeQuietly(is);
            }
        }
        return byteArray;
    }

    /**
     * This is an instance method, unlike the static ones around it. ByteArrayInputStream reads the
     * given array directly, so later changes to the array show through the stream.
     */
    public InputStream byte2InputStream(byte[] bytes) {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        return bais;
    }


    /**
     * 生成文件并且刷新相册目录
     * @param context 上下文
     * @param file 文件
     * @param is InputStream
     */
    public static File saveAndScanFile(Context context, File file, InputStream is){
        File resultFile = null;
        resultFile = saveFile(file, is);
        // saveFile returns null when the copy fails, so only a completely written file is
        // scanned.
        if(resultFile != null && resultFile.exists()){
            // The scan uses the file argument, which is the same object saveFile returned.
            scanSD(context, file);
        }
        return resultFile;
    }

    /**
     * 通知SD卡更新
     * @param context 上下文
     * @param file 文件
     */
    public static void scanSD(Context context, File file){
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        if(file != null){
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
        }
        context.sendBroadcast(mediaScanIntent);
    }
}
