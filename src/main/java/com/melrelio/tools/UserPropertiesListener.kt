/*
 * Receives the user id to record, which may be null.
 */
package com.melrelio.tools

interface UserPropertiesListener {
    fun setUserId(userId: String?)
}
