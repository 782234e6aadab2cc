/*
 * Subclasses the shared missing-names screen unchanged for the game feature.
 */
package com.melrelio.android.feature.game.screen.missingNames

import com.melrelio.android.screen.missingNames.MissingNamesFragment

class GameMissingNamesFragment : MissingNamesFragment()
