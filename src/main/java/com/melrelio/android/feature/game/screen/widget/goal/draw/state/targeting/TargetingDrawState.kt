/*
 * Marker type grouping the draw states used for targeting.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting

import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState

interface TargetingDrawState : DrawState
