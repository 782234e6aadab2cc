package com.melrelio.android.service.notification

/**
 * The data payload of a push message, one kind per SingleDataKey.
 */
sealed class SingleDataModel {
    data class RemoteConfigChanged(val value: String) : SingleDataModel()
}
