/*
 * Holds the painters and circle style for a pulsing target and builds two stroke paints of equal
 * width from that style, differing only in color: one for the circle inside the green area and one
 * for the part outside. The paints are created once per instance and reused on every draw.
 */
package com.melrelio.android.screen.game.widget.goal.draw.targeting

import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.draw.CirclePulsePainter
import com.melrelio.android.screen.game.widget.goal.draw.DotPainter
import com.melrelio.android.screen.game.widget.goal.util.strokePaint

internal class TargetingPulsingPainter constructor(
    internal val circlePulsePainter: CirclePulsePainter,
    internal val outsideTargetPulsePainter: CirclePulsePainter,
    internal val dotPainter: DotPainter,
    internal val circleStyle: TargetingStyle.CircleStyle
) {
    internal val insideStrokePaint = strokePaint(circleStyle.strokeWidth) {
        color = circleStyle.strokeColorInside
    }

    internal val outsideStrokePaint = strokePaint(circleStyle.strokeWidth) {
        color = circleStyle.strokeColorOutside
    }
}
