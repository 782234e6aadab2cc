/*
 * Talks to the recording backend through four calls: check, init, identify and referrer update.
 * checkRecordingAllowed is the entry point. When the server returns a vid, it stores the returned
 * settings, tunes RecordingConfig, tries identify, applies the config and then sends init for
 * record "0". The useInitHandler flag is carried through every call. It decides whether results
 * and failures go to the init handler's cache manager or to the session tracker's active session.
 * Shared state lives in the "SMART_LOOK_SDK" SharedPreferences, in SdkPreferences and in the vid
 * hash store. Failures in session-tracker mode schedule a delayed retry task.
 */
package app.upload

import android.content.Context
import android.os.Handler
import app.api.ApiCallback
import app.api.RecordingApiClient
import app.api.http.request.QueryParam
import app.api.http.request.body.ApiRequest
import app.session.model.CheckRequest
import app.session.model.CheckResponse
import app.session.model.InitRequest
import app.session.model.InitResponse
import app.session.model.PlayerEvent
import app.session.model.UpdateRequest
import app.di.DependencyContainer
import app.di.NetworkContainer
import app.session.record.settings.RecordingConfig
import app.storage.ContextExtractor
import app.storage.FileUtil
import app.storage.JsonUtils
import app.storage.Logger2
import app.storage.SdkPreferences
import app.storage.VidHashStore
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.util.concurrent.TimeUnit

/**
 * Sends the check, init, identify and referrer update calls of the recorder.
 */
internal class RecorderApiHandler : BaseApiHandler() {

    /**
     * Both dependencies are lazy, so the containers are first asked for them when a request is
     * actually built.
     */
    private val apiHandlerLazy = lazy { NetworkContainer.recordingApiClient }
    private val sessionStorageLazy = lazy { DependencyContainer.vidHashStore() }

    /**
     * Sends the init request for the record [recordOrder] of [sessionName].
     */
    fun sendInitRequest(useInitHandler: Boolean, sessionName: String, recordOrder: String) {
        // Builds a pair of the InitRequest and its query params, or null. If there is no check
        // response or no vid hash stored for sessionName, nothing is sent and no fallback runs.
        val initCall = getCheckResponse(useInitHandler)
                .takeIf { it != null }
                ?.let { checkResponse ->
                    val lastSid = if (useInitHandler)
                        initHandler().cacheManager!!.sessionName
                    else
                        sessionTracker().activeSession?.recordingKey
                            ?: SdkPreferences.getInitResponse()?.sid
                    // Read straight from SharedPreferences. Because the default is non-null, the
                    // !! holds when the key has never been written.
                    val settingKey = ContextExtractor.appContext().getSharedPreferences(
                        "SMART_LOOK_SDK",
                        Context.MODE_PRIVATE
                    ).getString(
                        "SDK_SETTING_KEY",
                        "NOT_DEFINED"
                    )!!

                    // Without a vid hash for this session name the whole init is skipped.
                    val vidHash = getSessionStorage().getVidHash(sessionName)
                    if (vidHash != null) {
                        // The writer host comes from the recording settings of the check response
                        // and may be null.
                        val writerHost = checkResponse.recording?.writerHost
                        // The "sid" param always exists. It falls back to the empty string when
                        // neither the session nor the stored init response has one.
                        InitRequest(settingKey, vidHash, writerHost) to
                                listOf(QueryParam("lookup", "find"), QueryParam("sid", lastSid ?: ""))
                    } else null
                }
        initCall?.run {
            val apiClient = getApiHandler()
            val callback = ApiCallback(object : ApiCallback.ApiCallbackListener {
                override fun onSuccess(response: Any) {
                    // The cast expects an InitResponse; any other type throws ClassCastException.
                    response as InitResponse

                    // A response without rid or sid is treated like a failed call and goes through
                    // the same delayed fallback.
                    if (response.rid == null || response.sid == null) {
                        fallbackOnInitFailure(useInitHandler, recordOrder)
                        return
                    }

                    // A mismatch between the requested and returned sid is only logged and the new
                    // sid is still used. For example, if no previous sid existed, the request
                    // carried "" and any returned sid logs as different.
                    second.firstOrNull {
                        it.key == "sid"
                    }?.value.let { requestSid ->
                        if (requestSid != response.sid) {
                            Logger2.e(
                                LogAspect.REST,
                                "RecorderApiHandler",
                                "Server returned different SID: lastSid=[${requestSid
                                    ?: "null"}] newSid=[${response.sid}]"
                            )
                        }
                    }

                    // Session-tracker mode: the response is persisted first, so the next init can
                    // fall back to its sid even if no session is active.
                    if (!useInitHandler) {
                        SdkPreferences.saveInitResponse(response)

                        sessionTracker().apply {
                            // This return leaves onSuccess, because apply is inlined. Without an
                            // active session, nothing below runs.
                            val session = activeSession ?: return
                            response.playUrl?.let { playUrl->
                                if(playUrl != visitorUrls[0] ){
                                    // The web view handler is notified first, before the stored
                                    // URL is updated.
                                    webViewHandler.onUrlChanged(playUrl,null)
                                    visitorUrls[0] = playUrl
                                }

                                // sessionUrls is updated only when a listener exists. A listener
                                // attached later is therefore still notified on the next response
                                // with the same URL.
                                if(playUrl != sessionUrls[0]){
                                    integrationListener?.let {
                                        it.onSessionReady(playUrl)
                                        sessionUrls[0] = playUrl
                                    }
                                }
                            }
                            // Responses are kept per record order, so each record has its own init
                            // result.
                            session.initResponses[recordOrder] = response

                            // Stored as recordingKey, this sid becomes the "sid" query param of
                            // the next init request.
                            session.recordingKey = response.sid

                            // The response is also written to the recording info file of this
                            // record, next to its other files.
                            FileUtil.writeText(
                                response.toJson().toString(),
                                FileUtil.recordingInfoFile(true, session.sessionName, recordOrder)
                            )

                            // Throws NumberFormatException if recordOrder is not numeric.
                            val recordIndex = recordOrder.toInt()

                            // An earlier record whose duration config is already written gets uploaded now
                            if (recordIndex < session.recordCounter &&
                                FileUtil.readFileText(
                                    FileUtil.durationConfigFile(false, session.sessionName, recordOrder)
                                ) != null
                            ) {
                                // Example: recordOrder "1" with recordCounter 3 means record 1
                                // already finished. If its duration config file can be read, it is
                                // uploaded now instead of waiting.
                                DependencyContainer.recordUploader().upload(session.sessionName, false, recordOrder)
                            }

                            session.requestMissingChunk()
                        }


                    } else {
                        // Init-handler mode keeps the response in the cache manager instead of a
                        // session.
                        initHandler().apply {
                            Logger2.d(LogAspect.PRIVATE, tag, "setInitResponse()")
                            cacheManager?.apply {
                                // The cache manager also keeps responses keyed by record order.
                                responses[recordOrder] = response

                                this.sessionName = response.sid

                                // The recording info file is keyed by the cache manager's
                                // sessionKey, not by the sid just set.
                                FileUtil.writeJson(
                                    response.toJson(),
                                    FileUtil.recordingInfoFile(true, sessionKey, recordOrder)
                                )

                                checkRecordSettings()
                            }
                        }
                    }
                }

                // A network or server failure takes the same path as a response missing rid or
                // sid.
                override fun onFailure() {
                    fallbackOnInitFailure(useInitHandler, recordOrder)
                }
            })
            // The request pair is unpacked through run: first is the InitRequest body, second is
            // the query params.
            val body = apiClient.serializer().serialize(first)
            val request = ApiRequest("rec/init/mobile/", body, 0, second, null, true, null)
            apiClient.restClient().enqueue(request, RecordingApiClient.InitResponseCallback(callback))
        }


    }

    /**
     * Sends the identify request of the session user.
     */
    fun sendIdentifyRequest() {
        // The vid hash is looked up for the tracker's current session name. Identify waits until
        // the check has produced one.
        val sessionStorage = getSessionStorage()
        val sessionName = sessionTracker().getSessionName()
        val vid = sessionStorage.getVidHash(sessionName)
        // Identify should only be send once we get vid
        if (vid.takeIf { !vid.isNullOrEmpty() } != null) {
            // Identify should only be send once (first time) that user is set
            val sessionUserIdentifier = SdkPreferences.getSessionUserIdentifier()
            // The flag that IdentifyCallback writes on success blocks repeats. A failed call
            // leaves it unset, so later calls try again.
            if (sessionUserIdentifier.takeIf { !sessionUserIdentifier.isNullOrEmpty() } != null &&
                !SdkPreferences.getBoolean("IDENTIFY_ALREADY_DONE")
            ) {
                // Identify needs the API consent
                val consent: CheckResponse.Consent? = SdkPreferences.getObject("SDK_CONSENT", CheckResponse.Consent::class.java)
                // Consent is whatever the last check stored. Before any check it is null and
                // identify is skipped.
                if (consent != null && consent.api) {
                    // Immutable and mutable user properties are merged into one object for the
                    // event.
                    val mergedUserProps = JsonUtils.mergeProperties(
                        SdkPreferences.getSessionUserImmutableProps(),
                        SdkPreferences.getSessionUserProps(),
                        true
                    )

                    // The vid was checked non-empty above, so the !! holds here.
                    val identifyRequest = PlayerEvent(
                        vid!!,
                        sessionUserIdentifier,
                        mergedUserProps
                    )
                    val apiClient = getApiHandler()
                    val callback = ApiCallback(IdentifyCallback())
                    val body = apiClient.serializer().serialize(identifyRequest)
                    // Unlike init, identify carries no query params.
                    val request = ApiRequest("rec/identify/", body, 0, null, null, true, null)
                    apiClient.restClient().enqueue(request, RecordingApiClient.IdentifyResponseCallback(callback))
                }
            }
        }
    }

    /**
     * Sends the stored referrer of the current session when an update is forced.
     */
    fun sendReferrerUpdate() {
        // All four conditions must hold before a request is built: the force flag is set, a
        // current session exists, it has a config, and both recordingKey and config vid are
        // non-empty.
        val currentSession = sessionTracker().getCurrentSession()
        val referrerUpdateForce = ContextExtractor.appContext().getSharedPreferences(
            "SMART_LOOK_SDK",
            Context.MODE_PRIVATE
        ).getBoolean(
            "REFERRER_UPDATE_FORCE", false
        )
        if (referrerUpdateForce && currentSession != null && currentSession.config != null){
            val updateRequest =
                if (currentSession.recordingKey.takeIf {
                            !it.isNullOrEmpty()
                        } != null &&
                        currentSession.config.vid.takeIf {
                            !it.isNullOrEmpty()
                        } != null
                ) {
                    // Referrer value and source are read as stored and may each be null.
                    UpdateRequest(
                        currentSession.config.vid,
                        currentSession.recordingKey,
                        ContextExtractor.appContext().getSharedPreferences(
                            "SMART_LOOK_SDK",
                            Context.MODE_PRIVATE
                        ).getString("REFERRER_VALUE", null),
                        ContextExtractor.appContext().getSharedPreferences(
                            "SMART_LOOK_SDK",
                            Context.MODE_PRIVATE
                        ).getString("REFERRER_SOURCE", null)
                    )
                } else null
            updateRequest?.let {
                val apiClient = getApiHandler()
                // The force flag is cleared only on success, so a failed update is sent again on a
                // later call.
                val callback = ApiCallback(ReferrerUpdateCallback())
                val body = apiClient.serializer().serialize(it)
                val request = ApiRequest("rec/update/", body, 0, null, null, true, null)
                apiClient.restClient().enqueue(request, RecordingApiClient.UpdateResponseCallback(callback))
            }
        }
    }

    /**
     * Asks the server whether [sessionName] may be recorded and stores the returned settings.
     */
    fun checkRecordingAllowed(useInitHandler: Boolean, sessionName: String) {
        val userSetting: String? = ""
            .takeIf { it.isNotBlank() }

        // Setting key, user identifier and user props come from SdkPreferences. The vid hash may
        // be null for a new session name.
        val checkRequest =
            CheckRequest(
                SdkPreferences.getSettingKey(),
                getSessionStorage().getVidHash(sessionName),
                SdkPreferences.getSessionUserIdentifier(),
                SdkPreferences.getSessionUserProps(),
                userSetting
            )

        val apiClient = getApiHandler()
        val callback = ApiCallback(object : ApiCallback.ApiCallbackListener {
            override fun onSuccess(response: Any) {
                val checkResponse = response as CheckResponse
                // No vid and recording not allowed: settings are still stored and the config
                // applied, but no identify or init follows.
                if (checkResponse.vid == null && checkResponse.isRecordingAllowed.not()) {
                    SdkPreferences.setBoolean(checkResponse.ok, "SDK_SETTING_ENABLED")
                    checkResponse.visitorUrl?.run {
                        SdkPreferences.putString(this, "SDK_DASHBOARD_VISITOR_URL")
                    }
                    checkResponse.analytics?.let {
                        SdkPreferences.putObject(it, "SDK_ANALYTICS_SETTINGS")
                    }
                    checkResponse.recording?.let {
                        SdkPreferences.putObject(it, "SDK_RECORDING_SETTINGS")
                    }
                    checkResponse.options?.let {
                        SdkPreferences.putObject(it, "SDK_OPTIONS")
                        SdkPreferences.putString(it.mobileRenderingMode, "SERVER_INTERNAL_RENDERING_MODE")
                    }
                    SdkPreferences.putObject(checkResponse.consent,
                        "SDK_CONSENT")

                    if (!useInitHandler) {
                        // Only the config is applied here; recording does not start through init.
                        sessionTracker().applyConfig(checkResponse)
                    } else {
                        initHandler().setConfig(checkResponse)
                    }
                } else if (checkResponse.vid == null) {
                    // No vid even though recording is allowed counts as a failed check.
                    fallbackOnFailure(useInitHandler)
                } else {
                    // With a vid, the same settings are stored as in the branch above, then this
                    // branch goes further.
                    SdkPreferences.setBoolean(checkResponse.ok, "SDK_SETTING_ENABLED")
                    checkResponse.visitorUrl?.run {
                        SdkPreferences.putString(this, "SDK_DASHBOARD_VISITOR_URL")
                    }
                    checkResponse.analytics?.let {
                        SdkPreferences.putObject(it, "SDK_ANALYTICS_SETTINGS")
                    }
                    checkResponse.recording?.let {
                        SdkPreferences.putObject(it, "SDK_RECORDING_SETTINGS")
                    }
                    checkResponse.options?.let {
                        SdkPreferences.putObject(it, "SDK_OPTIONS")
                        SdkPreferences.putString(it.mobileRenderingMode, "SERVER_INTERNAL_RENDERING_MODE")
                    }
                    SdkPreferences.putObject(checkResponse.consent,
                        "SDK_CONSENT")
                    // The session's vid is stored, and the same vid is copied to every other entry
                    // sharing its vid hash. saveTable runs even if no entry matched.
                    checkResponse.vid?.let { vid ->
                        getSessionStorage().apply {
                            sessionToVidTable
                                .sessionHashes
                                ?.find { sessionHash ->
                                    sessionHash.sessionKey == sessionName
                                }
                                ?.also { sessionHash ->
                                    sessionHash.vid = vid
                                    sessionHash.vidHash
                                        .also { vidHash ->
                                            sessionToVidTable
                                                .sessionHashes
                                                ?.filter { sessionHash ->
                                                    sessionHash.vidHash == vidHash
                                                }
                                                ?.forEach {
                                                    it.vid = vid
                                                }
                                        }
                                }

                            saveTable()
                        }
                    }

                    // The server frame rate and bitrate are recorded as the last check values
                    // whether or not they are applied.
                    with(checkResponse.options) {
                        val frameRate = mobileFramerate
                        ContextExtractor.appContext().getSharedPreferences(
                            "SMART_LOOK_SDK",
                            Context.MODE_PRIVATE
                        )
                            .edit().putInt("LAST_CHECK_FRAMERATE", frameRate).apply()
                        val bitrate = mobileBitrate
                        ContextExtractor.appContext().getSharedPreferences(
                            "SMART_LOOK_SDK",
                            Context.MODE_PRIVATE
                        ).edit().putInt("LAST_CHECK_BITRATE", bitrate).apply()

                        // The frame rate is applied and persisted only when RecordingConfig allows
                        // changes and accepts the value. The bitrate below is applied without any
                        // such check.
                        if (RecordingConfig.canChangeFrameRate && RecordingConfig.isFrameRateValid(
                                frameRate
                            )
                        ) {
                            RecordingConfig.frameRate = frameRate
                            SdkPreferences.setFrameRate(frameRate)
                            Logger2.d(
                                LogAspect.PRIVATE, "b",
                                "Set new framerate: frameRate=[%d]".format(frameRate)
                            )
                        }

                        Logger2.d(
                            LogAspect.PRIVATE, "b",
                            "Set new bitrate: bitrate=[%d]".format(mobileBitrate)
                        )

                        RecordingConfig.bitrate = mobileBitrate

                        val canSwitchRenderingMode = checkResponse.options.canSwitchRenderingMode
                        val renderingMode = SdkPreferences.getRenderingMode()
                        // Only an explicit false blocks the mode; null does not. With that
                        // restriction and one of these three modes stored, the internal mode
                        // preference is cleared.
                        if (canSwitchRenderingMode == false &&
                            (renderingMode == "wireframe" ||
                                    renderingMode == "blueprint" ||
                                    renderingMode == "icon_blueprint")
                        ) {
                            Logger2.e(
                                LogAspect.PUBLIC,
                                "RenderingMode",
                                "Only POWER users can change rendering mode!"
                            )
                            ContextExtractor.appContext().getSharedPreferences(
                                "SMART_LOOK_SDK",
                                Context.MODE_PRIVATE
                            )
                                .edit().putString(
                                    "INTERNAL_RENDERING_MODE",
                                    null
                                ).apply()
                        }
                    }

                    // Send identify
                    sendIdentifyRequest()


                    // The config is applied after identify and before init, so init runs with the
                    // new settings.
                    if (!useInitHandler) {
                        sessionTracker().applyConfig(checkResponse)
                    } else {
                        initHandler().setConfig(checkResponse)
                    }
                    // A new session always starts init with record "0".
                    sendInitRequest(useInitHandler, sessionName, "0")
                }
            }

            // A failed check call falls back the same way as a check without a vid.
            override fun onFailure() {
                fallbackOnFailure(useInitHandler)
            }
        })
        val body = apiClient.serializer().serialize(checkRequest)
        val request = ApiRequest("rec/check/mobile/", body, 0, null, null, true, null)
        apiClient.restClient().enqueue(request, RecordingApiClient.CheckResponseCallback(callback))
    }

    /**
     * Public accessor for the lazily resolved recording API client.
     */
    fun getApiHandler(): RecordingApiClient {
        return apiHandlerLazy.value
    }

    /**
     * Public accessor for the lazily resolved vid hash store.
     */
    fun getSessionStorage(): VidHashStore {
        return sessionStorageLazy.value
    }

    /**
     * Falls back after a failed call: the init handler handles it itself,
     * otherwise the session is retried with the first record after a delay.
     */
    private fun fallbackOnFailure(useInitHandler: Boolean) {
        Logger2.e(
            LogAspect.PRIVATE, "RecorderApiHandler",
            "Check rest call failed and trying to fallback!"
        )
        // Init-handler mode reports the failure to the init handler and schedules nothing here.
        if (useInitHandler) {
            initHandler().onRequestFailed()
        } else {
            // The retry is scheduled only with a current session and hasPendingSessions() exactly
            // false. A null result schedules nothing.
            if (sessionTracker().getCurrentSession() != null &&
                sessionTracker().hasPendingSessions() == false) {
                // Handler() binds to the Looper of the thread that calls it, and the task runs
                // there after the delay.
                Handler()
                    .postDelayed(SessionCheckRetryTask(), RETRY_DELAY_MS)
            }
        }
    }

    /**
     * Falls back after a failed init call or an init response without rid or sid: the record is
     * retried after a delay.
     */
    private fun fallbackOnInitFailure(useInitHandler: Boolean, recordOrder: String) {
        Logger2.e(
            LogAspect.PRIVATE, "RecorderApiHandler",
            "Init rest call failed and trying to fallback!"
        )
        if (useInitHandler) {
            initHandler().onRequestFailed()
        } else {
            // Same guard as the check fallback, but the retry keeps the record order that failed.
            if (sessionTracker().getCurrentSession() != null &&
                sessionTracker().hasPendingSessions() == false) {
                Handler()
                    .postDelayed(InitRetryTask(recordOrder), RETRY_DELAY_MS)
            }
        }
    }

    /**
     * Checks the session state again when it runs, since the session may have ended or others
     * queued during the delay. It then ends the session with the failed record order.
     */
    private inner class InitRetryTask(private val recordOrder: String) : Runnable {
        override fun run() {
            if (sessionTracker().getCurrentSession() != null &&
                sessionTracker().hasPendingSessions() == false) {
                sessionTracker().endSession(recordOrder)
            }
        }
    }

    /**
     * Same re-check as InitRetryTask, but it always passes record "0", matching the first init
     * that a check starts.
     */
    private inner class SessionCheckRetryTask : Runnable {
        override fun run() {
            if (sessionTracker().getCurrentSession() != null &&
                sessionTracker().hasPendingSessions() == false) {
                sessionTracker().endSession("0")
            }
        }

    }

    /**
     * Clears the forced referrer update once it was sent.
     */
    private class ReferrerUpdateCallback : ApiCallback.ApiCallbackListener {
        /**
         * The force flag is written to the same preferences file that sendReferrerUpdate reads,
         * which stops further updates.
         */
        override fun onSuccess(response: Any) {
            ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
                .putBoolean("REFERRER_UPDATE_FORCE", false).apply()
        }

        /**
         * On failure the flag stays set, so the next sendReferrerUpdate call retries.
         */
        override fun onFailure() {

        }
    }

    /**
     * Remembers that the identify call was done.
     */
    private class IdentifyCallback : ApiCallback.ApiCallbackListener {
        /**
         * The flag is set only after a successful call.
         */
        override fun onSuccess(response: Any) {
            ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE).edit()
                .putBoolean("IDENTIFY_ALREADY_DONE", true).apply()
        }

        /**
         * On failure the flag stays unset, so identify can be sent again.
         */
        override fun onFailure() {

        }
    }

    /**
     * 4 seconds, that is 4000 ms, shared by both fallback paths.
     */
    companion object {
        /** Delay before a failed call is retried. */
        val RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(4)
    }
}
