/*
 * Lists the leaderboard time frames, each tied to the string resource used as its label.
 */
package com.melrelio.android.screen.home.leaderboard.item.timeFrame

import androidx.annotation.StringRes
import com.melrelio.android.R

enum class TimeFrame(@StringRes val resId: Int) {
    LAST_WEEK(R.string.this_week),
    LAST_MONTH(R.string.this_month),
    ALL_TIME(R.string.all_time),
}
