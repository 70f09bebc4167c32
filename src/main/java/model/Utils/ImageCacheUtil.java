/*
 * Two-level image cache for ImageViews. loadBitmap first looks in an in-memory LruCache keyed by
 * URL; on a miss it starts a BitmapWorkerTask. The task looks in a DiskLruCache keyed by the MD5
 * hex of the URL, downloads into a new disk entry if none exists, decodes the stored file and puts
 * the bitmap into the memory cache. The constructor builds both caches; if opening the disk cache
 * fails, mDiskLruCache stays null and every task returns null. Started tasks are held in
 * taskCollection so cancelAllTasks can reach them, and fluchCache flushes the disk cache.
 */
package model.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.LruCache;
import android.widget.ImageView;

import com.jakewharton.disklrucache.DiskLruCache;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

@NBSInstrumented
public class ImageCacheUtil {
    private ImageCacheUtil imageCacheUtil;
    private Context context;
    /**
     * Tasks started by loadBitmap; onPostExecute removes a task once it has delivered its result.
     */
    private Set<ImageCacheUtil.BitmapWorkerTask> taskCollection;
    /**
     * Memory cache keyed by the original URL string and measured in bytes through sizeOf.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * Disk cache keyed by hashKeyForDisk(url) with one value per entry; null when opening failed
     * in the constructor.
     */
    private DiskLruCache mDiskLruCache;
    public ImageCacheUtil(Context context) {
        this.context = context;
        taskCollection = new HashSet<ImageCacheUtil.BitmapWorkerTask>();
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        // The budget is one eighth of the heap limit in bytes, e.g. a 256 MB maxMemory allows 32
        // MB of bitmaps before least-recently-used entries are evicted.
        int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counting each bitmap by its pixel byte count makes the limit above a byte limit
                // rather than an entry count.
                return bitmap.getByteCount();
            }
        };
        // Opens a 10 MB disk cache with one value per key; passing the version code makes
        // DiskLruCache drop old entries when the app version changes, and an IOException leaves
        // the disk cache null.
        try {
            // 获取图片缓存路径
            File cacheDir = getDiskCacheDir(context, "thumb");
            // DiskLruCache needs an existing directory for its journal and entry files.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 创建DiskLruCache实例，初始化缓存数据
            mDiskLruCache = DiskLruCache
                    .open(cacheDir, getAppVersion(context), 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将一张图片存储到LruCache中。
     *
     * @param key
     *            LruCache的键，这里传入图片的URL地址。
     * @param bitmap
     *            LruCache的值，这里传入从网络上下载的Bitmap对象。
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Only the first bitmap stored for a key is kept while it stays cached; a later one for
        // the same URL is ignored.
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * 取消所有正在下载或等待下载的任务。
     */
    public void cancelAllTasks() {
        if (taskCollection != null) {
            for (ImageCacheUtil.BitmapWorkerTask task : taskCollection) {
                // cancel(false) does not interrupt a running download; it marks the task so
                // AsyncTask calls onCancelled instead of onPostExecute.
                task.cancel(false);
            }
        }
    }

    /**
     * 同步缓存
     */
    public void fluchCache() {
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the installed package's versionCode, or 1 when the package lookup fails; used as the
     * disk cache version.
     */
    public int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 从LruCache中获取一张图片，如果不存在就返回null。
     *
     * @param key
     *            LruCache的键，这里传入图片的URL地址。
     * @return 对应传入键的Bitmap对象，或者null。
     */
    public Bitmap getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Builds <cache root>/uniqueName, taking the external cache dir when external storage is
     * mounted or not removable and the internal cache dir otherwise.
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 使用MD5算法计算传入key的摘要并返回。
     */
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            // MD5 turns any URL into 16 bytes, i.e. a 32-character hex name usable as a file key;
            // if MD5 is unavailable the decimal String.hashCode is used, which different URLs can
            // share.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }
    /**
     * 加载Bitmap对象。先在LruCache中查找，
     * 如果不在缓存中，就会开启异步任务去下载图片。
     */
    public void loadBitmap(ImageView imageView, String url) {
        // A memory hit sets the bitmap at once on the calling thread; a miss is filled in later by
        // the task.
        Bitmap bitmap = getBitmapFromMemoryCache(url);
        if (bitmap == null) {
            ImageCacheUtil.BitmapWorkerTask task = new ImageCacheUtil.BitmapWorkerTask(imageView);
            // Added before execute so cancelAllTasks can see the task while it runs.
            taskCollection.add(task);
            task.execute(url);
        } else {
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 建立HTTP请求，并将下载的数据写入输出流。
     *
     * @param imageUrl
     *            图片的URL地址
     * @param outputStream
     *            写入数据的输出流
     * @return 下载成功返回true
     */
    private boolean downloadUrlToStream(String imageUrl, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            final URL url = new URL(imageUrl);
            // getInputStream sends the request; network errors and HTTP error statuses throw
            // IOException, so the method returns false.
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());//网络性能监听
            in = new BufferedInputStream(urlConnection.getInputStream(), 8*1024);
            out = new BufferedOutputStream(outputStream, 8*1024);
            int b;
            // Copies byte by byte; the 8 KB buffers on both sides keep most calls in memory.
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // This block runs before the caller commits the disk entry, so closing out here
            // flushes the last buffered bytes into the editor's file first.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // 0xFF & turns the signed byte into 0..255, e.g. -1 becomes 255 and prints "ff"; a
            // one-digit value such as "a" gets a leading zero so every byte takes two characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 异步下载图片的任务。
     */
    @SuppressLint("StaticFieldLeak")
    @NBSInstrumented
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * 图片的URL地址
         */
        private String imageUrl;
        private ImageView imageView;
        public BitmapWorkerTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            FileDescriptor fileDescriptor = null;
            FileInputStream fileInputStream = null;
            imageUrl = params[0];
            DiskLruCache.Snapshot snapShot = null;
            Bitmap bitmap = null;
            //生成图片URL对应的key
            final String key=hashKeyForDisk(imageUrl);
            // With no disk cache nothing is downloaded, and the null result clears the view's
            // image in onPostExecute.
            if (mDiskLruCache == null) {
                return null;
            }
            try {
                // 查找key对应的缓存
                snapShot = mDiskLruCache.get(key);
                if (snapShot == null) {
                    // 如果没有找到，则创建
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                    if (editor != null) {
                        OutputStream outputStream = editor.newOutputStream(0);
                        if (downloadUrlToStream(imageUrl, outputStream)) {
                            // commit publishes the file under key; abort discards a partial
                            // download so a later get cannot return it.
                            editor.commit();
                        } else {
                            editor.abort();
                        }
                    }
                    // 缓存被写入后，再次查找key对应的缓存
                    snapShot = mDiskLruCache.get(key);
                }
                // A snapshot exists here only if an entry for key was committed; otherwise bitmap
                // stays null.
                if (snapShot != null) {
                    // DiskLruCache values are files, so the stream's descriptor lets the decoder
                    // read the cached file directly.
                    fileInputStream = (FileInputStream) snapShot.getInputStream(0);
                    fileDescriptor = fileInputStream.getFD();
                }
                // 将缓存数据解析为Bitmap对象
                if (fileDescriptor != null) {
                    bitmap = NBSBitmapFactoryInstrumentation.decodeFileDescriptor(fileDescriptor);
                }
                // Stored under the raw URL, not the disk key, so loadBitmap's lookup finds it.
                if (bitmap != null) {
                    // 将Bitmap对象添加到内存缓存当中
                    addBitmapToMemoryCache(params[0], bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream and snapshot are closed on every path, including failed decodes,
                // releasing the file handles.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (snapShot != null) {
                    snapShot.close();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread; a null bitmap from a failed load clears the view's image.
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            taskCollection.remove(this);
        }
    }
}
