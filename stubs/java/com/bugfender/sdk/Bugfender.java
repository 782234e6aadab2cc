// Stand-in for the Bugfender remote-logging SDK (not served here): keeps the log lines and device
// keys it is given; nothing is sent.
package com.bugfender.sdk;

import android.content.Context;

import com.bugfender.sdk.a.a.h.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Log lines and device keys only pile up in static collections, each under its own lock.
 */
public final class Bugfender {
    private static final List<String> lines = new ArrayList<>();
    private static final Map<String, String> deviceKeys = new HashMap<>();
    private static volatile boolean initialized;

    // Sets device keys given as key-value records.
    public static final LoggerManager loggerManager = new LoggerManager();

    private Bugfender() {
    }

    /**
     * Only sets the flag: the context, app key and debug flag are ignored, unlike the SDK, which
     * starts its logging here.
     */
    public static void init(Context context, String appKey, boolean debug) {
        initialized = true;
    }

    public static boolean isBugfenderInitialized() {
        return initialized;
    }

    public static void setDeviceKey(String key, String value) {
        setDeviceString(key, value);
    }

    public static void setDeviceString(String key, String value) {
        synchronized (deviceKeys) {
            deviceKeys.put(key, value);
        }
    }

    public static void d(String tag, String text) {
        keep(LogLevel.Debug, tag, text);
    }

    public static void w(String tag, String text) {
        keep(LogLevel.Warning, tag, text);
    }

    public static void e(String tag, String text) {
        keep(LogLevel.Error, tag, text);
    }

    public static void log(int lineNumber, String method, String file, LogLevel level, String tag, String message) {
        keep(level, tag, file + ":" + lineNumber + " " + method + " " + message);
    }

    private static void keep(LogLevel level, String tag, String text) {
        synchronized (lines) {
            lines.add(level + " " + tag + ": " + text);
        }
    }

    public static final class LoggerManager {
        private LoggerManager() {
        }

        public void a(f keyValue) {
            setDeviceString(keyValue.key, keyValue.value);
        }
    }
}
