// Stand-in for the support library's ExifInterface (com.android.support:exifinterface, not served
// here), which Picasso 2.71828 reads a file image's orientation with: the AndroidX one does the work.
package android.support.media;

import java.io.IOException;

public class ExifInterface {
    private final androidx.exifinterface.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new androidx.exifinterface.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
