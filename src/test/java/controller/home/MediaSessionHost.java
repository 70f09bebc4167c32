/*
 * Routes transport-control calls from a MediaController to the callback of a MediaSession in the
 * same process under Robolectric. The Session shadow records each session in SESSIONS, keyed by
 * its token's binder, when a callback is set, and then installs the callback through the real
 * method. The Controls shadow finds the session again from its controller's token binder and calls
 * the session's callback stub, as the system service would. A session can only be reached after
 * setCallback has run. The resetter empties the map between tests, and every access to the map
 * holds the map's lock.
 */
package controller.home;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Handler;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * What the system's media session service does for a session in the app's own process, which
 * Robolectric leaves out: a controller's transport controls reach the session's callback.
 * MusicPlayer plays the evaluation clips through this path (MediaControllerCompat -> session).
 */
public final class MediaSessionHost {
    /** Sessions by the binder of their token, as the system service knows them. */
    private static final Map<Object, MediaSession> SESSIONS = new HashMap<>();

    private MediaSessionHost() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            synchronized (SESSIONS) {
                // The token's binder is a key the controller can rebuild from its own token, so it
                // links the two sides. A second setCallback on the same session replaces the
                // entry.
                SESSIONS.put(session.getSessionToken().getBinder(), session);
            }
            // @Direct runs the framework's own setCallback instead of this shadow method. Calling
            // session.setCallback here would come straight back into the shadow.
            reflector(SessionReflector.class, session).setCallback(callback, handler);
        }

        @Resetter
        public static void reset() {
            // Keeps the parent shadow's reset, then drops every recorded session so that one
            // test's sessions never answer another test's controllers.
            ShadowMediaSession.reset();
            synchronized (SESSIONS) {
                SESSIONS.clear();
            }
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        private MediaController.TransportControls controls;

        @Implementation
        protected void play() {
            // A controller whose session never set a callback gets a null stub, and the call is
            // dropped without error; pause and skipToNext behave the same way.
            Object stub = stub();
            if (stub != null) {
                reflector(MediaSessionStub.class, stub).onPlay(caller(), Binder.getCallingPid(), Process.myUid());
            }
        }

        @Implementation
        protected void pause() {
            Object stub = stub();
            if (stub != null) {
                reflector(MediaSessionStub.class, stub).onPause(caller(), Binder.getCallingPid(), Process.myUid());
            }
        }

        @Implementation
        protected void skipToNext() {
            Object stub = stub();
            if (stub != null) {
                reflector(MediaSessionStub.class, stub).onNext(caller(), Binder.getCallingPid(), Process.myUid());
            }
        }

        /** The session's callback stub, which the system service calls; null for an unknown session. */
        private Object stub() {
            // TransportControls is an inner class of MediaController, so this$0 is the controller
            // that created it; its token leads to the session's binder.
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            MediaSession session;
            synchronized (SESSIONS) {
                session = SESSIONS.get(controller.getSessionToken().getBinder());
            }
            // mCbStub is the session's callback stub object; the MediaSessionStub reflector
            // invokes its onPlay, onPause and onNext by name.
            return session == null ? null : ReflectionHelpers.getField(session, "mCbStub");
        }

        private String caller() {
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            return controller.getPackageName();
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);
    }

    /**
     * The type is named by a string rather than referenced directly, so the three method
     * signatures must match the stub class exactly.
     */
    @ForType(className = "android.media.session.MediaSession$CallbackStub")
    interface MediaSessionStub {
        void onPlay(String packageName, int pid, int uid);

        void onPause(String packageName, int pid, int uid);

        void onNext(String packageName, int pid, int uid);
    }
}
