/*
 * Mutable holder for a progress value and its maximum, both starting at zero.
 */
package com.melrelio.android.extensions

class Progress {
    var max: Int = 0
    var progress: Int = 0
}
