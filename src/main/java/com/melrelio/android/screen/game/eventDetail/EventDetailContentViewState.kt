/*
 * Event detail row holding plain content text, bound by ContentView.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.view.ContentViewState

data class EventDetailContentViewState (
    override val content: String
) : EventDetailItemState, ContentViewState
