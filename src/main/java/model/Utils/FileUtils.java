/*
 * Helpers for files on external storage: building app paths, creating, deleting and sizing files,
 * and caching one serialized object per class. The path constants are computed once, when the
 * class loads, from the external storage directory. writeObj stores a value in CACHE_DIR under its
 * runtime class name, and readObj loads it back by class. Loading goes through
 * newFilteredInputStream, whose resolveClass asks isAllowedClass about every class in the stream.
 * The storage-state checks gate writing, reading and folder creation.
 */
package model.Utils;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

/**
 * <dl>
 * <dt><b>Summary:</b></dt>
 * <dd>FileUtil</dd>
 * </dl>
 *
 */
public class FileUtils {

	// region 成员变量
	private static final String FILE_EXTENSION_SEPARATOR = ".";
	private static FileUtils mInstance = new FileUtils();


	public static final String CACHE_Listen = Environment.getExternalStorageDirectory()+File.separator+"com.example.readerapp"+File.separator;

	static final String CACHE_Log = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash"
			+ File.separator;

	/**
	 * getCacheFile appends a fully qualified class name to this folder, so each class maps to
	 * exactly one cache file.
	 */
	private static final String CACHE_DIR = Environment.getExternalStorageDirectory() + File.separator
			+ "com.example.readerapp" + File.separator + "cache" + File.separator;

	public static final String FILE_APK_URL = Environment.getExternalStorageDirectory() + File.separator
			+ "com.example.readerapp" + File.separator + "Apk" + File.separator + "ReaderApp.apk";

	public static final String FILE_URL = Environment.getExternalStorageDirectory() + File.separator
			+ "com.example.readerapp" + File.separator + "File" + File.separator;

	// endregion

	// region 构造函数
	private FileUtils() {

	}

	public static FileUtils getInstance() {
		if (mInstance == null) {
			mInstance = new FileUtils();
		}
		return mInstance;
	}
	// endregion

	// region 公有方法

	/**
	 * 文件不存在时创建文件
	 */
	public static String createIfFileNotExist(File filePath) {
		// Parent folders are made only when storage is mounted writable. A failure of mkdirs or
		// createNewFile is only logged, and the absolute path is returned either way, so the
		// result does not prove that the file exists.
		if (!filePath.exists()) {
			try {
				File dir = filePath.getParentFile();
				if (isExternalStorageWritable() && !dir.exists()) {
					boolean b = dir.mkdirs();
					LogUtil.log_E("dev", "b:" + b);
				}
				boolean c = filePath.createNewFile();
				LogUtil.log_E("dev", "c" + c);
			} catch (Exception e) {
				LogUtil.log_E("dev", "createIfFileNotExist" + e.getMessage());
			}
		}
		return filePath.getAbsolutePath();
	}

	/**
	 * 创建文件夹
	 */
	public String createFileDir(String fileFolder) {
		File file = new File(fileFolder);
		if (!file.exists()) {
			file.mkdirs();
		}

		return file.getAbsolutePath();
	}

	public static boolean isFileExists(File parent, String filename) {
		return new File(parent, filename).exists();
	}

	/**
	 * 删除缓存文件
	 */
	public static void delete(String FILE_CACHE,
			FilenameFilter filenameFilter) {
		if (TextUtils.isEmpty(FILE_CACHE)) {
			return;
		}

		File file = new File(FILE_CACHE);
		if (!file.exists()) {
			return;
		}

		// A plain file is removed here and the method then stops at the isDirectory check. For a
		// folder, only its direct child files that match the filter (all of them when the filter
		// is null) are removed; subfolders and the folder itself stay.
		if (file.isFile()) {
			file.delete();
		}

		if (!file.isDirectory()) {
			return;
		}
		File[] files = null;
		if (filenameFilter != null) {
			files = file.listFiles(filenameFilter);
		} else {
			files = file.listFiles();
		}

		if (files == null) {
			return;
		}
		 
		for (File f : files) {	 
			if (f.isFile()) {
				f.delete();
			}
		}
	}

	/**
	 * 递归删除
	 */
	public static void deleteAllFiles(File file) {
		// Deletes everything beneath file depth first, so each folder is emptied before its own
		// delete, while file itself is kept. For a plain file listFiles returns null and nothing
		// happens.
		File[] list = file.listFiles();
		if (list != null) {
			for (File temp : list) {
				if (temp.isDirectory()) {
					deleteAllFiles(temp);
					try {
						temp.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					if (temp.exists()) {
						deleteAllFiles(temp);
						try {
							temp.delete();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			}
		}
	}
	/**
	 * Children are always deleted with deleteThisPath true. The top path goes only when
	 * deleteThisPath is set and, for a folder, only once it is empty. The method returns that
	 * delete result, and returns true for an empty path or after any caught exception.
	 */
	public static Boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				if (file.isDirectory()) {// 处理目录
					File files[] = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						deleteFolderFile(files[i].getAbsolutePath(), true);
					}
				}
				boolean isDelDirSuccess = true;
				if (deleteThisPath) {
					if (!file.isDirectory()) {// 如果是文件，删除
						isDelDirSuccess = file.delete();
					} else {// 目录
						if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
							isDelDirSuccess = file.delete();
						}
					}
				}
				LogUtil.log_I("dev", "isDelDirSuccess:" + isDelDirSuccess);
				return isDelDirSuccess;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	@NonNull
	private <T> File getCacheFile(T obj) {
		// Keyed by the runtime class, so writing a subclass instance uses a different file than
		// readObj would open for the declared type.
		return new File(CACHE_DIR + obj.getClass().getName());
	}

	@NonNull
	private <T> File getCacheFile(Class<T> cls) {
		return new File(CACHE_DIR + cls.getName());
	}


	/**
	 * 得到不带扩展名的文件名
	 */
	public static String getFileNameWithoutExtension(String filename) {
		if (TextUtils.isEmpty(filename)) {
			return filename;
		}
		// Only a dot after the last separator counts as an extension: "dir/file.txt" gives "file",
		// and "name.tar" gives "name".
		int extenPosi = filename.lastIndexOf(FILE_EXTENSION_SEPARATOR);
		int filePosi = filename.lastIndexOf(File.separator);

		if (filePosi == -1) {
			return (extenPosi == -1 ? filename : filename.substring(0,
					extenPosi));
		}

		if (extenPosi == -1) {
			return filename.substring(filePosi + 1);
		}

		// Here the dot belongs to a folder name: "a.b/c" has extenPosi 1 and filePosi 3, so the
		// result is "c".
		return (filePosi < extenPosi ? filename.substring(filePosi + 1,
				extenPosi) : filename.substring(filePosi + 1));
	}

	/**
	 * 写入对象到缓存文件
	 */
	public <T> void writeObj(T value) {
		// Does nothing when storage is not writable, and input/output errors are printed rather
		// than thrown to the caller.
		if (!isExternalStorageWritable()) {
			return;
		}
		File cacheFile = getCacheFile(value);

		FileOutputStream fileOutputStream = null;
		ObjectOutput objectOutput = null;

		try {
			createIfFileNotExist(cacheFile);
			// Opening with append false truncates the file, so each write replaces the earlier
			// object for that class. The null written after the value is never read, because
			// readObj reads only the first object.
			fileOutputStream = new FileOutputStream(cacheFile, false);

			objectOutput = new ObjectOutputStream(fileOutputStream);
			objectOutput.writeObject(value);

			objectOutput.writeObject(null);
			objectOutput.flush();
			objectOutput.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (objectOutput != null) {
					objectOutput.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从文件得到对象
	 */
	public <T> T readObj(Class<T> cls) {
		if (!isExternalStorageReadable()) {
			return null;
		}
		File cacheFile = getCacheFile(cls);
		FileInputStream fileInputStream = null;
		ObjectInput objectInputStream = null;
		T value = null;
		try {
			// A first read creates an empty file here. readObject then fails on the empty stream,
			// and the caught exception leads to the final return null, as does a class rejected by
			// the filter.
			createIfFileNotExist(cacheFile);
			fileInputStream = new FileInputStream(cacheFile);
			objectInputStream = newFilteredInputStream(fileInputStream, cls);

			Object readObject = objectInputStream.readObject();
			if (null == readObject) {
				return null;
			}
			value = (T) readObject;
			return value;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			LogUtil.log_I("dev", "FileNotFoundException" + e);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != fileInputStream) {
					fileInputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (null != objectInputStream) {
					objectInputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private static ObjectInputStream newFilteredInputStream(FileInputStream in, final Class<?> cls) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// resolveClass runs for every class descriptor in the stream, including those of
				// nested fields, so the whole object graph must pass isAllowedClass.
				if (!isAllowedClass(desc.getName(), cls)) {
					throw new InvalidClassException(desc.getName(), "class not allowed");
				}
				return super.resolveClass(desc);
			}
		};
	}

	private static boolean isAllowedClass(String name, Class<?> cls) {
		String n = name;
		// Array names are unwrapped: "[I" reduces to "I" and is allowed as a primitive array,
		// while "[[Ljava.lang.String;" reduces to "java.lang.String" and is checked like a class.
		if (n.startsWith("[")) {
			n = n.replaceFirst("^\\[+", "");
			if (n.length() == 1) {
				return true;
			}
			if (n.startsWith("L") && n.endsWith(";")) {
				n = n.substring(1, n.length() - 1);
			}
		}
		String clsName = cls.getName();
		int dot = clsName.lastIndexOf('.');
		// For cls model.Bean the package is "model.", so any class under model, including
		// subpackages, passes. A class in the default package gets an empty prefix and only allows
		// itself and java.lang or java.util classes.
		String pkg = dot < 0 ? "" : clsName.substring(0, dot + 1);
		return n.equals(clsName) || (!pkg.isEmpty() && n.startsWith(pkg))
				|| n.startsWith("java.lang.") || n.startsWith("java.util.");
	}

	/**
	 * 获得文件大小
	 * */
	public static long getFolderSize(File file) {
    	long size = 0;
		try {
			// File lengths are summed recursively. If listFiles returns null, the exception from
			// reading its length is caught and 0 is returned for that folder.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
    		e.printStackTrace();
		}
    	return size;
    }

	/* 检查外部存储空间可用性状态 */
	public static boolean isExternalStorageWritable() {
		// Writable only in the MEDIA_MOUNTED state, while the readable check below also accepts
		// MEDIA_MOUNTED_READ_ONLY.
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/* 检查外部存储空间读取权限 */
	public static boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY
				.equals(state) );
	}
	// endregion
}
