/*
 * Exposes the WarningStateHolder taken from a StateHolderComponent built for this view model.
 */
package com.melrelio.android.screen.game.lowBalance

import androidx.lifecycle.viewModelScope
import com.melrelio.android.di.component.StateHolderComponent
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.view.warning.WarningStateHolder

class LowBalanceViewModel(
    factory: StateHolderComponent.Factory
) : MelreLioViewModel() {

    /**
     * Creating the component with viewModelScope ties the state holder's coroutines to this view
     * model's lifetime.
     */
    private val stateHolderComponent = factory.create(viewModelScope)

    val warningStateHolder: WarningStateHolder = stateHolderComponent.warningStateHolder

}
