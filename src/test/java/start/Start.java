package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import backend.Backend;

/**
 * Starts the backend replacement, points the app at it, and launches the app under Robolectric
 * from its launcher activity (StartRun). Arguments are the steps to follow: tap:ID, type:ID=TEXT,
 * back, wait:MS.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("lilyenglish.backend", backend.url());
        System.out.println("Backend replacement at " + backend.url());
        StartRun.steps = args;
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
