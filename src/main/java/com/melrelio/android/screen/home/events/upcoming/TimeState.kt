package com.melrelio.android.screen.home.events.upcoming

/**
 * When an event starts, as an event row tells it: live now, ended, today, tomorrow, in two days,
 * or later (or not announced yet).
 */
enum class TimeState {
    Live,
    Ended,
    InTwoDays,
    Today,
    Tomorrow,
    BeforeTwoDay
}
