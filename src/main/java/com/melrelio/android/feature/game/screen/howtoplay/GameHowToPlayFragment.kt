/*
 * Subclasses the shared how-to-play screen unchanged, giving the game feature its own fragment.
 */
package com.melrelio.android.feature.game.screen.howtoplay

import com.melrelio.android.screen.howtoplay.HowToPlayFragment

class GameHowToPlayFragment : HowToPlayFragment()
