/*
 * Creates GameAbilitiesItemViewComponent instances purely from caller arguments (owner, item
 * binding and item action consumer), because the delegate factory holds no dependencies.
 * GameAbilitiesViewComponent_Factory_Impl receives this factory through a provider.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities;

import com.melrelio.android.feature.game.databinding.CompGameAbilitiesItemBinding;
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action.GameAbilitiesItemAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import java.util.Objects;
import javax.inject.Provider;

public final class GameAbilitiesItemViewComponent_Factory_Impl implements GameAbilitiesItemViewComponent.Factory {
  public final GameAbilitiesItemViewComponent_Factory delegateFactory;

  public GameAbilitiesItemViewComponent_Factory_Impl(GameAbilitiesItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameAbilitiesItemViewComponent create(ComponentOwner viewComponentOwner,
      CompGameAbilitiesItemBinding binding,
      ActionConsumer<? super GameAbilitiesItemAction> actionConsumer) {
    // Throws NullPointerException when the Impl was built with a null delegate, before any
    // component is constructed.
    Objects.requireNonNull(delegateFactory);
    return new GameAbilitiesItemViewComponent(viewComponentOwner, binding, actionConsumer);
  }

  public static Provider<GameAbilitiesItemViewComponent.Factory> create(GameAbilitiesItemViewComponent_Factory delegateFactory) {
    // Every get() on the returned Provider yields this one Impl.
    return InstanceFactory.create(new GameAbilitiesItemViewComponent_Factory_Impl(delegateFactory));
  }
}
