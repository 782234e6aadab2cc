/*
 * Uploads finished recordings and analytics event batches over HTTPS and removes local files once
 * the server accepts them. Each upload first asks isUploadBlocked whether the network rules allow
 * it. It then builds a request model (RecordingData or EventsBatch) from files on disk, cached
 * check and init responses, and the stored vid hash. Any build failure is caught and turned into
 * discarding or skipping the data. Recordings go to the REST client's executor as multipart posts
 * and schedule a CleanupTask on success, while event batches are posted as serialized events. The
 * session handler hears of failures only for sessions that were active when the data was created.
 */
package app.upload

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import app.api.ApiCallback
import app.api.RecordingApiClient
import app.api.rest.RestClient
import app.api.rest.model.QueryParam
import app.api.rest.model.part.ApiPart
import app.api.rest.model.part.FilePart
import app.api.rest.model.part.StringPart
import app.api.rest.model.request.ApiRequest
import app.api.rest.model.request.MultipartRequest
import app.session.model.EventsRequest
import app.session.model.GeneralResponse
import app.storage.ContextExtractor
import app.storage.FileUtil
import app.storage.Logger2
import app.storage.SdkPreferences
import app.touch.data.RecordData
import app.tracking.event.model.Event2
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Handles video file and events uploads to manager cloud
 */
internal class UploadApiHandler: BaseApiHandler() {

    /**
     * Each dependency is fetched through its provider on first access and then reused for the life
     * of this handler.
     */
    private val config by lazy(ConfigProvider)
    private val uploadQueue by lazy(SessionCacheProvider)
    private val apiClient by lazy(ApiClientProvider)

    private val serializer by lazy(SerializerProvider)
    /**
     * Public because CleanupTask reads vid hashes through it after an upload.
     */
    val storage by lazy(StorageProvider)

    // deletes the session only when no analytics or video image data are left
    fun discardSession(sessionId: String) {
        // Both the analytics folder and the video images folder must be empty. Only then is the
        // session directory deleted and its entry removed from the vid hash store.
        if (!FileUtil.containsFiles(FileUtil.analyticsFile(true, false, sessionId))
            && !FileUtil.containsFiles(FileUtil.videoImagesFile(true, false, sessionId))
        ) {
            FileUtil.deleteFile(FileUtil.sessionDirectory(true, false, sessionId))
            storage.removeSession(sessionId)
        }
    }

    /**
     * @param sessionName session name
     * @param wasActiveSession was session active at the moment of creating [RecordingData]
     */
    fun buildRecordingData(
        wasActiveSession: Boolean,
        sessionName: String,
        recordingOrder: String
    ): RecordingData {
        // event data
        val eventData = FileUtil.readFileText(FileUtil.analyticsSessionFile(false, sessionName, recordingOrder))
            ?: throw MissingSessionException()

        // get recording duration from parts file
        val parts = FileUtil.readFileText(FileUtil.sessionPartsFile(false, sessionName, recordingOrder))
        // A null or empty parts file means no duration was recorded, so the recording cannot be
        // uploaded.
        if (parts.isNullOrEmpty()) {
            throw EmptyDurationException()
        }
        // The parts file holds only the duration, for example "4200\n" trims to 4200. Non-numeric
        // text throws NumberFormatException, which uploadRecording also catches.
        val duration = parts.trim().toLong()

        // An active session reads its responses from cacheManager, which may be null. A finished
        // session reads them from the memory-cached session stored under its name.
        val checkResponse = if (wasActiveSession) sessionHandler.cacheManager?.checkResponse else sessionCache.getMemoryCachedSession(sessionName).checkResponse
        val initResponse = if (wasActiveSession) sessionHandler.cacheManager?.initResponses?.get(recordingOrder) else sessionCache.getMemoryCachedSession(sessionName).initResponses[recordingOrder]
        // A missing check response or missing init response for this recording order ends the
        // build with MissingRecordingException.
        if (checkResponse == null || initResponse == null) {
            throw MissingRecordingException()
        }

        // request url
        val url = "https://${checkResponse.recording!!.writerHost}/write"

        // request parts
        val requestParts = listOf(
            // video part
            FilePart("video_data", FileUtil.recordVideoFile(false, sessionName, recordingOrder)),
            // event data part
            StringPart("event_data", eventData),
            // record data part
            StringPart("record_data", serializer.serializeRecordData(
                RecordData(
                    recordingOrder,
                    JSONObject(eventData).getLong("session_start"),
                    JSONObject(eventData).getLong("session_duration")
                )
            ))
        )

        // request queries
        val queries = listOf(
            // store group
            QueryParam("group", checkResponse.options.storeGroup),
            // rid
            QueryParam("rid", initResponse.rid ?: throw MissingRecordingException()),
            // vidhash
            QueryParam("vid", storage.getVidHash(sessionName) ?: throw MissingRecordingException()),
            // server host
            QueryParam(
                "serverHost", when (config.environment) {
                    // Environments 0 and 1 select their own host; every other value falls through
                    // to the default host.
                    0 -> "manager.alfa.sessions.example"
                    1 -> "manager.beta.sessions.example"
                    else -> "manager.sessions.example"
                }
            ),
            // duration
            QueryParam("duration", duration.toString())
        )

        // Query order is group, rid, vid, serverHost, duration. A null rid or vid hash aborts the
        // build before this point.
        return RecordingData(url, requestParts, queries)
    }

    /**
     * Uploads recording with all available data - video, event data and record data
     * If upload is successful then it also cleanups temporary directories
     */
    fun uploadRecording(sessionName: String, wasActiveSession: Boolean, recordingOrder: String) {
        // When blocked, nothing is built or sent; isUploadBlocked has already notified the session
        // handler for active sessions.
        if (!isUploadBlocked(wasActiveSession)) {
            // Every exception from building is caught here, including JSON errors from event_data
            // lacking session_start or session_duration.
            val recordingData = try {
                buildRecordingData(wasActiveSession, sessionName, recordingOrder)
            } catch (exception: Exception) {
                // A finished session is tried for discarding. An active one asks the session
                // handler to continue with its pending data, passing true.
                if (!wasActiveSession) {
                    discardSession(sessionName)
                } else {
                   sessionHandler.sendPendingData(true)
                }

                return
            }

            // Sent before the upload request is queued, and only when the bundle was built
            // successfully.
            uploadQueue.sendReferrerUpdate()

            val callback = object : RecordingApiClient.Callback<Void> {
                override fun onSuccess(code: Int, responseBody: Void?) {
                    // Handler() binds to the Looper of the thread running this callback, so
                    // cleanup runs later on that thread rather than inline.
                    Handler().post(CleanupTask(CleanupContext(this@UploadApiHandler, sessionName, wasActiveSession, recordingOrder)))
                }

                override fun onFailure(exception: Exception) {
                    // For finished sessions a failure is silent and the files stay on disk.
                    if (wasActiveSession) {
                        sessionHandler.onUploadFailed()
                    }
                }
            }

            // enqueue multipart post request
            val request = MultipartRequest(recordingData.url, recordingData.parts, recordingData.queries, null, false, null)
            val restClient = apiClient.restClient()
            val multipartCallback = RecordingApiClient.MultipartCallback(callback)
            val responseHandler = RestClient.ResponseHandler(multipartCallback)
            // The executor is created on the first upload and kept on restClient for later
            // requests.
            if (restClient.executor == null) {
                restClient.executor = restClient.createExecutor()
            }
            val executor = restClient.executor
            if (executor != null) {
                // The multipart callback is passed alongside the task with a 30-second timeout.
                executor.submit(multipartCallback, RestClient.PostTask(restClient, request, responseHandler), 30L, TimeUnit.SECONDS)
            } else {
                // When no executor can be had, the failure still reaches the callback chain
                // through responseHandler rather than being dropped.
                responseHandler.onError(RestClient.RequestException("Could not enqueue post because executor is null"))
            }
        }
    }

    /**
     * Sends one events batch. batchPath is a single batch file, while batches lists files that
     * finished sessions delete when batchPath is null.
     */
    internal fun uploadEventsBatch(
        batchPath: File?, batches: Array<out File>?, eventsRequest: EventsRequest, wasActiveSession: Boolean, recordingOrder: String, sessionName: String
    ) {
        if (!isUploadBlocked(wasActiveSession)) {

            val eventsBatch = try {
                buildEventsBatch(eventsRequest, wasActiveSession, recordingOrder, sessionName)
            } catch (exception: Exception) {
                // Failures while deleting the batch file are ignored so the cleanup below still
                // runs.
                try {
                    if (batchPath != null) {
                        FileUtil.deleteFile(batchPath)
                    }
                } catch (e: Exception) {
                    // no op
                }

                val handler = sessionHandler
                Logger2.log(LogAspect.PRIVATE, handler.tag, "analyticsDataUploaded()")
                // The unbuildable batch is reported as uploaded, for active and finished sessions
                // alike, so the cache manager moves on.
                handler.cacheManager?.analyticsDataUploaded()
                return
            }

            uploadQueue.sendReferrerUpdate()

            val callback = ApiCallback(object : ApiCallback.Listener<GeneralResponse> {
                override fun onResponse(responseBody: GeneralResponse) {
                    // Active sessions delete the batch file and notify the cache manager. Finished
                    // sessions only delete files.
                    if (wasActiveSession) {
                        if (batchPath != null) {
                            FileUtil.deleteFile(batchPath)
                        }
                        val handler = sessionHandler
                        Logger2.log(LogAspect.PRIVATE, handler.tag, "analyticsDataUploaded()")
                        handler.cacheManager?.analyticsDataUploaded()
                    } else {
                        // delete uploaded batch files
                        Logger2.log(LogAspect.PRIVATE, "UploadApiHandler",
                            "Upload events batch response batchPath=[$batchPath]")

                        if (batchPath != null) {
                            FileUtil.deleteFile(batchPath)
                        } else {
                            // A null batches array spreads as an empty array, so nothing is
                            // deleted.
                            FileUtil.deleteFiles(*batches ?: arrayOf())
                        }
                    }
                }

                // Files are kept on failure; only active sessions notify the session handler.
                override fun onFailure() {
                    Logger2.error(LogAspect.PRIVATE, "UploadApiHandler", "Upload events batch rest call failed -> fallback")

                    if (wasActiveSession) {
                        sessionHandler.onUploadFailed()
                    }
                }
            })

            // post events request
            val body = apiClient.eventsSerializer().serializeEvents(eventsBatch.events)
            // The body is serialized with the API client's events serializer, not this handler's
            // JsonCodec.
            val request = ApiRequest(eventsBatch.url, body, 0, eventsBatch.queries, null, false, null)
            apiClient.restClient().post(request, RecordingApiClient.EventsCallback(callback))
        }
    }

    fun buildEventsBatch(eventsRequest: EventsRequest, wasActiveSession: Boolean, recordingOrder: String, sessionName: String): EventsBatch {
        // The local config holds the check response and shadows the ApiConfig property within this
        // method.
        val config = getCheckResponse(wasActiveSession)
        // A finished session's init response is looked up in the memory-cached copy under its
        // name.
        val initResponse = if (wasActiveSession) sessionHandler.cacheManager?.initResponses?.get(recordingOrder) else sessionCache.getMemoryCachedSession(sessionName).initResponses[recordingOrder]
        // A missing check or init response, a null rid, sid or vid hash, or a null analytics field
        // all make this method throw.
        if (config == null || initResponse == null) {
            throw MissingRecordingException()
        }

        // request url
        val url = "https://${config.analytics!!.writerHost}/rec/events/android"

        // request body
        val body = eventsRequest.events

        // request queries
        val queries = listOf(
            // rid
            QueryParam("rid", initResponse.rid ?: throw MissingRecordingException()),
            // sid
            QueryParam("sid", initResponse.sid ?: throw MissingRecordingException()),
            // vidhash
            QueryParam("vid", storage.getVidHash(sessionName) ?: throw MissingRecordingException()),
            // key
            QueryParam(
                "key", ContextExtractor.appContext().getSharedPreferences(
                "SMART_LOOK_SDK", Context.MODE_PRIVATE
            ).getString("SDK_SETTING_KEY", "NOT_DEFINED")!!
            ),
            // store group
            QueryParam("group", config.options.storeGroup))

        // Query order is rid, sid, vid, key, group.
        return EventsBatch(url, body, queries)
    }

    /**
     * Uploads are allowed at once when saved settings permit mobile data. With no settings, or
     * mobileData false, a connected Wi-Fi network is required.
     */
    fun isUploadBlocked(wasActiveSession: Boolean): Boolean {
        val limits = SdkPreferences.instance.loadRecordingSettings()

        if (limits == null || !limits.mobileData) {
            // wifi is required when mobile data is not allowed
            val isOnWifi = with(ContextExtractor.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
                val activeNetwork: NetworkInfo? = activeNetworkInfo
                // A null active network counts as not connected.
                activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_WIFI
            }

            if (!isOnWifi) {
                Logger2.log(LogAspect.PRIVATE, "UploadApiHandler", "Cannot upload recording data -> no WIFI && mobile not allowed")

                // The failure is reported here, so callers return without notifying again.
                if (wasActiveSession) {
                    sessionHandler.onUploadFailed()
                }
                return true
            }
        }
        return false
    }

    // ------------------------------------------------------------
    // Exceptions
    // ------------------------------------------------------------

    abstract class BundleException : Exception()
    /**
     * Every BundleException marks a bundle that cannot be built; callers catch the broader
     * Exception type.
     */
    class MissingSessionException : BundleException()
    class EmptyDurationException : BundleException()
    class MissingRecordingException : BundleException()

    // ------------------------------------------------------------
    // Models
    // ------------------------------------------------------------

    data class RecordingData(
        val url: String,
        val parts: List<ApiPart>,
        val queries: List<QueryParam>
    ) {
        /**
         * Replaces the data-class default string and labels the output RecordingDataBundle.
         */
        override fun toString(): String = "RecordingDataBundle(url=$url, parts=$parts, queries=$queries)"
    }

    data class EventsBatch(
        val url: String,
        val events: List<Event2>,
        val queries: List<QueryParam>
    ) {
        /**
         * Labels the output EventsBatchBundle and prints every event in the batch.
         */
        override fun toString(): String = "EventsBatchBundle(url=$url, events=$events, queries=$queries)"
    }

}
