/*
 * A view model that owns the user-checker state holder the entry fragment drives.
 */
package com.melrelio.android.feature.game.screen.scouting.entry

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.authentication.userChecker.UserCheckerStateHolder

class ScoutingEntryViewModel(
    userCheckerStateHolderFactory: UserCheckerStateHolder.Factory,
) : MelreLioViewModel() {
    /**
     * The holder is created with viewModelScope, so its coroutines are cancelled when this view
     * model is cleared.
     */
    val userCheckerStateHolder: UserCheckerStateHolder = userCheckerStateHolderFactory.create(scope = viewModelScope)
}
