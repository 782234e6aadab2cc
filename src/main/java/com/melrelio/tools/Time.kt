package com.melrelio.tools

import java.time.LocalDateTime

interface Time {

    fun now(): LocalDateTime

    fun syncInBackground()

    /**
     * The companion forwards every call to timeInstance, so Time.now() needs no
     * injected instance.
     */
    companion object : Time by timeInstance
}

/**
 * The time source the application sets at start, before Time is first used.
 */
lateinit var timeInstance: Time
