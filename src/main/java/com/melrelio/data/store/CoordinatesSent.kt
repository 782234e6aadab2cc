package com.melrelio.data.store

import android.content.SharedPreferences

/**
 * State lives in the injected SharedPreferences, so it outlives this object.
 */
class CoordinatesSent(private val sp: SharedPreferences) {

    private val coordinatesSentKey: String = "coordinates-sent"
}
