package com.hikvision.common.util;

/**
 * File name parts.
 */
public class FilenameUtils {

    /**
     * The text after the last dot of the file name, without the dot; "" when there is none.
     */
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        }
        int dot = filename.lastIndexOf('.');
        int separator = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        if (dot < 0 || dot < separator) {
            return "";
        }
        return filename.substring(dot + 1);
    }
}
