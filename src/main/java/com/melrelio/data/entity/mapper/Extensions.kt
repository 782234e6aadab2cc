package com.melrelio.data.entity.mapper

import com.google.firebase.Timestamp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

/**
 * Each word with an upper-case first letter and the rest lower case, e.g. "aNNa maria" gives
 * "Anna Maria".
 */
fun String.titleCase(locale: Locale): String =
    split(" ").joinToString(" ") { word -> word.lowercase(locale).replaceFirstChar { it.titlecase(locale) } }

/**
 * Times are kept as instants or epoch milliseconds and shown in the device's time zone.
 */
fun Instant.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(this, ZoneId.systemDefault())

fun Long.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(this).toLocalDateTime()

fun Timestamp.toLocalDateTime(): LocalDateTime = toDate().toInstant().toLocalDateTime()

fun LocalDateTime.toEpochMilli(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
