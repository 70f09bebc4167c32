/*
 * Extracts zip archives entry by entry into a target folder and deletes file trees recursively.
 * unZip writes each entry through one reused buffer and reports the outcome to the listener, with
 * onSuccess only after every entry is written.
 */
package model.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file and deletes folders.
 */
public class zipUtil {

    /**
     * Extracts every entry of the zip at zipFile under outDir, keeping the folders, then reports
     * to the listener. Entries that would land outside outDir are refused.
     */
    public static void unZip(String outDir, String zipFile, UnZipListener listener) {
        try {
            File root = new File(outDir);
            if (!root.exists()) {
                // The mkdirs result is ignored; a folder that could not be created shows up as an
                // IOException when the first file is written.
                root.mkdirs();
            }
            // The trailing separator keeps a sibling such as "/out2" from passing the prefix check
            // for "/out".
            String rootPath = root.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
                ZipEntry entry;
                // One buffer serves every entry of the archive.
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(root, entry.getName());
                    // An entry such as "../x" resolves outside the root and aborts the whole
                    // extraction; files already written stay on disk.
                    if (!target.getCanonicalPath().startsWith(rootPath)) {
                        throw new IOException("非法的压缩文件条目: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    File parent = target.getParentFile();
                    // Parent folders are created even when the archive has no directory entries
                    // for them.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        // ZipInputStream returns -1 at the end of the current entry, so the copy
                        // stops there. Closing out closes only the file, not the zip stream.
                        copy(zip, out, buffer);
                    }
                }
            }
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (IOException e) {
            LogUtil.log_I("zipUtil", "unZip failed:" + e);
            if (listener != null) {
                listener.onFail(e);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deldir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles() can return null on an I/O error; the folder itself is still attempted
            // afterwards.
            if (children != null) {
                for (File child : children) {
                    deldir(child);
                }
            }
        }
        // Children go first because delete() removes only empty folders; a failed delete is
        // ignored.
        file.delete();
    }
}
