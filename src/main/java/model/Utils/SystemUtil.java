/*
 * Reports whether a package is in the foreground, in the background or neither, by checking up to
 * 20 running tasks from ActivityManager.
 */
package model.Utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtil {

   /**
    * 返回APP所在状态 1代表最前 2代表后台 3代表其他
    */
   public static int getAppSatus(Context context, String pakageName) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (am == null) {
         return 3;
      }
      List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
      // A process started only for a push receiver has no task yet.
      if (list.isEmpty()) {
         return 3;
      }
      // The list starts with the most recent task, so a match on its top activity means foreground
      // (1), and a match on any later task means background (2).
      if (list.get(0).topActivity.getPackageName().equals(pakageName)) {
         return 1;
      }
      for (ActivityManager.RunningTaskInfo info : list) {
         if (info.topActivity.getPackageName().equals(pakageName)) {
            return 2;
         }
      }
      return 3;
   }

}
