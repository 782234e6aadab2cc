/*
 * Names six time states an event can be in.
 */
package com.melrelio.android.screen.common.view.event

enum class EventTimeState {
    Past,
    Current,
    CountDownWithChat,
    CountDown,
    Future,
    TBA
}
