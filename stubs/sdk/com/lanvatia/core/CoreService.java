// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): creates
// engines and runs recordings; what the microphone "heard" is set with setHeardText, and the result
// scores it against the reference the app passes (see Scoring). Callbacks arrive on the main Looper.
package com.lanvatia.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.util.constant.ErrorCode;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CoreService {
    private static final CoreService INSTANCE = new CoreService();
    private static final long CREATE_DELAY_MS = 100L;
    private static final long SCORING_DELAY_MS = 300L;
    private static final long VOLUME_INTERVAL_MS = 100L;
    /** The recording is written as silent 16-bit mono PCM at this rate (there is no microphone). */
    private static final int SAMPLE_RATE = 8000;
    private static final long MAX_RECORD_MS = 10 * 60 * 1000L;

    private static volatile String heardText;
    /** The engine whose recording holds the microphone. */
    private static Engine microphone;

    private int nextProcessId = 1;

    static final class Recording {
        final Context context;
        final CoreLaunchParam param;
        final OnLaunchProcessListener listener;
        final Handler handler = new Handler(Looper.getMainLooper());
        final long startUptimeMs = SystemClock.uptimeMillis();
        int volumeTick;

        Recording(Context context, CoreLaunchParam param, OnLaunchProcessListener listener) {
            this.context = context;
            this.param = param;
            this.listener = listener;
        }
    }

    public static CoreService getInstance() {
        return INSTANCE;
    }

    /** What the speaker says in the next recordings; null or "" means nothing was heard. */
    public static void setHeardText(String text) {
        heardText = text;
    }

    /**
     * Gives a fixed text in this stub, whereas the real SDK reports the version of the engine
     * library that is actually loaded.
     */
    public String getSdkVersion() {
        return "stand-in 1.0";
    }

    public synchronized void initCore(Context context, final CoreCreateParam param, final OnCreateProcessListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        final int processId = nextProcessId++;
        if (param == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(processId, ErrorCode.NO_CREATE_PARAM);
                }
            });
            return;
        }
        final Engine engine = new Engine(processId, param);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onCompletion(processId, engine);
            }
        }, CREATE_DELAY_MS);
    }

    public void recordStart(Context context, final Engine engine, long maxDurationMs, CoreLaunchParam param,
                            final OnLaunchProcessListener listener) {
        ErrorCode.ErrorMsg error = null;
        if (engine == null || engine.destroyed) {
            error = ErrorCode.ENGINE_NOT_READY;
        } else if (engine.isRunning()) {
            error = ErrorCode.ENGINE_BUSY;
        } else if (!engine.createParam.supports(param.getCoreType())) {
            error = ErrorCode.CORE_TYPE_NOT_LOADED;
        } else if (!Scoring.hasReference(param)) {
            error = ErrorCode.NO_REF_TEXT;
        }
        if (error != null) {
            final ErrorCode.ErrorMsg reported = error;
            final int processId = engine == null ? 0 : engine.processId;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(processId, reported);
                }
            });
            return;
        }
        if (microphone != null && microphone != engine && microphone.recording != null
                && microphone.recording.context.getApplicationContext() == context.getApplicationContext()) {
            // The one microphone records for another engine: the result says so (errId 41030).
            final JsonResult busy = new JsonResult(Scoring.microphoneBusy());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAfterLaunch(0, busy, null);
                }
            });
            return;
        }
        final Recording recording = new Recording(context, param, listener);
        engine.recording = recording;
        microphone = engine;
        recording.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeforeLaunch(System.currentTimeMillis());
            }
        });
        recording.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onRealTimeVolume(Scoring.volumeAt(heardText, recording.volumeTick++));
                recording.handler.postDelayed(this, VOLUME_INTERVAL_MS);
            }
        }, VOLUME_INTERVAL_MS);
        if (maxDurationMs > 0) {
            recording.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recordStop(engine);
                }
            }, maxDurationMs);
        }
    }

    /** Ends the recording and delivers its evaluation to onAfterLaunch. */
    public void recordStop(Engine engine) {
        if (engine == null || engine.recording == null) {
            return;
        }
        final Recording recording = engine.recording;
        engine.recording = null;
        recording.handler.removeCallbacksAndMessages(null);
        long recordMs = SystemClock.uptimeMillis() - recording.startUptimeMs;
        File file = recordingFile(recording.context);
        String audioUrl = writeSilence(file, recordMs) ? Uri.fromFile(file).toString() : "";
        final JsonResult result = new JsonResult(Scoring.evaluate(recording.param, heardText, recordMs, audioUrl));
        final RecordFile recordFile = new RecordFile(file);
        recording.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recording.listener.onAfterLaunch(0, result, recordFile);
            }
        }, SCORING_DELAY_MS);
    }

    /** Ends the recording without a result. */
    public void recordCancel(Engine engine) {
        if (engine == null || engine.recording == null) {
            return;
        }
        engine.recording.handler.removeCallbacksAndMessages(null);
        engine.recording = null;
    }

    private static File recordingFile(Context context) {
        String path = AIConfig.getInstance().getRecordFilePath();
        File dir = path != null ? new File(path) : new File(context.getFilesDir(), "Records");
        return new File(dir, "record_" + System.currentTimeMillis() + ".wav");
    }

    private static boolean writeSilence(File file, long recordMs) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        int dataBytes = (int) (Math.min(Math.max(recordMs, 0L), MAX_RECORD_MS) * SAMPLE_RATE / 1000L) * 2;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write(new byte[] {'R', 'I', 'F', 'F'});
            writeLe(out, 36 + dataBytes, 4);
            out.write(new byte[] {'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeLe(out, 16, 4);
            writeLe(out, 1, 2);
            writeLe(out, 1, 2);
            writeLe(out, SAMPLE_RATE, 4);
            writeLe(out, SAMPLE_RATE * 2, 4);
            writeLe(out, 2, 2);
            writeLe(out, 16, 2);
            out.write(new byte[] {'d', 'a', 't', 'a'});
            writeLe(out, dataBytes, 4);
            byte[] zeros = new byte[4096];
            for (int left = dataBytes; left > 0; left -= zeros.length) {
                out.write(zeros, 0, Math.min(left, zeros.length));
            }
            return true;
        } catch (IOException e) {
            android.util.Log.w("CoreService", "can't write " + file + ": " + e);
            return false;
        }
    }

    private static void writeLe(OutputStream out, int value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
