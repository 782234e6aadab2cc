package com.melrelio.domain.values

// ============================================================
// GREEN AREA CALCULATIONS
// ============================================================

/**
 * Blue area dimensions in design coordinates (points).
 * This defines the blue region boundaries within the 1920x1080 design space.
 */
private const val blueAreaTop = 266.0
private const val blueAreaBottom = 1080.0 - 266.0  // 814
private const val blueAreaLeft = 262.0
private const val blueAreaRight = 1920.0 - 262.0   // 1658

val blueAreaHeight = blueAreaBottom - blueAreaTop  // 548 points
val blueAreaWidth = blueAreaRight - blueAreaLeft   // 1396 points

/**
 * Green area boundaries in design coordinates with a margin.
 */
private const val greenAreaMargin = 16.0
/**
 * 323 + 16 = 339 design points inset from each side.
 */
val greenAreaLeftOffset = 323.0 + greenAreaMargin
val greenAreaRightOffset = 323.0 + greenAreaMargin
/**
 * 16 + 325 = 341 points from the top. The bottom edge, 755, has no margin.
 */
val greenAreaTopOffset = greenAreaMargin + 325.0
private const val greenAreaBottom = 1080.0 - 325.0

/**
 * Dimension ratios relative to the 1920x1080 design size.
 */
val blueAreaWidthRatio = blueAreaWidth / 1920.0
/**
 * 548 / 1080 ≈ 0.507 of the design height.
 */
val totalAreaHeightRatio = blueAreaHeight / 1080.0

/**
 * 341 / 1080 ≈ 0.316, and the bottom is 755 / 1080 ≈ 0.699.
 */
val greenAreaTopPercentage = greenAreaTopOffset / 1080.0
val greenAreaBottomPercentage = greenAreaBottom / 1080.0
val greenAreaLeftPercentage = greenAreaLeftOffset / 1920.0
/**
 * (1920 - 339) / 1920 ≈ 0.823 is measured from the left edge, not as a margin width.
 */
val greenAreaRightPercentage = (1920.0 - greenAreaRightOffset) / 1920.0
