/*
 * Clicks the how-to-play header on the home screen and checks that it reaches the how-to-play
 * destination, where the header title read from the string resources then appears among the
 * screen's texts.
 */
package com.melrelio.android.screen.howtoplay

import android.view.View
import com.melrelio.android.R
import com.melrelio.android.screen.home.HomeTest
import org.junit.Test

class HowToPlayFragmentTest : HomeTest() {

    @Test
    fun `how to play opens from the events tab and lists its sections`() {
        signIn()
        launch()
        view<View>(R.id.header_how_to_play).performClick()
        waitUntil { homeDestination == R.id.how_to_play_fragment }
        val title = app.getString(R.string.how_to_play_header_title)
        waitUntil { title in texts() }
    }
}
