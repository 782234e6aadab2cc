/*
 * Declares one suspend call that uploads a FileInfo as the new avatar and returns a
 * MediaResponseModel or an AppError.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.FileInfo
import com.melrelio.domain.model.MediaResponseModel

interface MediaDataSource {
    suspend fun uploadNewAvatar(fileInfo: FileInfo): Either<AppError, MediaResponseModel>
}
