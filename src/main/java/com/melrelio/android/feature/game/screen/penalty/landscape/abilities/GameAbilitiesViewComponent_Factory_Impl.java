/*
 * Builds GameAbilitiesViewComponent instances from the caller's owner, binding and action
 * consumer, and adds the GameAbilitiesItemViewComponent.Factory resolved from the delegate's
 * provider. This links the abilities container to the factory for its item components.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities;

import com.melrelio.android.feature.game.databinding.CompGameAbilitiesBinding;
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action.GameAbilitiesAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class GameAbilitiesViewComponent_Factory_Impl implements GameAbilitiesViewComponent.Factory {
  public final GameAbilitiesViewComponent_Factory delegateFactory;

  public GameAbilitiesViewComponent_Factory_Impl(GameAbilitiesViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameAbilitiesViewComponent create(ComponentOwner viewComponentOwner,
      CompGameAbilitiesBinding binding,
      ActionConsumer<? super GameAbilitiesAction> actionConsumer) {
    // Resolved freshly on each create, so the item factory instance follows whatever the provider
    // returns.
    GameAbilitiesItemViewComponent.Factory itemFactory = delegateFactory.itemFactoryProvider.get();
    return new GameAbilitiesViewComponent(viewComponentOwner, binding, actionConsumer, itemFactory);
  }

  public static Provider<GameAbilitiesViewComponent.Factory> create(GameAbilitiesViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new GameAbilitiesViewComponent_Factory_Impl(delegateFactory));
  }
}
