/*
 * Reads a raw resource as text on the IO dispatcher, then parses it with a Moshi adapter for the
 * given reflective type and returns the result untyped.
 */
package com.melrelio.data.store

import android.app.Application

import androidx.annotation.RawRes

import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RawJsonReaderImpl(private val app: Application, private val moshi: Moshi) {
    private suspend fun get(@RawRes res: Int, type: Type): Any? {
        val jsonString = withContext(Dispatchers.IO) {
            app.resources.openRawResource(res).bufferedReader().use { it.readText() }
        }
        // Parsing runs on the caller's dispatcher. A JSON null literal yields null.
        return moshi.adapter<Any>(type).fromJson(jsonString)
    }
}
