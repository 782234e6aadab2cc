// Stand-in for Firebase Performance Monitoring (not served here): a named trace that keeps when it
// ran and the counts added to its metrics.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startedAt = -1;
    private long stoppedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        startedAt = SystemClock.elapsedRealtime();
        stoppedAt = -1;
    }

    public synchronized void stop() {
        stoppedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        metrics.merge(metricName, incrementBy, Long::sum);
    }
}
