/*
 * Header list item: it is always the same item as any other header, and its content matches only
 * when both title and message match.
 */
package com.melrelio.android.screen.howtoplay

data class HowToPlayHeaderViewState(val title: String, val message: String) :
    HowToPlayItemViewState {

    override fun isItemTheSame(other: Any): Boolean = other is HowToPlayHeaderViewState

    override fun isContentTheSame(other: Any): Boolean =
        other is HowToPlayHeaderViewState && other.title == title && other.message == message
}
