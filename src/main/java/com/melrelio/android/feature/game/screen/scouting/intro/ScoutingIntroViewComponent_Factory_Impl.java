/*
 * Implements ScoutingIntroViewComponent.Factory. Each create call combines the caller's owner,
 * view binding, action consumer and navigateToStore callback with four dependencies taken from
 * ScoutingIntroViewComponent_Factory, and returns a new ScoutingIntroViewComponent. The static
 * create wraps one implementation in a Dagger InstanceFactory, which hands back that same object
 * on every get.
 */
package com.melrelio.android.feature.game.screen.scouting.intro;

import com.melrelio.android.feature.game.databinding.FragmentScoutingIntroBinding;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent;
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScoutingIntroViewComponent_Factory_Impl implements ScoutingIntroViewComponent.Factory {
    public final ScoutingIntroViewComponent_Factory delegateFactory;

    public ScoutingIntroViewComponent_Factory_Impl(ScoutingIntroViewComponent_Factory scoutingIntroViewComponent_Factory) {
        this.delegateFactory = scoutingIntroViewComponent_Factory;
    }

    @Override
    public ScoutingIntroViewComponent create(ComponentOwner componentOwner, FragmentScoutingIntroBinding binding, ActionConsumer<? super ScoutingIntroAction> actionConsumer, Function0<Unit> navigateToStore) {
        ScoutingIntroViewComponent_Factory delegateFactory = this.delegateFactory;
        ScoutingProgressViewComponent.Factory progressFactory = delegateFactory.scoutingProgressViewComponentFactoryProvider.get();
        PenaltyActionButtonViewComponent.Factory fabFactory = delegateFactory.fabViewComponentFactoryProvider.get();
        ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
        GameSoundsManager gameSoundsManager = delegateFactory.gameSoundsManagerProvider.get();
        // The four per-call values come first, followed by the provider results in the order they
        // were fetched.
        return new ScoutingIntroViewComponent(componentOwner, binding, actionConsumer, navigateToStore, progressFactory,
                fabFactory, errorDelegate, gameSoundsManager);
    }

    public static Provider<ScoutingIntroViewComponent.Factory> create(ScoutingIntroViewComponent_Factory delegateFactory) {
        return InstanceFactory.create(new ScoutingIntroViewComponent_Factory_Impl(delegateFactory));
    }
}
