/*
 * Reads a raw Android resource as text on the IO dispatcher, then parses it with Moshi into the
 * requested type. The reified overload takes that type from its type argument.
 */
package com.melrelio.data.dataSource

import android.app.Application

import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RawJsonReaderImpl(
    private val app: Application,
    private val moshi: Moshi,
) {

    suspend fun get(type: Type, res: Int): Any? {
        val json = withContext(Dispatchers.IO) {
            app.resources
                .openRawResource(res)
                .bufferedReader()
                .use { it.readText() }
        }

        return moshi.adapter<Any>(type).fromJson(json)
    }

    /**
     * T::class.java drops generic arguments, so a List<Foo> request reaches Moshi as a raw List.
     */
    suspend inline fun <reified T> get(res: Int): T? = get(T::class.java, res) as T?
}
