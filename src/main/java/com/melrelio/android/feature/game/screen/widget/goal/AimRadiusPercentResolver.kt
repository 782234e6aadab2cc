/*
 * Turns a normalized aim position into a pixel-sized aim circle whose size depends on the points
 * that position scores. calculateAim gets a radius fraction from calculateAimRadiusPercent, which
 * scores the position with points against the round's matrix. It then scales that fraction by the
 * config's pulse multiplier and converts it to pixels.
 */
package com.melrelio.android.feature.game.screen.widget.goal

import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.feature.game.screen.widget.goal.values.toPixelX
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor
import com.melrelio.domain.model.game.GameRound.RoundNumber
import com.melrelio.domain.model.game.config.SkillGameConfig
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.melrelio.domain.values.blueAreaWidth
import kotlin.math.roundToInt

class AimRadiusPercentResolver(
	val pointsFromMatrixInteractor: PointsFromMatrixInteractor,
) {
	/**
	 * The outer radius is always four times the pixel center radius.
	 */
	suspend fun calculateAim(
		measurements: GoalMeasurements,
		config: SkillGameConfig,
		roundNumber: RoundNumber,
		coordinates: NormalizedCoordinates,
	): Aim {
		val centerRadiusX =
			NormalizedValue(
				calculateAimRadiusPercent(measurements, roundNumber, coordinates).value * config.pulseSizeMultiplier,
			).toPixelX(measurements)

		return Aim(
			coordinates = coordinates.toPixelPoint(measurements),
			centerRadius = centerRadiusX,
			maxRadius = PixelValue(centerRadiusX.value * 4.0),
		)
	}

	/**
	 * Example: 10 points gives 10 * 2 + 23 = 43, and 22 points gives 67; the percent is then
	 * divided by blueAreaWidth.
	 */
	suspend fun calculateAimRadiusPercent(
		measurements: GoalMeasurements,
		roundNumber: RoundNumber,
		coordinates: NormalizedCoordinates,
	): NormalizedValue {
		// Radius grows with the points, the two top values use fixed radii
		val aimRadiusPercent =
			when (val points = points(roundNumber, coordinates, measurements)) {
				23 -> 74.0

				24 -> 76.0

				else -> points * 2.0 + 23.0
			}

		return NormalizedValue(aimRadiusPercent / blueAreaWidth)
	}

	/**
	 * Maps the position from blue-area fractions to green-area fractions, then rounds to the
	 * nearest matrix cell.
	 */
	suspend fun points(
		roundNumber: RoundNumber,
		coordinates: NormalizedCoordinates,
		measurements: GoalMeasurements,
	): Int =
		with(
			receiver =
				pointsFromMatrixInteractor.getPoints(roundNumber),
		) {
			// Position of the aim inside the green area, as a fraction of its size
			val matrixX =
				(
					coordinates.x - measurements.greenArea.left.value / measurements.blueArea.width.value
				) * (measurements.blueArea.width.value / measurements.greenArea.width.value)
			// Example: green left 100, blue width 1000 and green width 800, with x = 0.5, gives
			// (0.5 - 0.1) * 1.25 = 0.5.
			val matrixY =
				(coordinates.y - measurements.greenArea.top.value / measurements.blueArea.height.value) *
					(measurements.blueArea.height.value / measurements.greenArea.height.value)

			// Rows follow y and columns follow x; with 5 columns, 4 * 0.5 rounds to column 2.
			values[
				(
					(rowCount - 1) * matrixY
				).roundToInt(),
			][
				(
					(columnCount - 1) * matrixX
				).roundToInt(),
			]
		}

	/**
	 * Coordinates and both radii are in pixels, ready for drawing.
	 */
	data class Aim(
		val coordinates: PixelPoint,
		val centerRadius: PixelValue,
		val maxRadius: PixelValue,
	)
}
