/*
 * Pairs a SharedPreferences instance with one fixed preference key string.
 */
package com.melrelio.data.store

import android.content.SharedPreferences

class CoordinatesSent(val sp: SharedPreferences) {

    val coordinatesSentKey: String = "coordinates-sent"
}
