/*
 * Retrofit call adapter that wraps each call in an ApiCall, passing along the response type and
 * the error entity adapter.
 */
package com.melrelio.data.shared

import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ApiCallAdapter<T>(
    private val responseType: Type,
    private val errorEntityAdapter: EntityAdapter<out ErrorEntity>
) : CallAdapter<T, Call<T>> {

    override fun adapt(call: Call<T>) = ApiCall(responseType, errorEntityAdapter, call)

    /**
     * Retrofit uses this type to pick the body converter.
     */
    override fun responseType() = responseType
}
