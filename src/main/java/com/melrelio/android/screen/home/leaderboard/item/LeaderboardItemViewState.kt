/*
 * Common supertype for every leaderboard list row, which must also implement TheSame.
 */
package com.melrelio.android.screen.home.leaderboard.item

import com.melrelio.android.screen.common.adapter.TheSame

interface LeaderboardItemViewState : TheSame
