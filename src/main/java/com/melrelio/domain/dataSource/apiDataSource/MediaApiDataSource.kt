package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.FileInfo
import com.melrelio.domain.model.MediaResponseModel

interface MediaApiDataSource {

    /**
     * base64Image is typed FileInfo, so callers pass file info rather than text.
     */
    suspend fun uploadNewAvatar(
        base64Image: FileInfo
    ): Either<AppError, MediaResponseModel>
}
