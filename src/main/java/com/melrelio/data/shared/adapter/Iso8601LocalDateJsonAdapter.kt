/*
 * Converts JSON strings to LocalDate and back using the ISO-8601 year-month-day text that
 * LocalDate.parse reads and toString writes. JSON null becomes Kotlin null in both directions.
 */
package com.melrelio.data.shared.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate

class Iso8601LocalDateJsonAdapter : JsonAdapter<LocalDate>() {

   override fun fromJson(reader: JsonReader): LocalDate? {
      return if (reader.peek() === JsonReader.Token.NULL) {
         reader.nextNull<LocalDate>()
      } else {
         // A string in any other form makes parse throw.
         LocalDate.parse(reader.nextString())
      }
   }

   override fun toJson(writer: JsonWriter, date: LocalDate?) {
      if (date == null) {
         writer.nullValue()
      } else {
         writer.value(date.toString())
      }
   }

}
