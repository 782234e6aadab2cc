/*
 * Footer list item: any two footers count as the same item, and their content differs only by
 * message.
 */
package com.melrelio.android.screen.howtoplay

import android.text.SpannedString

data class HowToPlayFooterViewState(val message: SpannedString) : HowToPlayItemViewState {

    override fun isItemTheSame(other: Any) = other is HowToPlayFooterViewState

    override fun isContentTheSame(other: Any): Boolean =
        other is HowToPlayFooterViewState && other.message == message
}
