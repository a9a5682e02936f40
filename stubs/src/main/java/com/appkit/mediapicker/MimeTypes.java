// Stand-in for the app's media picker library (a renamed Matisse): the MIME type sets a selection can ask for.
package com.appkit.mediapicker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class MimeTypes {
    private MimeTypes() {
    }

    public static Set<String> ofAll() {
        return new HashSet<>(Arrays.asList("image/*", "video/*"));
    }

    public static Set<String> ofImage() {
        return new HashSet<>(Arrays.asList("image/*"));
    }
}
