/*
 * A user-properties listener that also exposes a setup call.
 */
package com.melrelio.tools.reporter

import com.melrelio.tools.UserPropertiesListener

interface ScreenRecorder : UserPropertiesListener {
    fun setup()
}
