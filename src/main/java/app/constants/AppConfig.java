/*
 * Holds mutable static settings that other classes read directly at the moment they need them, so
 * a change made while the app runs takes effect at the next read; LogSender, for one, checks
 * enableLog before every report.
 */
package app.constants;

/**
 * Build settings: logging switches, the terms page, and the speech engine's cloud server and
 * account (no keys ship with the source).
 */
public class AppConfig {
    public static boolean enableLog = true;
    public static boolean isTesting = false;
    public static String termsUrl = "https://service.app.example/agreement/terms.html";
    public static String serverUrl = "wss://cloud.speech.example";
    public static String appId = "";
    public static String appKey = "";
    public static String defaultUser = "guest";
    /** Name of the speech engine's provision file among the app's assets. */
    public static String encodedConfig = "aiengine.provision";
}
