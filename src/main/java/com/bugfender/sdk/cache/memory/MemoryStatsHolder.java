/*
 * Takes a one-time snapshot of device memory from the system ActivityManager and exposes used and
 * total bytes through the MemoryStats interface. The values are read only in the
 * ActivityManagerMemoryStats constructor, so the getters report memory as it was when the holder
 * was built.
 */
package com.bugfender.sdk.cache.memory;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryStatsHolder {
    public MemoryStats stats;

    public MemoryStatsHolder(Context context) {
        stats = new ActivityManagerMemoryStats(context);
    }

    public static abstract class BaseMemoryStats implements MemoryStats {
        public final ActivityManager activityManager;
        public long totalMemory;
        public long availableMemory;
        public Context context;

        public BaseMemoryStats(Context context) {
            this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            this.context = context;
        }
    }

    public static class ActivityManagerMemoryStats extends BaseMemoryStats {
        public ActivityManagerMemoryStats(Context context) {
            super(context);

            // Looks the service up again from the stored context instead of using the inherited
            // field; both come from the same context.
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);

            availableMemory = mi.availMem;
            totalMemory = mi.totalMem;
        }

        @Override
        public long getUsedMemory() {
            // Derived from the snapshot, so 4 GB total with 1.5 GB available gives 2.5 GB used.
            return totalMemory - availableMemory;
        }

        @Override
        public long getTotalMemory() {
            return totalMemory;
        }
    }

    public interface MemoryStats {
        long getUsedMemory();
        long getTotalMemory();
    }
}
