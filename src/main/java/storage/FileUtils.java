package storage;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Makes the parent folders and an empty file at path, unless it is already there.
     */
    public static void prepareFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    /**
     * Deletes the file at path; a null path or a missing file is skipped.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
