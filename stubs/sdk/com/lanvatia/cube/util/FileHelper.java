// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): where the
// engine keeps its files, and unpacking of its resources from the app's assets.
package com.lanvatia.cube.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileHelper {

    private FileHelper() {
    }

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Unpacks the asset zip (or copies the asset) once into the files folder, under the asset's
     * name without ".zip". Returns that folder or file; it is missing when the app ships no such asset.
     */
    public static File extractResourceOnce(Context context, String assetName) {
        String base = assetName.endsWith(".zip") ? assetName.substring(0, assetName.length() - 4) : assetName;
        File target = new File(getFilesDir(context), base);
        if (target.exists()) {
            return target;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            if (assetName.endsWith(".zip")) {
                unzip(in, target);
            } else {
                copy(in, target);
            }
        } catch (IOException e) {
            android.util.Log.w("FileHelper", "no resource " + assetName + ": " + e);
        }
        return target;
    }

    /** Copies the provision asset once into the files folder; returns null when the app ships none. */
    public static File extractProvisionOnce(Context context, String provisionName) {
        File target = new File(getFilesDir(context), new File(provisionName).getName());
        if (target.exists()) {
            return target;
        }
        try (InputStream in = context.getAssets().open(provisionName)) {
            copy(in, target);
            return target;
        } catch (IOException e) {
            android.util.Log.w("FileHelper", "no provision asset: " + e);
            return null;
        }
    }

    private static void unzip(InputStream in, File targetDir) throws IOException {
        String root = targetDir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside its folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    copy(zip, out);
                }
            }
        }
    }

    private static void copy(InputStream in, File out) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
    }
}
