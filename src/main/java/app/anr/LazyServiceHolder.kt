package app.anr

import app.session.SessionManager

internal class LazyServiceHolder {
    /**
     * Services are fetched on first read of value, then reused.
     */
    val lazyService = lazy { SessionManager.instance.nonNullServices }
}
