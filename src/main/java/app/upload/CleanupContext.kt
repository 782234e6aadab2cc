/*
 * Carries the arguments a CleanupTask needs once a recording upload has succeeded.
 */
package app.upload

internal data class CleanupContext(
        val handler: UploadApiHandler,
        val sessionName: String,
        val wasActiveSession: Boolean,
        val recordingOrder: String)
