/*
 * Wraps a Retrofit Call so that an asynchronous response with a non-2xx status reaches the
 * callback's onFailure as an ApiException built from the parsed error body. A successful response
 * with a null body, when the declared response type is Unit, is delivered as a success carrying
 * Unit. Every other method delegates to the wrapped call, so execute() returns responses as they
 * are, error statuses included.
 */
package com.melrelio.data.shared

import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import java.io.IOException
import java.lang.reflect.Type
import kotlin.text.Charsets.UTF_8
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.internal.readBomAsCharset
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCall<T>(
    private val responseType: Type,
    private val errorEntityAdapter: EntityAdapter<out ErrorEntity>,
    private val call: Call<T>
) : Call<T> {

    /**
     * Reads the error body as a string, using the charset from its content type or UTF-8 and
     * honouring any byte order mark, then deserializes it with errorEntityAdapter; with no error
     * body, every field but the status code is null.
     */
    private fun mapApiException(response: Response<T>): ApiException {
        val statusCode = response.code()

        return try {
            val jsonErrorString = response.errorBody()?.let { errorBody ->
                val source = errorBody.source()
                val contentType = errorBody.contentType()
                // use closes the body source after reading, even if reading throws.
                source.use {
                    val charset = contentType?.charset(UTF_8) ?: UTF_8
                    it.readString(it.readBomAsCharset(charset))
                }
            }
            val errorEntity = jsonErrorString?.let { errorEntityAdapter.deserialize(it) }
            ApiException(
                responseCode = statusCode,
                errorType = errorEntity?.type,
                errorMessage = errorEntity?.message,
                data = errorEntity?.data
            )
        } catch (e: IOException) {
            // A read failure still yields an exception with the status code; exceptions from
            // deserialize other than IOException propagate to the catch in onResponse.
            ApiException(statusCode, null, null, null)
        }
    }

    override fun enqueue(callback: Callback<T>) {
        return call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                callback.onFailure(call, throwable)
            }

            // Branch order matters: the status check comes first, so an error response never
            // reaches the Unit branch even when its body is null.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                when {
                    // Api call not succeeded
                    !response.isSuccessful -> {
                        try {
                            // If building the ApiException throws, that exception is reported
                            // instead, so the callback still gets exactly one onFailure.
                            callback.onFailure(call, mapApiException(response))
                        } catch (e: Exception) {
                            callback.onFailure(call, e)
                        }
                    }
                    // Api call succeeded but body null, and response should be unit
                    response.body() == null && responseType == Unit::class.java -> {
                        // Build a placeholder raw response so a Unit body can be delivered
                        // A placeholder raw response that keeps only the real status code; its
                        // message and URL do not describe the actual request.
                        val unmodifiedResponse =
                            okhttp3.Response.Builder().code(response.code())
                                .message("Response.success()").protocol(Protocol.HTTP_1_1)
                                .request(Request.Builder().url("http://localhost/").build())
                                .build()

                        // The cast holds because this branch runs only when the declared response
                        // type is Unit.
                        val unitResponse =
                            Response.success(Unit, unmodifiedResponse) as Response<T>
                        callback.onResponse(call, unitResponse)
                    }
                    // Api call succeeded
                    else -> {
                        callback.onResponse(call, response)
                    }
                }
            }
        })
    }

    /**
     * Unlike enqueue, a synchronous call skips error mapping and Unit handling.
     */
    override fun execute(): Response<T> = call.execute()

    override fun isExecuted() = call.isExecuted

    override fun timeout(): Timeout = call.timeout()

    override fun cancel() = call.cancel()

    /**
     * The clone wraps a clone of the delegate with the same type and adapter, so the copy keeps
     * the same error handling.
     */
    override fun clone(): Call<T> = ApiCall(responseType, errorEntityAdapter, call.clone())

    override fun isCanceled() = call.isCanceled

    override fun request(): Request = call.request()
}
