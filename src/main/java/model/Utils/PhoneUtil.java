/*
 * Answers two questions about the device without any state: the channel name, with a fallback, and
 * whether the ROM is MIUI or EMUI, judged by a system property or the manufacturer name.
 */
package model.Utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Facts about the phone: the install channel and the vendor ROM.
 */
public class PhoneUtil {
    /**
     * Channel of a build that carries no Walle channel (e.g. one installed from the IDE).
     */
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * The Walle channel written into the APK, or the default channel when it has none.
     */
    public static String getChannel(String walleChannel) {
        // Both null and "" fall back to the default channel.
        return TextUtils.isEmpty(walleChannel) ? DEFAULT_CHANNEL : walleChannel;
    }

    /**
     * Xiaomi's MIUI: it sets ro.miui.ui.version.name.
     */
    public static boolean isMiui() {
        // Either test is enough: the property catches builds that report another manufacturer, and
        // the manufacturer name catches builds that lack the property.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Huawei's EMUI: it sets ro.build.version.emui.
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public SDK API, so it is reached by reflection. Any failure
            // (class or method missing, access denied) returns null, which TextUtils.isEmpty
            // treats as unset.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            // get is static, so it is invoked with a null receiver.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
