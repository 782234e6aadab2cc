/*
 * A screen recorder that needs setup and also receives the user id as a UserPropertiesListener.
 */
package com.melrelio.domain.media

import com.melrelio.domain.UserPropertiesListener

interface ScreenRecorder : UserPropertiesListener {
    fun setup()
}
