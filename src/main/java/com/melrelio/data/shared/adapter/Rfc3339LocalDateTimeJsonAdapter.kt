/*
 * Maps instant strings to LocalDateTime in the device's default zone, and maps them back to
 * instant text. JSON null becomes Kotlin null in both directions.
 */
package com.melrelio.data.shared.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class Rfc3339LocalDateTimeJsonAdapter : JsonAdapter<LocalDateTime>() {

   override fun fromJson(reader: JsonReader): LocalDateTime? {
      return if (reader.peek() === JsonReader.Token.NULL) {
         reader.nextNull<LocalDateTime>()
      } else {
         // The zone offset is dropped after conversion, so the value is the local wall-clock time.
         // If the system zone changes between a write and a later read, the value shifts.
         LocalDateTime.ofInstant(Instant.parse(reader.nextString()), ZoneId.systemDefault())
      }
   }

   override fun toJson(writer: JsonWriter, time: LocalDateTime?) {
      if (time == null) {
         writer.nullValue()
      } else {
         // same zone as fromJson, so the offset matches the date being written
         writer.value(time.atZone(ZoneId.systemDefault()).toInstant().toString())
      }
   }

}
