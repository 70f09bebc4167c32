package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.constants.MediaUtils;
import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import model.Bean.User;
import model.NetworkUtils.BackendHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests and the start share: the backend replacement (one per JVM, back to its seed for
 * each test) with the app pointed at it, a device id, the main looper run alongside the network
 * threads, a signed-in user, and the next screen a screen started.
 */
public final class TestApp {
    private static Backend backend;
    /** The app's services that run (Robolectric only records a start), by component. */
    private static final Map<ComponentName, Service> services = new HashMap<>();
    /** Binds made while their service was not running: they connect once it starts (flag 0). */
    private static final Map<ServiceConnection, ComponentName> waiting = new HashMap<>();
    private static List<ServiceConnection> boundBefore = new ArrayList<>();
    private static int startId;

    private TestApp() {
    }

    /** Call before the app makes requests: the replacement on its seed, and the device's id. */
    public static synchronized Backend prepare() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        } else {
            // Requests a screen of the last test still had running end on the old store, not this one.
            settle(300);
            backend.store().reset();
        }
        System.setProperty(BackendHost.PROPERTY, backend.url());
        User.LOGOUT = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // ButterKnife ignores clicks until the main looper runs after a click; a test that ended
        // right after one must not leave the next test's clicks ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // One LocalBroadcastManager per process: screens of an earlier test must not hear this one's.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        services.clear();
        waiting.clear();
        boundBefore = new ArrayList<>();
        // A fresh process: no playlist left by an earlier test, players at their 30 s stand-in length.
        MediaUtils.mediaItems.clear();
        AliyunVodPlayer.setStandInDurationMs(30000);
        DWMediaPlayer.setStandInDurationMs(30000);
        SimpleExoPlayer.setStandInWindowDurationMs(30000);
        // The framework's player plays every clip for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        // The device is on Wi-Fi (Robolectric's default network has no type name, which the players read).
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        return backend;
    }

    /** The app's requests go to a closed port of this machine from now on, as with no network. */
    public static void goOffline() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    /** Runs the main looper's clock and the real network threads for about ms milliseconds. */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runServices();
        }
    }

    /**
     * Runs the app's services as the device does (Robolectric only records starts and binds): a
     * started service is created once and given every start; a bind reaches it while it runs, and
     * a bind made before it ran connects when it starts; one that stopped itself is destroyed. A
     * service a test put in place itself (its binder registered) is left to that test. Robolectric
     * lists a bind among the starts too: the last ones of a batch, one per new bound connection,
     * are taken as the binds.
     */
    public static void runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Map<Intent.FilterComparison, Object> registered = ReflectionHelpers.getField(instrumentation, "serviceConnectionDataForIntent");
        Map<ServiceConnection, Object> connected = ReflectionHelpers.getField(instrumentation, "serviceConnectionDataForServiceConnection");
        for (Iterator<Map.Entry<ComponentName, Service>> it = services.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ComponentName, Service> e = it.next();
            if (shadowOf(e.getValue()).isStoppedBySelf()) {
                e.getValue().onDestroy();
                registered.remove(new Intent.FilterComparison(new Intent().setComponent(e.getKey())));
                it.remove();
            }
        }
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = app.getNextStartedService()) != null; ) {
            intents.add(i);
        }
        List<ServiceConnection> bound = new ArrayList<>(app.getBoundServiceConnections());
        List<ServiceConnection> newBinds = new ArrayList<>(bound);
        for (ServiceConnection old : boundBefore) {
            newBinds.remove(old);
        }
        boundBefore = bound;
        int starts = Math.max(0, intents.size() - newBinds.size());
        for (int i = starts; i < intents.size(); i++) {
            ServiceConnection connection = newBinds.get(i - starts);
            Object data = connected.get(connection);
            if (data == null || ReflectionHelpers.getField(data, "binderForBindService") == null) {
                waiting.put(connection, intents.get(i).getComponent());
            }
        }
        for (Intent started : intents.subList(0, starts)) {
            ComponentName c = started.getComponent();
            Service service = services.get(c);
            if (service == null) {
                Intent.FilterComparison key = new Intent.FilterComparison(new Intent().setComponent(c));
                if (registered.containsKey(key)) {
                    continue;
                }
                try {
                    service = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), started).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(c, service);
                IBinder binder = service.onBind(started);
                app.setComponentNameAndServiceForBindServiceForIntent(key.getIntent(), c, binder);
                for (Iterator<Map.Entry<ServiceConnection, ComponentName>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<ServiceConnection, ComponentName> w = it.next();
                    if (c.equals(w.getValue())) {
                        it.remove();
                        if (bound.contains(w.getKey())) {
                            w.getKey().onServiceConnected(c, binder);
                        }
                    }
                }
            }
            service.onStartCommand(started, 0, ++startId);
        }
    }

    /** The picture an image loader fetched is shown: not its placeholder or error resource. */
    public static boolean loaded(ImageView view) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
    }

    /** The dialog is at least 300dp wide, as its card layouts are, and not as narrow as their smallest child. */
    public static boolean wide(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        return decor.getWidth() >= 300 * decor.getResources().getDisplayMetrics().density;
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

    /** The screen created and shown; the services it starts while created run before it binds them. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return shown(cls, intent).get();
    }

    /** As start, but the screen's controller, for a test that closes it. */
    public static <T extends Activity> ActivityController<T> shown(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).create();
        runServices();
        return screen.start().postCreate(null).resume().visible().topActivityResumed(true);
    }

    /** Taps view on from and returns the intent of the screen it opened (after its request, if any). */
    public static Intent opened(Activity from, View view) throws InterruptedException {
        view.performClick();
        for (int i = 0; i < 100; i++) {
            // (also lets a debounced click's reset run before the next tap)
            settle(100);
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
        }
        throw new AssertionError("nothing opened");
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
