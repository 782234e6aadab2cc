package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.FileInfo
import com.melrelio.domain.model.MediaResponseModel

interface MediaApiDataSource {

    /**
     * Callers pass the image's file info rather than its content as text.
     */
    suspend fun uploadNewAvatar(
        fileInfo: FileInfo
    ): Either<AppError, MediaResponseModel>
}
