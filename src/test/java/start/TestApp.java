package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import model.Bean.User;
import model.NetworkUtils.BackendHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests and the start share: the backend replacement (one per JVM, back to its seed for
 * each test) with the app pointed at it, a device id, the main looper run alongside the network
 * threads, a signed-in user, and the next screen a screen started.
 */
public final class TestApp {
    private static Backend backend;

    private TestApp() {
    }

    /** Call before the app makes requests: the replacement on its seed, and the device's id. */
    public static synchronized Backend prepare() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty(BackendHost.PROPERTY, backend.url());
        } else {
            backend.store().reset();
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        return backend;
    }

    /** Runs the main looper's clock and the real network threads for about ms milliseconds. */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Settles until done holds, for at most ten seconds; returns whether it came. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            settle(50);
        }
        return done.getAsBoolean();
    }

    /** The seeded user signed in as a login leaves the app: token and username stored. */
    public static JsonObject login(String username) {
        JsonObject user = backend.store().user(username);
        User.setToken(backend.store().issueToken(user), System.currentTimeMillis());
        User.getInstance().setUsername(username);
        User.getInstance().setUserId(user.get("id").getAsInt());
        return user;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that from started last, created and shown, or null when it started none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(cls, intent);
    }
}
