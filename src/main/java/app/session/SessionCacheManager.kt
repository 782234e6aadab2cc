/*
 * Restores the cached state of one stored session, identified by sessionKey, and decides what
 * happens to its leftover data on disk. On construction it loads the cached CheckResponse and the
 * per-recording InitResponses. checkRecordSettings gathers the names of cached video and analytics
 * folders and, if each name has a cached InitResponse, moves on to processRecordings; otherwise it
 * sends one init request and stops. processRecordings restarts one unfinished recording or uploads
 * one finished one, or, when recording is not allowed, falls through to sendPendingData.
 * sendPendingData uploads one analytics batch or deletes the session's cached data, so each pass
 * acts on at most one item.
 */
package app.session

import app.session.model.CheckResponse
import app.session.model.EventsRequest
import app.session.model.InitResponse
import app.di.SessionManager
import app.session.recording.recorder.RecordingController
import app.storage.FileUtil
import app.storage.Logger2
import app.storage.VidHashStore
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.io.File
import java.io.FileFilter

class SessionCacheManager(val sessionKey: String) {
    /**
     * Maps recording entry names to their cached InitResponse; filled by loadConfigFiles and
     * checked by checkRecordSettings.
     */
    var _responses = HashMap<String, InitResponse>()
    var lastSessionName: String? = null
    /**
     * Null means no cached CheckResponse was found; sendPendingData and processRecordings then
     * treat analytics and recording as allowed.
     */
    var configInfo: CheckResponse? = null

    /**
     * Names of cached video and analytics folders; being a set, a name found in both folders is
     * checked only once.
     */
    var _sessionNames: HashSet<String> = HashSet()

    /**
     * Only the name suffix is tested, with no dot required, so both "info.txt" and "infotxt" are
     * rejected while every other entry is accepted.
     */
    class NonTxtFileFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return !file.name.endsWith("txt")
        }
    }

    /**
     * Resolved from SessionManager once, at construction; deleteCachedData uses it to report the
     * deletion.
     */
    var cacheManagerCore: InitHandler = SessionManager.initHandlerLazy.value as InitHandler

    /**
     * Reads the cached CheckResponse, then loads the recording info file for each non-txt entry of
     * the session settings folder. An entry whose file yields null is skipped, so _responses can
     * hold fewer keys than there are entries, and a missing folder gives an empty array instead of
     * null.
     */
    private fun loadConfigFiles() {
        Logger2.log(LogAspect.PRIVATE, "b", "loadConfigFiles()")
        var rootTxt = FileUtil.initInfoFile(false, sessionKey)
        configInfo = FileUtil.loadCachedObject(rootTxt, CheckResponse::class.java) as CheckResponse?

        var recordingEntries = FileUtil.sessionSettingFile(true, true, sessionKey).listFiles(NonTxtFileFilter()) ?: emptyArray<File>()

        for(i in recordingEntries.indices) {
            var response = FileUtil.loadCachedObject(FileUtil.recordingInfoFile(false, sessionKey, recordingEntries[i].name), InitResponse::class.java) as InitResponse?
            Logger2.log(LogAspect.PRIVATE, "b", String.format("Adding initResponses to hash: name=[%s] path=[%s]", recordingEntries[i].name, recordingEntries[i].path))
            if(response != null) {
                _responses.put(recordingEntries[i].name, response)
            }
        }
    }

    /**
     * Deletes the session-parts file, then removes the session from the VidHashStore, and only
     * then notifies the init handler.
     */
    fun deleteCachedData() {
        Logger2.log(LogAspect.PRIVATE, "b", "deleteCachedDataAndNotify()")
        var remainingRawContent = FileUtil.sessionPartsFile(true, false, sessionKey)
        FileUtil.deleteFile(remainingRawContent)
        (SessionManager.vidHashStoreLazy.value as VidHashStore).removeSession(sessionKey)
        cacheManagerCore.notifySessionDeleted()
    }

    /**
     * Analytics count as allowed when no config is cached or when analytics.ok is true; a config
     * whose analytics is null counts as not allowed. The scan stops at the first folder with
     * events: with folders A (empty) and B (3 events), B is sent and nothing is deleted.
     */
    fun sendPendingData() {
        val loadedSessionInfo = configInfo
        val isAnalyticsAllowed = loadedSessionInfo == null || loadedSessionInfo!!.analytics?.ok == true
        if (isAnalyticsAllowed && FileUtil.folderWorthHandling(FileUtil.analyticsFile(true, false, sessionKey))) {
            val analyticsDirectory = FileUtil.analyticsFile(true, true, sessionKey).listFiles() ?: emptyArray<File>()
            var analyticsPresent = false
            for (dirFile in analyticsDirectory) {
                val eventsFile = FileUtil.analyticsFile(true, true, sessionKey, dirFile.name)
                val events = FileUtil.loadAnalyticsEvents(eventsFile)
                if (events.size > 0) {
                    analyticsPresent = true
                    val events = EventsRequest(events)
                    SessionManager.uploader().sendAnalytics(eventsFile, null, events, true, dirFile.name, sessionKey)
                    break
                }
            }
            if (!analyticsPresent) {
                // delete only if there were no pending analytics data
                deleteCachedData()
            }
        } else {
            deleteCachedData()
        }
    }

    /**
     * The first pass treats a chunk folder with no log file for its record video as unfinished,
     * restarts recording at that index and returns. Only when every folder has its log file does
     * the second pass upload the first one. An empty folder list does nothing. When recording is
     * not allowed, the video images are deleted and analytics are handled instead.
     */
    fun processRecordings() {
        if ((configInfo == null || configInfo!!.isRecordingAllowed()) && FileUtil.folderWorthHandling(FileUtil.videoImagesFile(true, false, sessionKey))) {
            val videoChunksDirectory = FileUtil.videoImagesFile(true, true, sessionKey).listFiles() ?: emptyArray<File>()
            var chunkSessionFound = false
            for (recordName in videoChunksDirectory) {
                val chunkSession = recordName.name
                if (!FileUtil.logFileExists(FileUtil.recordVideoFile(false, sessionKey, chunkSession))) {
                    chunkSessionFound = true

                    val recordingState = SessionManager.recordingState()
                    // Chunk folder names must parse as integers, because toInt throws otherwise;
                    // for example, folder "3" resumes record index 3.
                    val recordIndex = chunkSession.toInt()
                    (recordingState.controllerLazy.value as RecordingController).startRecording(sessionKey, true, recordIndex)
                    break
                }
            }
            if (chunkSessionFound) {
                return
            }
            for (recordName in videoChunksDirectory) {
                val chunkSession = recordName.name
                if (FileUtil.logFileExists(FileUtil.recordVideoFile(false, sessionKey, chunkSession))) {
                    SessionManager.uploader().sendRecording(sessionKey, true, chunkSession)
                    break
                }
            }
        } else {
            FileUtil.deleteFile(FileUtil.videoImagesFile(true, false, sessionKey))
            sendPendingData()
        }
    }

    /**
     * _sessionNames is never cleared, so names build up across calls. Example: names {"0","1"}
     * with only "0" in _responses sends an init request for "1" and skips processRecordings until
     * that response is cached.
     */
    fun checkRecordSettings() {
        val psVideo = FileUtil.folderWorthHandling(FileUtil.videoImagesFile(true, false, sessionKey))
        if(psVideo){
            var videoCacheDirectory = FileUtil.videoImagesFile(false, true, sessionKey).listFiles()?:emptyArray<File>()
            for(directFile in videoCacheDirectory){
                Logger2.log(LogAspect.PRIVATE, "b", String.format("Adding video to hash: name=[%s] path=[%s]", directFile.name, directFile.path))
                _sessionNames.add(directFile.name)
            }
        }
        val psAnalytics = FileUtil.folderWorthHandling(FileUtil.analyticsFile(true, false, sessionKey))
        if(psAnalytics) {
            var analyticsCacheDirectory = FileUtil.analyticsFile(true, true, sessionKey).listFiles() ?: emptyArray<File>()
            for (directFile in analyticsCacheDirectory) {
                Logger2.log(LogAspect.PRIVATE, "b", String.format("Adding analytics to hash: name=[%s] path=[%s]", directFile.name, directFile.path))
                _sessionNames.add(directFile.name)
            }
        }

        var hasAll = true
        for (sessionName in _sessionNames) {
            Logger2.log(LogAspect.PRIVATE, "b", String.format("checkRecordSetting(): checking key=[%s]", sessionName))
            if (!_responses.containsKey(sessionName)) {
                Logger2.log(LogAspect.PRIVATE, "b", String.format("checkRecordSetting(): there is no recording setting for key=[%s] ", sessionName))

                SessionManager.apiHandler().sendInitRequest(true, sessionName, "0")
                hasAll = false
                break
            }
        }
        if (hasAll) {
            processRecordings()
        }
    }

    /**
     * The init block follows every property initializer, so _responses and cacheManagerCore
     * already exist when loadConfigFiles runs.
     */
    init {
        loadConfigFiles()

    }
}
