/*
 * getPath names its cache copy with getFileName, so two different Uris with the same last segment
 * overwrite one copy.
 */
package helper;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File access for a picked picture: its name, and a local file holding it. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The last segment of the Uri's path. */
    public static String getFileName(Uri uri) {
        // Returns null for a Uri with no path segments.
        return uri.getLastPathSegment();
    }

    /**
     * A file Uri gives its own path. Any other Uri is read through the content resolver into a copy
     * in the app's cache folder, whose path is returned ("", no picture, when it cannot be read).
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(context.getCacheDir(), getFileName(uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1. A 20000-byte file takes reads of
            // 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
