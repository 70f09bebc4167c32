/*
 * Measures and empties the app's internal and external cache directories through two recursive
 * walkers over the file tree. It also formats byte counts with two-decimal rounding and builds
 * random strings. The methods share no state.
 */
package model.Utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.util.Random;

/**
 * The app's cache: its size, its clearing, and small size/name helpers.
 */
public class CacheManager {

    /**
     * Size of the internal and external cache dirs, formatted, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir() can return null when external storage is unavailable;
        // getFolderSize counts null as 0.
        cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything under the internal and external cache dirs; the dirs stay.
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Bytes as megabytes, e.g. 1572864 gives 1.5.
     */
    public static double getFormatSizes(long size) {
        return size / 1024.0 / 1024.0;
    }

    /**
     * A random text of the given length: digits only, or digits and letters.
     */
    public static String createRandom(boolean numberFlag, int length) {
        // The letter set leaves out l and o.
        String chars = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * Recursively sums the file lengths under a path. A missing path counts as 0, and so does a
     * directory whose listing fails.
     */
    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null on an I/O error or when the path is not a listable directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subdirectories are emptied first because File.delete() removes only empty directories.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A failed delete is ignored and the loop moves on to the next child.
            child.delete();
        }
    }

    /**
     * Bytes in the largest unit that keeps the number at 1 or more: "0K", "12.5KB", "1.25MB", ...
     */
    static String getFormatSize(double size) {
        // Example: 1310720 bytes is 1280 KB, which is 1.25 MB, and the result is "1.25MB".
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including 0, is reported as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return round(gigaByte) + "GB";
        }
        // Sizes of 1024 TB or more still use TB, e.g. "2048.00TB".
        return round(teraBytes) + "TB";
    }

    private static String round(double value) {
        // Rounds through the double's decimal text, so 12.345 becomes 12.35 with half-up rounding
        // and not a lower binary approximation. The scale of 2 always prints two decimals, e.g.
        // "1.50".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
