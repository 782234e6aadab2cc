/*
 * Retrofit consults this factory for each service method; it handles only methods returning
 * Call<T> and gives them an ApiCallAdapter for T.
 */
package com.melrelio.data.shared

import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiCallAdapterFactory(
    private val errorEntityAdapter: EntityAdapter<out ErrorEntity>
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory.
        if (Call::class.java != getRawType(returnType)) {
            return null
        }

        check(returnType is ParameterizedType) { "Return type must be parameterized as Call<T> or the suspend keyword must be used for request methods" }

        // For example, Call<List<User>> yields List<User>, and a wildcard Call<? extends Foo>
        // yields Foo.
        val responseType = getParameterUpperBound(0, returnType)

        return ApiCallAdapter<Any?>(responseType, errorEntityAdapter)
    }
}
