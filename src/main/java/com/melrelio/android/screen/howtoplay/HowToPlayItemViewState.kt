/*
 * Common type for how-to-play list items, compared through TheSame's item and content checks.
 */
package com.melrelio.android.screen.howtoplay

import com.melrelio.android.screen.common.adapter.TheSame

interface HowToPlayItemViewState : TheSame
