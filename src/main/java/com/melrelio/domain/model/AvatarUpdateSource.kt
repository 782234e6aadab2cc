/*
 * Names where a new avatar comes from: either a file or a resource chosen by index.
 */
package com.melrelio.domain.model

import com.melrelio.domain.FileInfo

sealed class AvatarUpdateSource {

    data class FromFile(

        val fileInfo: FileInfo

    ) : AvatarUpdateSource()

    data class FromResources(

        val resourceIndex: Long

    ) : AvatarUpdateSource()
}
