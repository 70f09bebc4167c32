/*
 * Plain static values with no behavior, where several names often share one value, either by
 * pointing at another field or by repeating the literal. Primitive and String fields here are
 * compile-time constants that javac copies into every class using them, so changing a value needs
 * those classes rebuilt; the boxed Integer fields are not, and are read at run time.
 */
package app.constants;

/**
 * Codes and sentinels shared by the screens, adapters and callbacks. The values are the ones the
 * callers imply: reply codes compared with the server's "code", status and type codes of courses,
 * lessons, elements and orders, and "unset" markers for extras and prefs.
 */
public class AppConstants {
    /** Default of missing int extras and prefs, and the "unset id" marker. */
    public static final int invalidValue = -1;
    /**
     * INVALID_ID, DEFAULT_INT and DEFAULT_VALUE repeat the literal -1 instead of referring to
     * invalidValue, so editing one leaves the others at -1.
     */
    public static final int INVALID_ID = -1;
    public static final int DEFAULT_INT = -1;
    public static final int DEFAULT_VALUE = -1;
    /** No option chosen in an exam question. */
    public static final int UNSET = -1;
    /** Id of "no other order". */
    public static final int noneId = 0;
    /**
     * counter and countZero are 0 like noneId, each its own literal.
     */
    public static final int counter = 0;
    public static final int countZero = 0;

    /** Reply code of a request that succeeded. */
    public static final int pageLimit = 200;
    public static final int httpUnauthorized = 401;
    /** HTTP status that asks for an upgrade of the app. */
    public static final int errorCodeBusy = 426;
    public static final int errorCode900 = 900;

    /**
     * Boxed 0 to 8 fall inside the Integer cache of -128 to 127, so values autoboxed elsewhere are
     * the same objects and even == matches; equals still compares by value for any number.
     */
    public static final Integer boxedZero = 0;
    public static final Integer boxedOne = 1;
    public static final Integer boxedTwo = 2;
    public static final Integer boxedThree = 3;
    public static final Integer boxedFour = 4;
    public static final Integer boxedFive = 5;
    public static final Integer boxedSix = 6;
    public static final Integer boxedSeven = 7;
    public static final Integer boxedEight = 8;

    /** Free trial course (and its lessons). */
    public static final int typeThree = 3;
    /**
     * These five names all equal typeThree (3), so no two of them can be case labels in one
     * switch; typeOne, typeTwo and typeFour are separate literals.
     */
    public static final int freeCourseType = typeThree;
    public static final int COURSE_TYPE_FREE = typeThree;
    public static final int TYPE_FREE_TRIAL = typeThree;
    public static final int COURSE_TYPE_FREE_TRIAL = typeThree;
    public static final int N = typeThree;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeFour = 4;
    public static final int monthEleven = 11;
    /** Payment with Lily coins: the same type as typeFour. */
    public static final int lilyBillsType = typeFour;
    public static final int retryZero = 0;
    public static final int retryOne = 1;

    /** Course record status: finished (2) or expired (3). */
    public static final int levelTwo = 2;
    /**
     * levelTwo and levelTwoAlt are separate literals of 2; the status names refer to levelTwoAlt,
     * so changing levelTwo does not change them.
     */
    public static final int levelTwoAlt = 2;
    public static final int levelThree = 3;
    public static final int STATUS_FINISHED = levelTwoAlt;
    public static final int STATUS_COMPLETED = levelTwoAlt;
    public static final int STATUS_EXPIRED = levelThree;

    /** Order status: unpaid, paid, closed, refunding, refunded. */
    public static final int statusIdle = 0;
    public static final int statusRunning = 1;
    public static final int statusPaused = 3;
    public static final int statusDone = 4;
    public static final int statusFailed = 5;
    /**
     * The order status names take their values from the state ints above: unpaid 0, paid 1, closed
     * 3, refunding 4, refunded 5, with no 2 among them.
     */
    public static final int STATUS_UNPAID = statusIdle;
    public static final int STATUS_PAID = statusRunning;
    public static final int STATUS_CLOSED = statusPaused;
    public static final int STATUS_REFUNDING = statusDone;
    public static final int STATUS_REFUNDED = statusFailed;

    /** Alipay result status. */
    public static final String successCode = "9000";
    /**
     * Kept as Strings, so they are matched with equals against the result status text.
     */
    public static final String failureCode = "4000";

    /** Live class state. */
    public static final int playStateIdle = 0;
    public static final int playStatePlaying = 1;
    public static final int playStatePaused = 2;

    /** Player line. */
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int flagOn = 1;
    public static final int flagTwo = 2;

    /** Progress submit state: -1 loading, 0 playing, 1 submit failed. */
    public static final int defaultNone = -1;
    public static final int zeroCode = 0;
    public static final int oneCode = 1;

    /** Video id slot of an evaluation element, which has no video. */
    public static final int noVideoId = 9000;
    /**
     * Boxed 4, equal in value to typeFour but not tied to it.
     */
    public static final Integer voiceElementType = 4;
    public static final int objectiveType = 1;
    public static final int notAnswered = 0;
    public static final int minLevel = 0;

    /** Codes of the video player. */
    public static class Codes {
        /**
         * The mirrors refer to the outer constants, so they always carry the same values;
         * typeLesson and connectTimeout are literals of their own.
         */
        public static final int invalidValue = AppConstants.invalidValue;
        public static final int modeOne = AppConstants.modeOne;
        public static final int modeTwo = AppConstants.modeTwo;
        public static final int typeThree = AppConstants.typeThree;
        public static final int typeLesson = 1;
        /**
         * Boxed, so unlike the int fields of Codes it is read at run time rather than inlined.
         */
        public static final Integer voiceLessonType = 4;
        public static final long startTime = 0L;
        public static final int zeroCode = AppConstants.zeroCode;
        public static final int flagOn = AppConstants.flagOn;
        public static final int flagTwo = AppConstants.flagTwo;
        /** Milliseconds before the player's controls hide. */
        public static final int connectTimeout = 5000;
    }
}
