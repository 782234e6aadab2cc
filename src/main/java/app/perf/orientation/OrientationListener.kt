package app.perf.orientation

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.OrientationEventListener

abstract class OrientationListener(context: Context) : OrientationEventListener(context) {
    abstract fun onOrientationBucketChanged(oldBucket: Int, newBucket: Int)

    override fun onOrientationChanged(orientation: Int) {
        // Reduces the reported angle to a bucket:
        //   0 - Portrait (upright or upside down)
        //   1 - Landscape (left)
        //   3 - Landscape (right)
        if (orientation < 0) {
            // Device is lying flat (orientation unknown)
            return
        }

        // Worked angles: 30 and 200 give 0, 90 gives 3, 270 gives 1. Angles 316..359 fall to the
        // final branch and also give 0. Bucket 2 is never produced.
        var bucket: Int? = if (orientation in 0..45) {
            0       // Up
        } else if (orientation in 46..135) {
            3       // Right
        } else if (orientation in 136..225) {
            0       // Down
        } else if (orientation in 226..315) {
            1       // Left
        } else {
            0       // Up
        }

        // The bucket is only kept when it matches the system's current orientation:
        // - Portrait: 0
        // - Landscape: 1 or 3
        if ("nativeapp" == "nativeapp") {
            // Reads the system resources' configuration, not that of the context passed in.
            val orientationFromSystem = when (Resources.getSystem().configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    0
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    1
                }
                Configuration.ORIENTATION_UNDEFINED -> {
                    null
                }
                else -> {
                    null
                }
            }

            // A sensor bucket that disagrees with the configuration is dropped. For example,
            // bucket 3 while the system reports portrait gives null, and no callback fires.
            bucket = if (
                (bucket == 0 && orientationFromSystem == 0) ||
                (bucket == 3 && orientationFromSystem == 1) || (bucket == 1 && orientationFromSystem == 1)
            ) {
                bucket
            } else {
                null
            }
        }

        // Just output device orientation transition (and only if is different from previous one)
        bucket?.let {
            if (it != lastOrientation) {
                onOrientationBucketChanged(lastOrientation, it)
                lastOrientation = it
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. Starting at 0 means a first portrait reading fires no callback.
         */
        var lastOrientation = 0 // up, we assume initial portrait mode
    }
}
