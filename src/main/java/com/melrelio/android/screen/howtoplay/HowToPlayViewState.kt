package com.melrelio.android.screen.howtoplay

/**
 * The how-to-play list in order: the header, the sections and the footer.
 */
data class HowToPlayViewState(val items: List<HowToPlayItemViewState>)
