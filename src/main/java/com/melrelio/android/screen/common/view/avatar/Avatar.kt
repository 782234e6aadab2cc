/*
 * Sealed choice of avatar image source: a local Uri with its file info, a numeric built-in icon
 * id, or a remote URL.
 */
package com.melrelio.android.screen.common.view.avatar

import android.net.Uri
import com.melrelio.domain.FileInfo

sealed class Avatar {
    data class LocalSource(val uri: Uri, val fileInfo: FileInfo) : Avatar()
    data class ResourcesSource(val iconId: Long) : Avatar()
    data class RemoteSource(val url: String) : Avatar()
}
