package com.melrelio.android.screen.home.events

import androidx.annotation.StringRes
import com.melrelio.android.R

/**
 * The pages of the events switcher, by their position in the view pager, with their tab titles.
 */
enum class HomeEventsPage(val position: Int, @StringRes val title: Int) {
    UPCOMING(0, R.string.events_upcoming),
    PAST(1, R.string.events_past)
}
