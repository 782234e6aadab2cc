/*
 * Builds a handler bound to the main thread's looper when constructed.
 */
package com.bugfender.sdk.cache;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    public MainThreadHandler()
    {
        new Handler(Looper.getMainLooper());
    }

}
