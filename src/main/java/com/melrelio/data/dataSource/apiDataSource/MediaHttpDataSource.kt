/*
 * Uploads a new avatar in two HTTP steps, both run through the dispatcher. First the app API is
 * asked for an upload target for the file's MIME type. Then the local file is posted as a
 * multipart form to the URL and signed fields that this target returns. The first error returned
 * stops the flow and is handed back as the result.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.api.service.S3Api
import com.melrelio.data.entity.AvatarMediaRequestEntity
import com.melrelio.data.entity.mapper.MediaMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.FileInfo
import com.melrelio.domain.dataSource.apiDataSource.MediaApiDataSource
import com.melrelio.domain.model.MediaResponseModel

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class MediaHttpDataSource(
    private val melreLioService: MelreLioApi,
    private val s3Api: S3Api,
    private val mapper: MediaMapper,
    private val apiCallDispatcher: ApiCallDispatcher
) : MediaApiDataSource{
    // Requests an upload slot first, then posts the file to S3 using the returned presigned fields.
    override suspend fun uploadNewAvatar(info: FileInfo): Either<AppError, MediaResponseModel> {
        val media: Either<AppError, MediaResponseModel> = when (val result = apiCallDispatcher.performHttp {
            melreLioService.postNewMedia(AvatarMediaRequestEntity(info.mimeType))
        }) {
            is Either.Error -> result
            is Either.Value -> Either.Value(mapper.map(result.value))
        }
        // Returning early here means the S3 post is never attempted when the upload slot request
        // fails.
        val dto = when (media) {
            is Either.Error -> return media
            is Either.Value -> media.value
        }
        // The S3 response is discarded. On success the caller gets the media model from the first
        // step.
        return when (val upload = uploadAvatarToS3(info, dto)) {
            is Either.Error -> upload
            is Either.Value -> Either.Value(dto)
        }
    }

    private suspend fun uploadAvatarToS3(fileInfo: FileInfo, media: MediaResponseModel) =
        apiCallDispatcher.performHttp {
            val file = File(fileInfo.path)
            // A wildcard image type labels the file part, while the file's actual MIME type is
            // sent separately in the Content-Type field.
            val mediaType = "image/*".toMediaTypeOrNull()

            val requestFile = file.asRequestBody(mediaType)
            // The file content is read only when the request body is written, so a bad path shows
            // up during the S3 call inside the dispatcher, not here.
            val multipartFile = MultipartBody.Part.createFormData("file", file.name, requestFile)

            val keyBody = bodyPart("key", media.fields.key)
            val contentTypeBody = bodyPart("Content-Type", fileInfo.mimeType)
            val bucketBody = bodyPart("bucket", media.fields.bucket)
            val algorithmBody = bodyPart("X-Amz-Algorithm", media.fields.algorithm)
            val credentialBody = bodyPart("X-Amz-Credential", media.fields.credentials)
            val dateBody = bodyPart("X-Amz-Date", media.fields.date)
            val policyBody = bodyPart("Policy", media.fields.policy)
            val signatureBody = bodyPart("X-Amz-Signature", media.fields.signature)

            // The last three parts are passed by position, so they must stay in the same order as
            // the matching parameters of postMultipartFile.
            s3Api.postMultipartFile(
                url = media.url,
                key = keyBody,
                contentType = contentTypeBody,
                bucket = bucketBody,
                algorithm = algorithmBody,
                credentials = credentialBody,
                date = dateBody,
                policyBody,
                signatureBody,
                multipartFile,
            )
        }

    // Plain-text form field without a file name or content type.
    private fun bodyPart(name: String, value: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, null, value.toRequestBody())
}
