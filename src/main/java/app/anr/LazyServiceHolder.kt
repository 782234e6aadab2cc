package app.anr

import app.session.SessionManager

internal class LazyServiceHolder {
    /**
     * Services are fetched on first read of value, then reused.
     */
    val lazyService = lazy { SessionManager.instance.nonNullServices }

    /**
     * The watchdog's listener: a detected ANR is tracked through the holder's services.
     */
    class AnrHandler(val holder: LazyServiceHolder) : AnrWatchdog.AnrListener
}
