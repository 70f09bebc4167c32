/*
 * Wraps one private SharedPreferences file named "config" in static helpers that read and write
 * primitives and strings, and store PNG images as Base64 text. The constructor is the only place
 * the two static fields are set, so an SPUtil must be built with a Context before any static
 * method runs, and building another replaces them for all callers. Most writers finish with apply,
 * which queues the disk write and returns at once, while putLong, putString and remove use commit
 * and return whether the write succeeded.
 */
package model.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.util.Map;

@NBSInstrumented
public class SPUtil {

   private static final String SP_NAME = "config";
   private static SharedPreferences.Editor edit;
   private static SharedPreferences sp;

   public SPUtil(Context context) {
      sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
      edit = sp.edit();
   }

   public static void clear() {
      edit.clear();
      edit.apply();
   }

   public static boolean contains(String key) {
      return sp.contains(key);
   }

   /**
    * The runtime class of the default picks the typed getter; for example, get("n", 0) autoboxes 0
    * to Integer and calls getInt. A null or other-typed default falls through to getString with a
    * null default, and the caller must cast the result back.
    */
   public static Object get(String key, Object obj) {
      if (obj instanceof String) {
         return sp.getString(key, (String) obj);
      } else if (obj instanceof Integer) {
         return sp.getInt(key, (Integer) obj);
      } else if (obj instanceof Float) {
         return sp.getFloat(key, (Float) obj);
      } else if (obj instanceof Long) {
         return sp.getLong(key, (Long) obj);
      } else if (obj instanceof Boolean) {
         return sp.getBoolean(key, (Boolean) obj);
      }
      return sp.getString(key, null);
   }

   public static Map<String, ?> getAll() {
      return sp.getAll();
   }

   public static boolean getBoolean(String key) {
      return sp.getBoolean(key, false);
   }

   public static Bitmap getImage(String key) {
      Bitmap bmp = null;
      try {
         // A missing key gives an empty string; any exception while decoding, such as malformed
         // Base64 text, is caught, and null is returned.
         String imageStr = sp.getString(key, "");
         LogUtil.log_I("dev", "imageStr:" + imageStr);
         byte[] byteArray = Base64.decode(imageStr, Base64.DEFAULT);
         bmp = NBSBitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.length);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return bmp;
   }

   public static int getInt(String key, int defValue) {
      return sp.getInt(key, defValue);
   }

   public static long getLong(String key, long defValue) {
      return sp.getLong(key, defValue);
   }

   public static String getString(String key, String defValue) {

      return sp.getString(key, defValue);
   }

   /**
    * This mirrors get: the runtime class picks the typed setter, and any other object is stored as
    * its toString text, so it reads back as a String.
    */
   public static void put(String key, Object obj) {
      if (obj instanceof String) {
         edit.putString(key, (String) obj);
      } else if (obj instanceof Integer) {
         edit.putInt(key, (Integer) obj);
      } else if (obj instanceof Float) {
         edit.putFloat(key, (Float) obj);
      } else if (obj instanceof Long) {
         edit.putLong(key, (Long) obj);
      } else if (obj instanceof Boolean) {
         edit.putBoolean(key, (Boolean) obj);
      } else {
         edit.putString(key, obj.toString());
      }
      edit.apply();

   }

   public static void putBoolean(String key, boolean value) {
      edit.putBoolean(key, value);
      edit.apply();
   }

   public static void putImage(String key, Bitmap bitmap) {
      // 将Bitmap转换成字符串
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
      byte[] bytes = baos.toByteArray();
      // DEFAULT flags break the text into lines; getImage decodes with the same flags.
      String imageStr = Base64.encodeToString(bytes, Base64.DEFAULT);
      edit.putString(key, imageStr);
      edit.apply();
   }

   public static void putInt(String key, int value) {
      edit.putInt(key, value);
      edit.apply();
   }

   public static boolean putLong(String key, long value) {
      edit.putLong(key, value);
      return edit.commit();
   }

   public static boolean putString(String key, String value) {
      edit.putString(key, value);
      return edit.commit();
   }

   public static boolean remove(String key) {
      edit.remove(key);
      // commit returns false if the write fails; the removal is then staged and committed once
      // more, and that second result is returned.
      boolean iscommit = edit.commit();
      if (!iscommit) {
         edit.remove(key);
         iscommit = edit.commit();
      }
      return iscommit;
   }

   public static void saveTimeStamp(long time) {
      // The value is stored under the fixed key "time", so getLong("time", ...) reads it back.
      edit.putLong("time", time);
      edit.apply();
   }

   public static boolean getBoolean(String key, boolean defaultValue) {
      return sp.getBoolean(key, defaultValue);
   }
}
