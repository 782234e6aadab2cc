/*
 * Plays game sound effects through a SoundPool that is built on first use, and passes music
 * playback to AudioPlayer. Sounds are loaded ahead of time by loadSounds or on demand by
 * playSound. Each load suspends on a per-sample CompletableDeferred that the pool's load-complete
 * listener resolves. Only samples that loaded successfully are cached by Sound. Load and play
 * failures are reported to CrashReporter as non-fatal and are not thrown. release() resolves
 * pending waits with false and drops the cache, the pool and the player, so a later access builds
 * a new pool.
 */
package com.melrelio.android.feature.game.screen.penalty.sounds

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.melrelio.android.feature.game.screen.Music
import com.melrelio.android.feature.game.screen.Sound
import com.melrelio.android.shared.media.AudioPlayer
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class GameSoundsManager(
    private val appContext: Context,
    val audioPlayer: AudioPlayer
) {
    private var _soundPool: SoundPool? = null
    /**
     * Guarded by this so that concurrent first accesses create only one pool and set it once.
     */
    private val soundPool: SoundPool get() = synchronized(this) {
        _soundPool ?: SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build()
            )
            .build()
            .also {
                // Callbacks from a pool that release() has already replaced are ignored; status 0
                // counts as success.
                it.setOnLoadCompleteListener { pool, sampleId, status ->
                    if (pool === _soundPool) loadCompletion(sampleId).complete(status == 0)
                }
                _soundPool = it
            }
    }

    private val loadedSounds = ConcurrentHashMap<Sound, Int>()

    /**
     * Keyed by sample id and guarded by its own lock. getOrPut lets the listener and the loader
     * share one deferred whichever of them arrives first, so a completion that fires before await
     * is not lost.
     */
    private val loadCompletions = mutableMapOf<Int, CompletableDeferred<Boolean>>()

    private fun loadCompletion(soundId: Int): CompletableDeferred<Boolean> =
        synchronized(loadCompletions) { loadCompletions.getOrPut(soundId) { CompletableDeferred() } }

    suspend fun playMusic(music: Music, loop: Boolean, initialVolume: Int? = null) {
        return audioPlayer.start(music.resId, loop, initialVolume)
    }

    private suspend fun loadSound(sound: Sound): Int? {
        // Sound is already loaded
        if (loadedSounds[sound] != null) {
            return loadedSounds[sound]
        }

        // Sound is not loaded, do it here
        return withContext(Dispatchers.IO) {
            // SoundPool.load returns 0 when the load cannot be started.
            val soundId = soundPool.load(appContext, sound.resId, sound.priority)

            if (soundId == 0) {
                CrashReporter.instance.reportNonFatal(Throwable("Problem loading sound $sound"))
                return@withContext null
            }

            // Loading finishes asynchronously; wait until the pool reports the sample ready.
            if (!loadCompletion(soundId).await()) {
                CrashReporter.instance.reportNonFatal(Throwable("Problem loading sound $sound"))
                return@withContext null
            }

            // Cached only after success, so a sound that failed is tried again on the next call.
            loadedSounds[sound] = soundId
            soundId
        }
    }

    suspend fun loadSounds(vararg sounds: Sound) {
        sounds.forEach {
            loadSound(it)
        }
    }

    /**
     * Plays once at full left and right volume, rate 1 and no loop. A null id or a stream id of 0
     * from play counts as failure. The result is true only when a stream started.
     */
    suspend fun playSound(sound: Sound): Boolean {
        return withContext(Dispatchers.Default) {
            val soundIdToPlay = loadedSounds[sound] ?: loadSound(sound)
            val hasBeenStartedToPlay = soundIdToPlay ?.let { soundIdNonNull ->
                soundPool.play(
                    soundIdNonNull,
                    1F,
                    1F,
                    sound.priority,
                    0,
                    1F
                ) != 0
            } ?: false

            if (!hasBeenStartedToPlay) {
                val errorMessage = "Problem with playing sound $sound (soundId = $soundIdToPlay)"
                CrashReporter.instance.reportNonFatal(Throwable(errorMessage))
            }
            hasBeenStartedToPlay
        }
    }

    /**
     * Completing the deferreds with false makes any loadSound suspended in await return null
     * instead of waiting forever.
     */
    fun release() {
        loadedSounds.clear()
        synchronized(loadCompletions) {
            loadCompletions.values.forEach { it.complete(false) }
            loadCompletions.clear()
        }
        _soundPool?.release()
        _soundPool = null
        audioPlayer.release()
    }
}
