/*
 * Supplies the session manager's shared handler, cast to RecorderApiHandler, throwing
 * ClassCastException otherwise.
 */
package app.upload

import app.di.SessionManager

internal object SessionCacheProvider : () -> RecorderApiHandler {
    override fun invoke(): RecorderApiHandler = SessionManager.handlerLazy.value as RecorderApiHandler
}
