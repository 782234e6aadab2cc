/*
 * Runs after a recording upload succeeds. It deletes that recording's video image and session
 * record files. For an active session it then hands control back to the session handler. For a
 * finished one it tries to discard the session and starts a one-time pass over cached sessions.
 * All state it touches lives on the UploadApiHandler and the session handler carried in
 * CleanupContext.
 */
package app.upload

import app.storage.FileUtil
import app.storage.Logger2
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.io.File
import java.util.ArrayList

internal class CleanupTask(val parent: CleanupContext) : Runnable {
    override fun run() {
        val (handler, sessionName, wasActiveSession, recordingOrder) = parent

        // data upload successful -> cleanup temporary data
        val videoImagesFile = FileUtil.videoImagesFile(true, false, sessionName, recordingOrder)
        // Both paths are built for this recording order only, so other recordings of the same
        // session stay on disk.
        val sessionRecordsDirectory =  FileUtil.sessionFile(true, false, sessionName, recordingOrder)
        FileUtil.deleteFile(videoImagesFile)
        FileUtil.deleteFile(sessionRecordsDirectory)
        Logger2.log(LogAspect.PRIVATE, "UploadApiHandler",  "videoFolderPath=[${videoImagesFile.path}]")

        // discardSession removes the session directory only when its analytics and video image
        // folders are empty, so the session may survive this call.
        if (!wasActiveSession) {
            handler.discardSession(sessionName)
            if (handler.storage.getVidHash(sessionName) != null) {
                // collect cached sessions once, skipping the current one, and process them
                val sessionHandler = handler.sessionHandler
                // The flag is set before scanning, so the scan happens at most once per session
                // handler. This holds even when the directory is missing or cannot be listed, and
                // processCachedSessions still runs in those cases with whatever cachedSessions
                // already held.
                if (!sessionHandler.cachedSessionsChecked) {
                    sessionHandler.cachedSessionsChecked = true
                    val sessionsDirectory = File(FileUtil.sessionsDirectoryPath)
                    if (sessionsDirectory.exists()) {
                        val files = sessionsDirectory.listFiles()
                        if (files != null) {
                            val cachedSessions = ArrayList<String>()
                            sessionHandler.cachedSessions = cachedSessions
                            for (file in files) {
                                Logger2.log(LogAspect.PRIVATE, sessionHandler.tag,
                                    String.format("checkCachedSessions(): looking at file=[%s]", file.name))
                                // The session that is currently recording is left out, so it is
                                // not processed as a leftover.
                                if (file.name != sessionHandler.sessionStore.currentSessionName()) {
                                    cachedSessions.add(file.name)
                                }
                            }
                        }
                    }
                    sessionHandler.processCachedSessions()
                }
            }
        } else {
            // An active session keeps its remaining data moving through the session handler
            // instead of being discarded.
            handler.sessionHandler.sendPendingData(false)
        }
    }

}
