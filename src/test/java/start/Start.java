/*
 * Runs StartRun as a JUnit suite from a plain main method and prints the stack trace of each
 * failure. It exits with 0 only when every test passed, so a calling script can tell a failed walk
 * through the app from a finished one.
 */
package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: launches the app under Robolectric from its launcher activity against the backend
 * replacement (StartRun), then follows the steps given, separated by spaces, in the system property
 * "steps": tap:ID, type:ID=TEXT, tab:ID=INDEX (selects a tab), code:ID=PHONE (types the SMS code the replacement sent to PHONE),
 * back, wait:MS, hear:TEXT (what the speech engine hears next), link:ID=TEXT (clicks the link covering TEXT in that text
 * view), wheel:ID=N (a scroll of that wheel ends on item N), relaunch (every screen closes and the launcher starts again).
 * After each step the toast it brought is printed; an activity of another app is printed as its intent.
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
