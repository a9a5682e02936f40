package com.hikvision.photopicker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The media types the picker can offer; a name is image or video by its prefix.
 */
public final class MimeTypes {

    private MimeTypes() {
    }

    public static Set<String> all() {
        return new HashSet<>(Arrays.asList("image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp",
                "video/mpeg", "video/mp4", "video/quicktime", "video/3gpp", "video/3gpp2", "video/x-matroska",
                "video/webm", "video/mp2ts", "video/avi"));
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
