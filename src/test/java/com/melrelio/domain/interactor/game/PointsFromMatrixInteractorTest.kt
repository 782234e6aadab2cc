/*
 * Builds the domain component over the test data component and checks the points grids of rounds
 * one and ten. Round one is 5 rows by 9 columns, with its minimum at row 2, column 4 and its
 * maximum at row 0, column 8. Round ten's cell at row 4, column 0 is worth 24.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.data.dataSource.localDataSource.dataComponent
import com.melrelio.domain.di.DaggerDomainComponent
import com.melrelio.domain.model.game.GameRound.RoundNumber
import com.melrelio.domain.shared.SignOutCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointsFromMatrixInteractorTest {

    @Test
    fun `each round's points come from its raw matrix, row by row`() = runBlocking {
        val data = dataComponent()
        val interactor = DaggerDomainComponent(data, data, data.appProperties, SignOutCallback {}).pointsFromMatrixInteractor

        val first = interactor.getPoints(RoundNumber.ONE)
        assertEquals(5 to 9, first.rowCount to first.columnCount)
        // The centre of the goal is the easiest spot, a corner the hardest.
        assertEquals(first.minPointsValue, first.values[2][4])
        assertEquals(first.maxPointsValue, first.values[0][8])

        val last = interactor.getPoints(RoundNumber.TEN)
        assertEquals(24, last.values[4][0])
    }
}
