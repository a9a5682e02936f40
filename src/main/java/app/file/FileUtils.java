package app.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import com.orhanobut.logger.Logger;

@SuppressWarnings({"unused"})
public class FileUtils {

    /** Represents the system's line separator. */
    public static final String lineSeparator = System.getProperty("line.separator");

    /** Empty char[] */
    public static final char[] emptyChars = new char[] {};

    /**
     * Creates a directory including parent ones in case of doesn't exists, and returns true if it
     * exists, returns false otherwise.
     *
     * @param directory directory you want to create
     * @return returns true if directory creation successful or directory already exists, returns
     *     false otherwise
     */
    public static boolean ensureDirectory(final File directory) {
        if (directory == null) {
            return false;
        }
        return directory.exists() ? directory.isDirectory() : directory.mkdirs();
    }

    /**
     * Return the {@link File} converted from a String path
     *
     * @param path the path string that may point to some file
     * @return a File or null if the path was null, empty or whitespace
     */
    public static File toFileOrNull(final String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * Checks if a String is whitespace, empty ("") or null.
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(final String str) {
        if (str == null) {
            return true;
        }
        final int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean deleteRecursively(final File directory) {
        if (directory == null) {
            return false;
        }
        if (!directory.exists()) {
            return true;
        }
        if (!directory.isDirectory()) {
            return false;
        }
        final File[] files = directory.listFiles();
        // Empty directories are deleted.
        if (files == null || files.length == 0) {
            return directory.delete();
        }
        for (final File currentFile : files) {
            if (currentFile.isFile()) {
                if (!currentFile.delete()) {
                    return false;
                }
            } else if (currentFile.isDirectory()) {
                if (!deleteRecursively(currentFile)) {
                    return false;
                }
            }
        }
        return directory.delete();
    }

    public static boolean deleteFile(final File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Gets a file length in bytes (long)
     *
     * @param file file that we want its length
     * @return file length in unit of byte, returns -1 if file doesn't exists or it is not a file.
     */
    public static long getFileLength(final File file) {
        if (!isExistingFile(file)) {
            return -1;
        }
        return file.length();
    }

    /**
     * Gets a formatted text of given file length.
     *
     * @param file the file which length will be formatted
     * @return formatted version of a given file length in units Byte, KB, MB or GB
     */
    public static String getFormattedSize(final File file) {
        final long size = getFileLength(file);
        return size == -1 ? "" : formatSize(size);
    }

    public static String getFormattedSizeMb(final File file) {
        final long size = getFileLength(file);
        return size == -1 ? "" : formatMegabytes(size);
    }

    /**
     * Determines if a file exists
     *
     * @param file file to be checked
     * @return returns true if file exists and it is a file, returns false otherwise
     */
    public static boolean isExistingFile(final File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Copy an existing file to a new location and delete the source file afterwards.
     * The destination file will be overwritten if it already exists.
     *
     * @param src the existing source file.
     * @param dst the new destination file.
     * @return true if success.
     */
    public static boolean copyFile(final File src, final File dst) {
        return copyFile(src, dst, true);
    }

    /**
     * Copy an existing file to a new location, overwriting the destination file if it already exists.
     *
     * @param src the existing source file.
     * @param dst the new destination file.
     * @param needDeleteSrc If true then this method will delete source file
     * @return True if success.
     */
    public static boolean copyFile(final File src, final File dst, final boolean needDeleteSrc) {
        return copyFile(src, dst, new AlwaysOverwritePolicy(), needDeleteSrc);
    }

    /**
     * Copy an existing file to a new location.
     *
     * @param src the existing source file.
     * @param dst the new destination file.
     * @param overwritePolicy policy for overwriting destination file
     * @param needDeleteSrc If true then this method will delete source file
     * @return True if success. False if source file does not exist, is a folder, or needDeleteSrc is true and source file can't be deleted
     */
    public static boolean copyFile(
            final File src, final File dst, final OverwritePolicy overwritePolicy,
            final boolean needDeleteSrc) {
        if (src == null || dst == null) {
            return false;
        }
        if (src.equals(dst)) {
            return false;
        }

        if (!src.exists() || !src.isFile()) {
            return false;
        }

        if (dst.exists()) {
            if (overwritePolicy != null && !overwritePolicy.shouldOverwrite()) {
                return true;
            }
            if (!dst.delete()) {
                return false;
            }
        }
        if (!ensureDirectory(dst.getParentFile())) {
            return false;
        }
        try {
            final boolean succeedWrite = writeStreamToFile(dst, new FileInputStream(src));
            if (!succeedWrite) {
                return false;
            }
            if (needDeleteSrc) {
                return deleteFile(src);
            }
            return true;
        } catch (FileNotFoundException e) {
            Logger.d(e.getMessage());
            return false;
        }
    }

    public static boolean deletePath(final File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteRecursively(file);
        }
        return deleteFile(file);
    }

    public static boolean deletePath(final String file) {
        return deletePath(toFileOrNull(file));
    }

    /**
     * Gets a formatted text of given in long type file length.
     *
     * @param size length in bytes that we want to be formatted to text
     * @return formatted version of a given file length (in long type) in units Byte, KB, MB or GB
     */
    public static String formatSize(final long size) {
        if (size < 0) {
            return "shouldn't be less than zero!";
        }
        if (size < 1024) {
            return String.format(Locale.getDefault(), "", (double) size);
        }
        if (size < 1048576) {
            return String.format(
                    Locale.getDefault(),
                    "",
                    size / 1024.0);
        } else if (size < 1073741824) {
            return String.format(
                    Locale.getDefault(),
                    "",
                    size / 1048576.0);
        } else {
            return String.format(
                    Locale.getDefault(),
                    "",
                    size / 1073741824.0);
        }
    }

    public static String formatMegabytes(final long size) {
        return String.format(
                Locale.getDefault(),
                "",
                size / 1048576.0);
    }

    public static String getRemoteSizeText(final String uri) {
        final long remotesSize = getRemoteSize(uri);
        return remotesSize == -1 ? "" : formatSize(remotesSize);
    }

    public static long getRemoteSize(final String uri) {
        if (uri.matches("")) {
            try {
                final URL url = new URL(uri);
                final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return conn.getContentLength();
                }
                return -1;
            } catch (final IOException e) {
                Logger.d(e.getMessage());
            }
        }
        return getFileLength(toFileOrNull(uri));
    }

    public interface OverwritePolicy {

        boolean shouldOverwrite();

    }

    /**
     * Writes an {@link InputStream} to a specific file and return true when writing finished successfully.
     * Both the input stream and the file stream are closed afterwards.
     *
     * @param file The target file
     * @param inputStream Source stream which going to be written to the file
     * @return Return true of the file is saved successfully, false otherwise
     */
    public static boolean writeStreamToFile(final File file, final InputStream inputStream) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));

            byte[] data = new byte[8192];
            int readBytes;
            while ((readBytes = inputStream.read(data, 0, 8192)) != -1) {
                bufferedOutputStream.write(data, 0, readBytes);
            }
            return true;
        } catch (final IOException e) {
            Logger.d(e.getMessage());
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (final IOException e) {
                Logger.d(e.getMessage());
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                    Logger.d(e.getMessage());
                }
            }
        }
    }
}
