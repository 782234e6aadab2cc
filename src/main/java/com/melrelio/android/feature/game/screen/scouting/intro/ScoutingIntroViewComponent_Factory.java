/*
 * Holds the four providers a ScoutingIntroViewComponent needs besides its per-screen arguments. It
 * builds nothing itself; ScoutingIntroViewComponent_Factory_Impl reads these public fields on
 * every create call.
 */
package com.melrelio.android.feature.game.screen.scouting.intro;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent;
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent;
import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class ScoutingIntroViewComponent_Factory {
    /**
     * Supplies the PenaltyActionButtonViewComponent.Factory, which create passes to the component
     * right after the progress factory.
     */
    public final Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactoryProvider;
    public final Provider<GameSoundsManager> gameSoundsManagerProvider;
    public final Provider<ErrorDelegate> errorDelegateProvider;
    public final Provider<ScoutingProgressViewComponent.Factory> scoutingProgressViewComponentFactoryProvider;

    /**
     * Arguments arrive in a different order from the field declarations. All four are stored as
     * given with no null checks, so a null provider only surfaces when create calls get on it.
     */
    public ScoutingIntroViewComponent_Factory(Provider<ScoutingProgressViewComponent.Factory> scoutingProgressViewComponentFactoryProvider, Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactoryProvider, Provider<ErrorDelegate> errorDelegateProvider, Provider<GameSoundsManager> gameSoundsManagerProvider) {
        this.scoutingProgressViewComponentFactoryProvider = scoutingProgressViewComponentFactoryProvider;
        this.fabViewComponentFactoryProvider = fabViewComponentFactoryProvider;
        this.errorDelegateProvider = errorDelegateProvider;
        this.gameSoundsManagerProvider = gameSoundsManagerProvider;
    }
}
