/*
 * Converts JSON instant strings to and from LocalDateTime in the device's default time zone, with
 * JSON null mapping to null both ways.
 */
package com.melrelio.data.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

internal class Rfc3339LocalDateTimeJsonAdapter : JsonAdapter<LocalDateTime?>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        // A null token is consumed with nextNull, since nextString would throw on it.
        return if (reader.peek() === JsonReader.Token.NULL) {
            reader.nextNull<LocalDateTime>()
        } else {
            LocalDateTime.ofInstant(Instant.parse(reader.nextString()), ZoneId.systemDefault())
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Written as a UTC instant, so reading back restores the value only under the same
            // default zone.
            writer.value(value.atZone(ZoneId.systemDefault()).toInstant().toString())
        }
    }

}
