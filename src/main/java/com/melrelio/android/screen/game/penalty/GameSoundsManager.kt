/*
 * Loads and plays short sound effects through one lazily built SoundPool, and passes music to the
 * injected AudioPlayer. SoundPool loads asynchronously, so the pool's load listener completes a
 * per-sample deferred in loadCompletions that loadSound suspends on. Successful ids are cached in
 * loadedSounds, which playSound reads first. Load or play failures are reported as non-fatal to
 * CrashReporter.
 */
package com.melrelio.android.screen.game.penalty

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.melrelio.android.screen.game.Music
import com.melrelio.android.screen.game.Sound
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.media.AudioPlayer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class GameSoundsManager( private val appContext: Context, private val audioPlayer: AudioPlayer) {
    private var _soundPool: SoundPool? = null
    /**
     * Synchronized on this so concurrent first use builds only one pool, with the listener
     * attached before any load starts.
     */
    private val soundPool: SoundPool
        get() = synchronized(this) {
            _soundPool ?: SoundPool.Builder()
                .setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_GAME).build()).build()
                .also { pool ->
                    pool.setOnLoadCompleteListener { _, sampleId, status ->
                        loadCompletions.getOrPut(sampleId) { CompletableDeferred() }.complete(status == 0)
                    }
                    _soundPool = pool
                }
        }

    private val loadCompletions = ConcurrentHashMap<Int, CompletableDeferred<Boolean>>()

    private val loadedSounds = ConcurrentHashMap<Sound, Int>()


    // loopCount is accepted but not forwarded; the player is always started with no loop count
    suspend fun playMusic(music: Music, loopCount: Int? = null) {
        audioPlayer.start(music.resId, null)
    }

    suspend fun loadSound(sound: Sound): Int? = loadedSounds[sound] ?: run {
        withContext(Dispatchers.IO) {
            val soundId = soundPool.load(appContext, sound.resId, sound.priority)
            // An id of 0 means load failed at once, so awaiting is skipped.
            val loaded = soundId != 0 && loadCompletions.getOrPut(soundId) { CompletableDeferred() }.await()
            // Drops the deferred after use so the map holds only pending loads.
            loadCompletions.remove(soundId)
            return@withContext if (!loaded) {
                CrashReporter.getInstance()
                    .reportNonFatal(Throwable("Problem loading sound $sound"))
                null
            } else {
                loadedSounds[sound] = soundId
                soundId
            }
        }
    }

    /**
     * Loads run one after another. Failed loads return null, and that result is ignored here.
     */
    suspend fun loadSounds(sounds: Array<Sound>) {
        sounds.forEach { loadSound(it) }
    }

    suspend fun playSound(sound: Sound): Boolean {
        return withContext(Dispatchers.Default) {
            val soundId = loadedSounds[sound] ?: loadSound(sound)
            // Plays once (loop 0) at full volume on both channels and normal rate. A stream id of
            // 0 means playback failed.
            val success = soundId != null && soundPool.play(soundId, 1f, 1f, sound.priority, 0, 1f) != 0
            if (!success) {
                CrashReporter.getInstance()
                    .reportNonFatal(Throwable("Problem with playing sound $sound (soundId = $soundId)"))
            }
            success
        }
    }
}
