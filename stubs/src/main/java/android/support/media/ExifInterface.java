// Stand-in for the old support library's ExifInterface (com.android.support, not served by Maven
// Central), which subsampling-scale-image-view 3.10.0 reads a picture's orientation with: passed on
// to the platform's ExifInterface.
package android.support.media;

import java.io.IOException;

public class ExifInterface {
    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
