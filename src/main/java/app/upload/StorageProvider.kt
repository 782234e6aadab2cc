/*
 * Returns the vid hash store kept by SessionManager each time it is invoked.
 */
package app.upload

import app.di.SessionManager
import app.storage.VidHashStore

internal object StorageProvider : () -> VidHashStore {
    override fun invoke(): VidHashStore = SessionManager.vidHashStore()
}
