package com.melrelio.tools

import com.google.android.material.animation.AnimatorSetCompat
import java.time.LocalDateTime

interface Time {

    fun now(): LocalDateTime

    fun syncInBackground()

    /**
     * The companion forwards every call to AnimatorSetCompat.timeInstance, so Time.now() needs no
     * injected instance.
     */
    companion object : Time by AnimatorSetCompat.timeInstance
}
