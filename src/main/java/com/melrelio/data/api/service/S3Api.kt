package com.melrelio.data.api.service

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Uploads a file to the storage bucket with the presigned form fields the media endpoint hands
 * out. The url comes with those fields and replaces the base URL.
 */
interface S3Api {
    @Multipart
    @POST
    suspend fun postMultipartFile(
        @Url url: String,
        @Part key: MultipartBody.Part,
        @Part contentType: MultipartBody.Part,
        @Part bucket: MultipartBody.Part,
        @Part algorithm: MultipartBody.Part,
        @Part credentials: MultipartBody.Part,
        @Part date: MultipartBody.Part,
        @Part policy: MultipartBody.Part,
        @Part signature: MultipartBody.Part,
        @Part file: MultipartBody.Part,
    )
}
