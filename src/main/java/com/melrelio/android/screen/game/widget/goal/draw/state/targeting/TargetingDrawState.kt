/*
 * Sealed parent of the targeting draw states; its only shared member is visibility.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state.targeting

import com.melrelio.android.screen.game.widget.goal.values.Alpha

internal sealed class TargetingDrawState {
    abstract val visibility: Alpha
}
