/*
 * Copies a bundled asset to a file path. The instance holds only the application context, so it
 * does not keep an activity alive, and getInstance builds a new instance on every call.
 */
package com.ym.base.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    private final Context context;

    private FileUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileUtil getInstance(Context context) {
        return new FileUtil(context);
    }

    /**
     * Copies the asset at assetPath to destPath, creating missing parent folders.
     */
    public void copyAssetsFile(String assetPath, String destPath) throws IOException {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // mkdirs can fail, so a missing parent that cannot be made is reported as an IOException
        // here rather than left to FileOutputStream.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // Try-with-resources closes both streams even when a read or write throws; a file already
        // at destPath is overwritten.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
