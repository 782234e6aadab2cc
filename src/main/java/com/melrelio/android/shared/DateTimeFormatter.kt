/*
 * Formats date-times for display. dateTimeFormatter gives a fixed English date with the hour, and
 * relativeFutureDateFormatter turns a future date-time into lowercase text built from localized
 * string and plural resources. The platform date and time formats for appContext are read once, at
 * construction.
 */
package com.melrelio.android.shared

import android.content.Context
import com.melrelio.android.R
import com.melrelio.tools.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

class DateTimeFormatter(private val appContext: Context) {

    private val dateFormatter: DateFormat =
        android.text.format.DateFormat.getDateFormat(appContext)
    val timeFormatter: DateFormat = android.text.format.DateFormat.getTimeFormat(appContext)

    private val localizedDatePattern: String = (dateFormatter as SimpleDateFormat).toLocalizedPattern()
    private val localizedTimePattern: String = (timeFormatter as SimpleDateFormat).toLocalizedPattern()

    private val datePattern: String = (dateFormatter as SimpleDateFormat).toPattern()
    /**
     * applyPattern is applied to a copy, so the shared timeFormatter keeps its platform pattern.
     */
    private val _12hourTimePattern = (timeFormatter.clone() as SimpleDateFormat).apply {
        applyPattern("hh:mm a")
    }.toPattern()

    private val dateIsoFormatter = java.time.format.DateTimeFormatter.ofPattern(datePattern, Locale.ENGLISH)
    private val timeformatter = java.time.format.DateTimeFormatter.ofPattern(_12hourTimePattern, Locale.ENGLISH)

    fun dateTimeFormatter(dateTime: LocalDateTime): String {
        // Minutes are dropped, so 14:30 on March 5 formats as Mar 5, then the year, then 2 PM; a
        // new formatter is built on each call.
        return java.time.format.DateTimeFormatter.ofPattern("MMM d yyyy, h a", Locale.ENGLISH).format(dateTime)
    }

    fun relativeFutureDateFormatter(time: LocalDateTime?): String? {
        if (time == null) return null
        // A year of 9999 is handled like a null input and gives null.
        if (time.year == 9999) return null
        val today = Time.now()
        // Days compare calendar dates only, while months and years count whole truncated units
        // between the full values; 40 days ahead gives monthsBetween 1, so the months branch
        // applies.
        val daysBetween = ChronoUnit.DAYS.between(LocalDate.from(today), time.toLocalDate())
        val monthsBetween = ChronoUnit.MONTHS.between(today, time)
        val yearsBetween = ChronoUnit.YEARS.between(today, time)

        val daysStr = appContext.resources.getQuantityString(R.plurals.days, daysBetween.toInt())
        val yearsStr = appContext.resources.getQuantityString(R.plurals.years, yearsBetween.toInt())


        return when {
            // A past date gives null, and the same or the next calendar date gives today or
            // tomorrow whatever the time of day.
            daysBetween < 0 -> null
            daysBetween == 0L -> appContext.getString(R.string.today)
            daysBetween == 1L -> appContext.getString(R.string.tomorrow)
            monthsBetween < 1L -> "$daysBetween $daysStr"
            monthsBetween < 12 -> {
                val monthsStr = appContext.resources.getQuantityString(R.plurals.months, monthsBetween.toInt())
                "$monthsBetween $monthsStr"
            }
            else -> {
                // Fourteen months ahead gives yearsBetween 1 and remainingMonths 2, so both counts
                // appear; exactly 24 months ahead gives only the years part.
                val remainingMonths = monthsBetween % 12
                if (remainingMonths == 0L) {
                    "$yearsBetween $yearsStr"
                } else {
                    val monthsStr = appContext.resources.getQuantityString(R.plurals.months, remainingMonths.toInt())
                    "$yearsBetween $yearsStr $remainingMonths $monthsStr"
                }
            }
        }?.lowercase(Locale.ROOT)
    }
}
