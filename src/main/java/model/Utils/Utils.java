/*
 * Gathers unrelated static helpers: a newest-first file comparator, recursive directory deletion,
 * screen-size checks, string cleanup and conversion, time formatting, rounding and four click
 * throttles. Each throttle has its own last-click timestamp and returns true only when at least
 * its interval has passed since the previous call. It then records the current time whether or not
 * the click was allowed. No other state is shared.
 */
package model.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 其他工具类
 */

public class Utils {
    private static long lastClickTime;//上次点击的时间
    private static final int MIN_CLICK_DELAY_TIME = 800;//最小点击间隔/单位毫秒

    private static long lastClickTime400;//上次点击的时间
    private static final int MIN_CLICK_DELAY_TIME400 = 400;//最小点击间隔/单位毫秒

    private static long lastClickTime_1000;//上次点击的时间
    private static final int MIN_CLICK_DELAY_TIME_1000 = 1000;//最小点击间隔/单位毫秒

    private static long lastClickTime_4000;//上次点击的时间
    private static final int MIN_CLICK_DELAY_TIME_4000 = 4000;//最小点击间隔/单位毫秒


    /**
     * Newest first. Files with equal times compare as equal.
     */
    public static class FileComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            // Returning 1 when file1 is older puts larger lastModified values first; e.g. times
            // 100 and 200 give 1, so file2 sorts ahead.
            if (file1.lastModified() < file2.lastModified()) {
                return 1;
            } else if (file1.lastModified() == file2.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }

    }


    /**
     * Works depth-first: files go first, subdirectories recurse, and the emptied directory is
     * deleted last; failed deletes are not reported.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    /**
     * Masks the size bits out of screenLayout and compares the size class, so both LARGE and
     * XLARGE screens return true.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Only the XLARGE size class passes here.
     */
    public static boolean isPadX(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static String[] SplitStringByBials(String str) {
        // The backslashes escape the pipe because split takes a regex; trailing empty pieces are
        // dropped, e.g. "a|b||" gives [a, b].
        return str.split("\\|");
    }

    /**
     * Strips every character in the class, ASCII and full-width punctuation alike, then trims the
     * ends; e.g. "a,b!" becomes "ab".
     */
    public static String StringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 转换为[时:]分:秒格式
     */
    public static String formatTime(int tempTime) {
        // tempTime is in seconds; e.g. 3725 gives hour 1, minute 2, second 5 and "01:02:05", while
        // 65 gives "01:05" with no hour part.
        String time = "";
        int hour = tempTime / 3600;
        tempTime = tempTime - hour * 3600;
        int minute = tempTime / 60;
        tempTime = tempTime - minute * 60;
        int second = tempTime % 60;
        StringBuffer stb = new StringBuffer();
        // Hours appear only when non-zero; minutes and seconds are always two digits.
        if (hour > 0) {
            if (hour < 10)
                stb.append("0");
            stb.append(hour).append(":");
        }

        if (minute > 0) {
            if (minute < 10)
                stb.append("0");
            stb.append(minute).append(":");
        } else {
            if (hour > 0) {
                stb.append("00:");
            } else {
                stb.append("00:");
            }
        }

        if (second > 0) {
            if (second < 10)
                stb.append("0");
            stb.append(second);
        } else {
            stb.append("00");
        }
        time = stb.toString();

        return time;

    }

    /**
     * 全角字符转为半角
     */
    public static String full2Half(String input) {
        if (input == null || "".equals(input))
            return "";
        StringBuilder output = new StringBuilder();
        char[] array = input.toCharArray();
        for (int i = 0; i < array.length; i++) {

            // The full-width block 0xFF01–0xFF5E lines up with ASCII 0x21–0x7E, so subtracting
            // 0xFEE0 maps e.g. full-width 'Ａ' (0xFF21) to 'A' (0x41).
            if (array[i] >= 0xFF01 && array[i] <= 0xFF5E)
                array[i] = (char) (array[i] - 0xFEE0);
            else if (array[i] == 0x3000)
                array[i] = (char) (array[i] - 0x3000 + 32);
            else if (array[i] == 0x3002)
                array[i] = (char) (array[i] - 0x3002 + 46);
            else if (array[i] == 0x2018 || array[i] == 0x2019
                    || array[i] == 0x0060)
                array[i] = (char) (array[i] - array[i] + 39);
            else if (array[i] == 0x201A)
                array[i] = (char) (array[i] - array[i] + 44);

            output.append(array[i]);
        }
        // The result comes from the converted array, so a full-width hyphen, already turned into
        // '-', joins the dash merging below.
        String str = new String(array);
        // Runs of two or three hyphens become one em dash; e.g. "a--b" gives "a—b", and "----"
        // gives "—-".
        Matcher matcher = Pattern.compile("[-]{2,3}").matcher(str);
        str = matcher.replaceAll("—");
        return str;
    }

    /**
     * 有返回值的保留两位小数
     */
    public static double getTwoDecimal(double d) {
        double two = 0;
        // US symbols keep the separator a dot whatever the default locale, so Double.valueOf can
        // parse the text; e.g. 3.14159 gives "3.14" and 0.5 gives ".50", both parsed back fine.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        two = Double.valueOf(df.format(d));
        return two;
    }

    public static String getTxtFileName(String apkfileName) {
        if (TextUtils.isEmpty(apkfileName)) {
            return "";
        }
        // Only the last dot counts: "a.b.apk" gives "a.b.txt" and "readme" gives "readme.txt".
        int endPoi = apkfileName.lastIndexOf(".");
        // 没有扩展名时直接追加
        if (endPoi < 0) {
            endPoi = apkfileName.length();
        }
        return apkfileName.substring(0, endPoi) + ".txt";
    }

    /**
     * 验证是否是中文(含中文标点)
     */
    public static boolean isChinese(char a) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        // Punctuation blocks count too, and the half-width and full-width forms block also holds
        // full-width Latin letters, which therefore return true.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * 把所有大写转换为小写
     */
    public static String isUpAndLow(String str) {
        char[] cs = str.toCharArray();
        int length = cs.length;
        for (int i = 0; i < length; i++) {
            char c = cs[i];
            // Works one char at a time with Character.toLowerCase, so no locale rules apply; e.g.
            // "ABc" gives "abc".
            if (Character.isUpperCase(c)) {
                cs[i] = Character.toLowerCase(c);
            }
        }
        return new String(cs);
    }




    /**
     * 判断是否允许点击(距上次点击已超过最小间隔)
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;//是否允许点击
        // The first call compares against 0 and is always allowed; after that, taps at 0, 500 and
        // 1000 ms allow only the first, since each refused tap still resets the time.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentTime;

        return isAllowClick;
    }


    /**
     * Same scheme with a 400 ms interval and its own timestamp, independent of the other
     * throttles.
     */
    public static boolean isFastClick400() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick400;//是否允许点击
        if (currentTime - lastClickTime400 >= MIN_CLICK_DELAY_TIME400) {
            isAllowClick400 = true;
        } else {
            isAllowClick400 = false;
        }
        lastClickTime400 = currentTime;

        return isAllowClick400;
    }

    /**
     * Same scheme with a 1000 ms interval.
     */
    public static boolean isFastClick_1000() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick_1000;//是否允许点击
        if (currentTime - lastClickTime_1000 >= MIN_CLICK_DELAY_TIME_1000) {
            isAllowClick_1000 = true;
        } else {
            isAllowClick_1000 = false;
        }
        lastClickTime_1000 = currentTime;

        return isAllowClick_1000;
    }

    /**
     * Same scheme with a 4000 ms interval.
     */
    public static boolean isFastClick_4000() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick_4000;//是否允许点击
        if (currentTime - lastClickTime_4000 >= MIN_CLICK_DELAY_TIME_4000) {
            isAllowClick_4000 = true;
        } else {
            isAllowClick_4000 = false;
        }
        lastClickTime_4000 = currentTime;
        return isAllowClick_4000;
    }
}
