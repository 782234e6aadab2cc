/*
 * Builds and manages files under a sessions folder inside the app's files directory, and reads and
 * writes their text and JSON content. Path helpers place each kind of data in a subfolder below a
 * session key, and all of them go through buildPath. Before a write, tryToFreeSpaceForWrite
 * compares the folder's size with the free space on the device. It reads that size from a value
 * cached in shared preferences, and FolderSizer either recomputes it on the calling thread or
 * refreshes the cache on a background pool. When space is short, it deletes the oldest session
 * folder.
 */
package app.storage

import android.content.Context
import android.os.StatFs
import app.core.SdkStorage
import app.core.SessionManager
import app.json.ConsistencyField
import app.json.JsonDeserializer
import app.json.JsonSerializable
import app.storage.thread.NamedThreadFactory
import app.tracking.event.model.Event2
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.util.Comparator
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

internal object FileUtil {

    val separator = File.separator
    /**
     * Computed once, when the object is first used, so the application context must be available
     * by then.
     */
    val filesDirPath = ContextExtractor.appContext().filesDir.toString()
    val sessionsRootPath =
        "$filesDirPath" + separator + "sessions"

    var folderSizer: FolderSizer? = null

    /**
     * Matches any name ending in "jpg", with case-sensitive matching and no dot required, which
     * differs from FolderSizer's NonJpgPredicate.
     */
    object JpgFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.name.endsWith("jpg")
        }
    }

    /**
     * Sorts files oldest first by modification time; compareValues avoids the overflow that
     * subtracting two Long timestamps could cause.
     */
    class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return compareValues(o1.lastModified(), o2.lastModified())
        }
    }

    fun logFileExists(file: File): Boolean {
        return try {
            log(
                LogAspect.PRIVATE,
                "FileUtil",
                "Check if file exists: file=[${file.name} (${file.path})] exists=[${file.exists()}]"
            )
            file.exists()
        } catch (e: Exception) {
            LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
            false
        }
    }

    internal fun folderWorthHandling(folder: File): Boolean {
        return try {
            // False when the path is missing, is not a directory (listFiles returns null) or has
            // no entries.
            val folderWorthHandling = folder.exists() && folder.listFiles()?.isNotEmpty() ?: false
            log(
                LogAspect.PRIVATE,
                "FileUtil",
                "Check if folder is worth handling: folder=[${folder.path}] worthHandling=[$folderWorthHandling]"
            )
            folderWorthHandling
        } catch (e: Exception) {
            LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
            false
        }
    }

    /**
     * Returns true when no cleanup is needed or when one folder was deleted; returns false when
     * the oldest folder belongs to the current session or listing fails.
     */
    internal fun tryToFreeSpaceForWrite(): Boolean {
        var success = false
        // The sizer is created on first call and reused afterwards, so its executor and pending
        // task persist across calls.
        val sizer = folderSizer ?: FolderSizer(sessionsRootPath).also { folderSizer = it }
        val cachedSize = try {
            SdkStorage.jsonCodec()
                .fromJson(
                    ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
                        .getString("FOLDER_SIZE", ""),
                    FolderSize::class.java
                )
        } catch (e: Exception) {
            // A missing or unparseable cache entry is treated as having no cache, which forces the
            // slow path below.
            null
        }
        // The cache is stale when older than 30,000 ms; in that case any queued background save is
        // cancelled so it cannot overwrite the fresh value computed synchronously here.
        val folderSize = if (cachedSize == null ||
            System.currentTimeMillis() - cachedSize.timestamp > FolderSizer.cacheTtlMillis
        ) {
            sizer.pendingTask?.also {
                it.cancel(true)
                sizer.pendingTask = null
            }
            sizer.recalculateFolderSize()
        } else {
            sizer.pendingTask?.also {
                it.cancel(true)
                sizer.pendingTask = null
            }
            // On the fast path the cached size is used right away, and one background recount is
            // queued to refresh the cache; cancelling the previous task first keeps at most one
            // tracked save.
            sizer.pendingTask = sizer.executor.submit(sizer.saveTask)
            cachedSize.size.also {
                log(
                    LogAspect.PRIVATE,
                    "FileUtil",
                    "[Fast] SDK folder size loaded from cache: ${LogUtil.formatSize(it)}"
                )
            }
        }
        // Thresholds in bytes: with 400,000,000 free, 20% is 80,000,000, so a folder of 90,000,000
        // triggers deletion; with under 50,000,000 free, deletion happens whatever the folder
        // size.
        val freeMemory = freeMemory()
        // Deletes the least recently modified folder (unless it is the current session's) when the
        // SDK folder is too large or free space is low
        if ((folderSize > minOf(200000000, (freeMemory * 0.2).toInt()) ||
                    freeMemory < 50000000)
        ) {
            // Only the single oldest entry is considered; if it is the active session, nothing is
            // removed. Any failure here, including a null listing, leaves success false.
            try {
                File(sessionsRootPath)
                    .listFiles()!!
                    .sortedWith(LastModifiedComparator())
                    .firstOrNull()
                    ?.also {
                        if (SessionManager.currentSession().key() != it.name) {
                            deleteFile(it)
                            success = true
                        }
                    }
            } catch (e: Exception) {
            }
        } else {
            success = true
        }
        log(
            LogAspect.PRIVATE,
            "FileUtil",
            "tryToFreeSpaceForWrite success=[$success]"
        )

        return success
    }

    fun freeMemory(): Long {
        val stat = StatFs(filesDirPath)

        val availableBlocks = stat.availableBlocksLong
        val blockSize = stat.blockSizeLong

        // Bytes available to the app on the filesystem holding the files directory, as reported by
        // StatFs.
        val availableBytes = availableBlocks * blockSize
        logInfo(LogAspect.PRIVATE, "Memory", "Free memory [${LogUtil.formatSize(availableBytes)}]")
        return availableBytes
    }

    /**
     * A null array does nothing; each element is removed with all its contents.
     */
    fun deleteFiles(folders: Array<File>?) {
        try {
            folders?.forEach {
                deleteFile(it)
            }
        } catch (e: Exception) {
            LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
        }
    }

    fun deleteFile(file: File) {
        try {
            if (file.exists()) {
                // The Boolean result is not checked, so a partial deletion goes unreported.
                file.deleteRecursively()
            }
        } catch (e: Exception) {
            LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
        }
    }

    /**
     * With recordNumber "3", recordFile maps to <sessionsRoot>/<sessionKey>/session/3/session.txt.
     */
    fun sessionFile(isExternal: Boolean, createDirs: Boolean, sessionKey: String, vararg suffixes: String?): File {
        return buildPath(isExternal, createDirs, sessionKey, "session", suffixes)
    }

    fun analyticsSessionFile(
        isExternal: Boolean,
        createDirs: Boolean,
        sessionKey: String,
        vararg suffixes: String?
    ): File {
        return buildPath(isExternal, createDirs, sessionKey, "session", "analytics", suffixes)
    }

    fun analyticsFile(isExternal: Boolean, createDirs: Boolean, sessionKey: String, vararg suffixes: String?): File {
        return buildPath(isExternal, createDirs, sessionKey, "analytics", suffixes)
    }

    fun sessionSettingFile(
        isExternal: Boolean,
        createDirs: Boolean,
        sessionKey: String,
        vararg suffixes: String?
    ): File {
        return buildPath(isExternal, createDirs, sessionKey, "session_setting", suffixes)
    }

    fun sessionPartsFile(
        isExternal: Boolean,
        createDirs: Boolean,
        sessionKey: String,
        vararg suffixes: String?
    ): File {
        // No category folder is used here; suffixes go directly below the session key.
        return buildPath(isExternal, createDirs, sessionKey, suffixes)
    }

    fun videoImagesFile(isExternal: Boolean, createDirs: Boolean, sessionKey: String, vararg suffixes: String?): File {
        return buildPath(isExternal, createDirs, sessionKey, "video_images", suffixes)
    }

    // Strings and the string elements of arrays are joined in order below the sessions root folder
    fun buildPath(isExternal: Boolean, createDirs: Boolean, vararg pathParts: Any?): File {
        val builder = StringBuilder()
        val stringParts = mutableListOf<String>()
        // Vararg suffixes arrive as one Array part and are flattened in order. Null elements and
        // parts that are neither String nor Array are dropped without error.
        pathParts.forEach { part ->
            if (part is String) {
                stringParts.add(part)
            } else if (part is Array<*>) {
                stringParts.addAll(part.filterIsInstance<String>())
            }
        }
        builder.append(sessionsRootPath)
        stringParts.forEach {
            builder.append(separator).append(it)
        }
        // A trailing separator marks the path as a folder, so createDirs then creates the whole
        // path rather than only its parent.
        if (isExternal) {
            builder.append(separator)
        }
        val path = builder.toString()
        if (createDirs) {
            try {
                val target = if (isExternal) {
                    path
                } else {
                    // For a file path such as <root>/k/session/3/session.txt, only
                    // <root>/k/session/3/ is created, so the file itself is not made into a
                    // directory.
                    path.substringBeforeLast(separator).plus(separator)
                }
                val folder = File(target)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
            } catch (e: Exception) {
                LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
            }
        }
        return File(path)
    }

    fun initInfoFile(isExternal: Boolean, sessionKey: String): File {
        // The first argument passed to the path helper is always false, and the caller's
        // isExternal value lands in the createDirs position, so it only decides whether parent
        // folders are created.
        return sessionSettingFile(false, isExternal, sessionKey, "session_init_info.txt")
    }

    fun recordingInfoFile(isExternal: Boolean, sessionKey: String, key: String): File {
        return sessionSettingFile(false, isExternal, sessionKey, key, "session_recording_info.txt")
    }

    fun recordFile(isExternal: Boolean, sessionKey: String, recordNumber: String): File {
        return sessionFile(false, isExternal, sessionKey, recordNumber, "session.txt")
    }

    fun recordVideoFile(isExternal: Boolean, sessionKey: String, recordNumber: String): File {
        return videoImagesFile(false, isExternal, sessionKey, recordNumber, "session_record.mp4")
    }

    fun configRawFile(isExternal: Boolean, sessionKey: String, timeStamp: Int): File {
        // The Int timestamp becomes the subfolder name, for example 1700 maps to
        // .../video_images/1700/config_raw.txt.
        return videoImagesFile(false, isExternal, sessionKey, timeStamp.toString(), "config_raw.txt")
    }

    fun durationConfigFile(isExternal: Boolean, sessionKey: String, recordNumber: String): File {
        return videoImagesFile(false, isExternal, sessionKey, recordNumber, "config_duration.txt")
    }

    internal fun loadAnalyticsEvents(folder: File): ArrayList<Event2> {
        val events = arrayListOf<Event2>()
        log(LogAspect.PRIVATE, "Cache", "Load analytics events from folder=[${folder.path}]")
        try {
            // Every file in the folder is parsed as a JSON array. An exception in one file stops
            // the loop, but events already added are still returned.
            folder.listFiles()?.forEach { file ->
                readFileText(file)?.let { eventsString ->
                    val eventsJsonArray = JSONArray(eventsString)
                    val eventJsonObjects = eventsJsonArray.jsonObjects()
                    events.addAll(eventJsonObjects.map { Event2.fromJson(it) })
                }
            }
        } catch (e: Exception) {
            LogUtil.logException(LogAspect.PRIVATE, "Cache", e)
        }
        return events
    }

    /**
     * Returns null when the file is missing or unreadable, or when its text cannot be deserialized
     * into desiredClass.
     */
    internal fun <T> loadCachedObject(cacheFile: File, desiredClass: Class<T>): T? {
        val fileText = readFileText(cacheFile)
        return if (fileText != null) {
            log(
                LogAspect.PRIVATE,
                "Cache",
                "Load object from cache: desiredClass=[${desiredClass.simpleName}] filePath=[${cacheFile.path}]"
            )
            logDebug(
                LogAspect.PRIVATE,
                "Cache",
                "Cached object content:\n$fileText"
            )
            try {
                SdkStorage.jsonCodec().fromJson(fileText, desiredClass)
            } catch (e: Exception) {
                LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
                null
            }
        } else {
            null
        }
    }

    internal fun saveAnalyticsEvents(file: File, events: ArrayList<Event2>) {
        log(LogAspect.PRIVATE, "Cache", "Save analytics events to cache: path=[${file.path}]")
        // The whole list is serialized and replaces any existing content of the file.
        writeText(SdkStorage.jsonCodec().toJson(events), file)
    }

    /**
     * Returns null when the file is missing or reading fails; an existing empty file yields an
     * empty string.
     */
    fun readFileText(fileToRead: File): String? {
        log(
            LogAspect.PRIVATE,
            "FileUtil",
            "Reading file from path=[${fileToRead.path}"
        )
        var text: String? = null
        try {
            if (fileToRead.exists()) {
                text = fileToRead.readText()
            }
        } catch (e: Exception) {
            LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
        }
        logDebug(
            LogAspect.PRIVATE,
            "FileUtil",
            "Content read:\n${text ?: "null"}"
        )
        return text
    }

    fun writeJson(json: JSONObject, file: File) {
        writeText(json.toString(), file)
    }

    fun writeText(content: String, file: File) {
        log(
            LogAspect.PRIVATE,
            "FileUtil",
            "Writing file to path=[${file.path}]"
        )
        logDebug(
            LogAspect.PRIVATE,
            "FileUtil",
            "Content to write:\n$content"
        )
        try {
            // createNewFile returns false without throwing when the file already exists, and
            // writeText then overwrites it. If the parent folder is missing, an IOException is
            // thrown and only logged, so callers should build the path with createDirs.
            file.createNewFile()
            file.writeText(content)
        } catch (e: IOException) {
            logError(LogAspect.PRIVATE, "FileUtil", "writeContentToFile: ${file.path} FAILED")
        }
    }

    /**
     * The timestamp defaults to the construction time, which is what the 30-second cache check in
     * tryToFreeSpaceForWrite compares against.
     */
    data class FolderSize(var size: Long, var timestamp: Long = System.currentTimeMillis()) : JsonSerializable {
        override fun toJson(): JSONObject {
            return JSONObject().apply {
                put("size", size)
                put("timestamp", timestamp)
            }
        }

        companion object : JsonDeserializer {
            val fields = listOf(
                ConsistencyField("size", false),
                ConsistencyField("timestamp", false)
            )

            /**
             * getLong throws when either key is missing or not numeric, which
             * tryToFreeSpaceForWrite catches and treats as no cache.
             */
            override fun fromJson(json: JSONObject): Any {
                return FolderSize(
                    size = json.getLong("size"),
                    timestamp = json.getLong("timestamp")
                )
            }
        }
    }

    /**
     * Extends File so it can pass itself to sizeOf as the root folder to measure.
     */
    class FolderSizer(folderPath: String) : File(folderPath) {

        /**
         * Two worker threads, but tryToFreeSpaceForWrite tracks only one submitted save at a time
         * through pendingTask.
         */
        val executor = Executors.newFixedThreadPool(
            2,
            NamedThreadFactory("fsize")
        )
        /**
         * One Runnable instance is reused for every background submission.
         */
        val saveTask = FolderSizeSaver(this)
        var pendingTask: Future<*>? = null

        class FolderSizeSaver(private val folderSizer: FolderSizer) : Runnable {
            /**
             * Recounts the folder off the calling thread and stores the result under the same
             * preference key read by tryToFreeSpaceForWrite, with a new timestamp.
             */
            override fun run() {
                val folderSize = FolderSize(
                    size = folderSizer.sizeOf(folderSizer)
                )
                val sharedPreferences = ContextExtractor.appContext().getSharedPreferences(
                    "SMART_LOOK_SDK",
                    Context.MODE_PRIVATE
                )
                sharedPreferences
                    .edit()
                    .putString("FOLDER_SIZE", SdkStorage.jsonCodec().toJson(folderSize))
                    .apply()
            }
        }

        companion object {
            val cacheTtlMillis = TimeUnit.SECONDS.toMillis(30)

            /**
             * Excludes names ending in ".jpg" in any case from the size total.
             */
            private val NonJpgPredicate: (File) -> Boolean = { !it.name.endsWith(".jpg", ignoreCase = true) }
        }

        /**
         * Walks the folder on the caller's thread; apply() then writes the preference
         * asynchronously, so the returned value is available before it is persisted.
         */
        fun recalculateFolderSize(): Long {
            val size = sizeOf(this)
            val folderSize = FolderSize(size)

            val sharedPreferences = ContextExtractor.appContext().getSharedPreferences(
                "SMART_LOOK_SDK",
                Context.MODE_PRIVATE
            )

            sharedPreferences
                .edit()
                .putString("FOLDER_SIZE", SdkStorage.jsonCodec().toJson(folderSize))
                .apply()

            logDebug(
                LogAspect.PRIVATE,
                "FileUtil",
                "[Slow] SDK folder size calculated: ${LogUtil.formatSize(size)}"
            )

            return size
        }

        fun sizeOf(folder: File?): Long {
            var size = 0L
            try {
                if (folder != null && folder.exists()) {
                    // walk() yields the root and every descendant, directories included, and each
                    // entry that passes the filter adds its length(). If an exception occurs
                    // partway, the sum so far is returned.
                    folder.walk()
                        .filter(NonJpgPredicate)
                        .forEach { size += it.length() }
                }
            } catch (e: Exception) {
                LogUtil.logException(LogAspect.PRIVATE, "FileUtil", e)
            }
            return size
        }
    }
}
