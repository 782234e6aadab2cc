/*
 * Uploads an avatar in two HTTP steps. The first step asks the service for upload details for the
 * file's MIME type. The second step posts the file as a multipart form to the URL that came back.
 * Both calls run through apiCallDispatcher.performHttp, which yields an Either. An Error from
 * either step is returned unchanged and ends the flow. On success the caller gets the mapped
 * upload details from the first step, not the storage reply.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.api.service.S3Api
import com.melrelio.data.dataSource.contract.MediaDataSource
import com.melrelio.data.entity.AvatarMediaRequestEntity
import com.melrelio.data.entity.mapper.MediaMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.FileInfo
import com.melrelio.domain.model.MediaResponseModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MediaDataSourceApi(
    private val melreLioService: MelreLioApi,
    private val s3Api: S3Api,
    private val mapper: MediaMapper,
    private val apiCallDispatcher: ApiCallDispatcher,
) : MediaDataSource {
    override suspend fun uploadNewAvatar(fileInfo:FileInfo): Either<AppError, MediaResponseModel> {
        // Only the MIME type goes into this request; the file path is read later, when the file
        // part is built.
        val response =
            apiCallDispatcher.performHttp { melreLioService.postNewMedia(
                request = AvatarMediaRequestEntity(
                    mimeType = fileInfo.mimeType,
                )
            ) }
        // Mapping gives the URL and signed form fields that the second request needs. The Error
        // branch returns early, so nothing is uploaded if this step fails.
        val data = when (response) {
            is Either.Value -> mapper.map(source = response.value)
            is Either.Error -> return response
        }
        // Upload the file to the presigned S3 form using the fields returned by the API
        when(val res = apiCallDispatcher.performHttp { s3Api.postMultipartFile(
            fullUrl = data.url,
            key = bodyPart("key", data.fields.key),
            contentType = bodyPart("Content-Type", fileInfo.mimeType),
            bucket = bodyPart("bucket", data.fields.bucket),
            algorithm = bodyPart("X-Amz-Algorithm", data.fields.algorithm),
            credentialsRequestBody = bodyPart("X-Amz-Credential", data.fields.credentials),
            date = bodyPart("X-Amz-Date", data.fields.date),
            policy = bodyPart("Policy", data.fields.policy),
            signature = bodyPart("X-Amz-Signature", data.fields.signature),
            file = MultipartBody.Part.createFormData(
                name = "file",
                filename = File(fileInfo.path).name,
                body = File(fileInfo.path).asRequestBody("image/*".toMediaTypeOrNull()),
            ),
        )
        } ) {
            is Either.Value -> return Either.Value(data)
            is Either.Error -> return res
        }
    }

    /**
     * Builds a plain text form field with the given name and no filename, used for each signed
     * field above.
     */
    private fun bodyPart(name: String, value: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, value)

}
