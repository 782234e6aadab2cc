/*
 * Wraps a thread pool and stops taking new tasks while its queue is large and the sampled free
 * heap is low. Each submit first runs checkMemoryPressure. At 5000 or more queued tasks, that
 * method starts a once-per-second heap sample through MemoryMonitor and stops accepting once free
 * heap drops below 20 percent. Accepting resumes when the queue falls below half its size at
 * throttle time, which also stops the sampling. Each switch submits an internal log task to the
 * same executor, built through the listener, which must be a LogProcessor.MemoryPressureListener
 * or the cast fails.
 */
package com.bugfender.sdk.cache;

import android.os.Handler;

import com.bugfender.sdk.internal.core.LogProcessor;
import com.bugfender.sdk.internal.core.model.log.LogLevel;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MemoryThrottledExecutor
{
    public final ThreadPoolExecutor executor;
    public final MemoryMonitor memoryMonitor;
    public boolean accepting = true;
    /**
     * Queue length recorded when accepting was turned off; half of it is the point at which tasks
     * are taken again.
     */
    public int queueSizeAtThrottle;
    public final ThrottleListener listener;

    public interface ThrottleListener {
    }

    public MemoryThrottledExecutor(ThreadPoolExecutor executor, int corePoolSize, int maxPendingItems, ThrottleListener listener)
    {
        this.executor = executor;
        this.listener = listener;
        memoryMonitor = new MemoryMonitor();
    }

    /**
     * Synchronized so the pressure check and the accept decision happen together; returns null
     * while throttled, so callers must handle a null future.
     */
    public synchronized <T> Future<T> submit(Callable<T> task)
    {
        checkMemoryPressure();

        if (accepting)
        {
            return executor.submit(task);
        }
        else
        {
            return null;
        }
    }

    public final void checkMemoryPressure()
    {
        LogLevel level = LogLevel.D;
        int queueSize = executor.getQueue().size();
        if (accepting && queueSize >= 5000)
        {
            // Start sampling the free heap while the queue is this large
            if (! memoryMonitor.polling)
            {
                memoryMonitor.polling = true;
                // The first sample runs synchronously, so freeMemoryPercent is current for the
                // check below; later samples come from handler posts.
                memoryMonitor.pollTask.run();
            }

            if (memoryMonitor.freeMemoryPercent < 20)
            {
                // Throttle
                queueSizeAtThrottle = queueSize;
                accepting = false;
                if (listener != null)
                {
                    // Report the memory pressure as an internal log
                    LogProcessor processor = ((LogProcessor.MemoryPressureListener) listener).processor;
                    executor.submit(processor.createLogTask(processor.createInternalLog(level, "bf_log_memory_pressure",
                            "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced.")));
                }
            }
        }
        else
        {
            // For example, throttling at 6000 queued tasks resumes once fewer than 3000 remain.
            if (! accepting && queueSize < queueSizeAtThrottle / 2)
            {
                accepting = true;
                if (memoryMonitor.polling)
                {
                    // Drops the pending self-reposted poll so sampling stops until the queue grows
                    // large again.
                    memoryMonitor.handler.removeCallbacksAndMessages(null);
                    memoryMonitor.polling = false;
                }
                if (listener != null) {
                    // Report the memory pressure as an internal log
                    LogProcessor processor = ((LogProcessor.MemoryPressureListener) listener).processor;
                    executor.submit(processor.createLogTask(processor.createInternalLog(level, "bf_log_memory_pressure",
                            "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced.")));
                }
            }
        }
    }

    public static class MemoryMonitor
    {
        /**
         * Bound to the looper of the thread that creates the monitor, where every sample after the
         * first runs.
         */
        public final Handler handler = new Handler();

        /**
         * Starts at 100 so nothing is throttled before the first sample; volatile because the
         * handler thread writes it and submitting threads read it.
         */
        public volatile float freeMemoryPercent = 100f;

        public final Runnable pollTask = new Runnable() {
            @Override
            public void run() {
                long maxHeap = Runtime.getRuntime().maxMemory();
                long usedHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                // Used heap is reserved heap minus its free part, so this is the share of the
                // maximum not in use. For example, max 256 MB and 208 MB used gives 18.75, which
                // is below the 20 threshold.
                freeMemoryPercent = (1f - (float) usedHeap / maxHeap) * 100f;
                // Reposts itself each second until the handler's callbacks are removed.
                handler.postDelayed(pollTask, TimeUnit.SECONDS.toMillis(1));
            }
        };

        /**
         * Keeps a second self-reposting poll chain from starting while one is active.
         */
        public boolean polling = false;
    }

}
