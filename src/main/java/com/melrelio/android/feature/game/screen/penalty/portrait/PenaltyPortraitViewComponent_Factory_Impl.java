/*
 * Creates PenaltyPortraitViewComponent instances by pairing the caller's parent owner, portrait
 * binding and PenaltyAction consumer with an ErrorDelegate taken from the delegate's provider. The
 * static create wraps one Impl in an InstanceFactory, so the Provider handed to injection sites
 * returns that same Impl each time.
 */
package com.melrelio.android.feature.game.screen.penalty.portrait;

import com.melrelio.android.feature.game.databinding.CompPenaltyPortraitBinding;
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PenaltyPortraitViewComponent_Factory_Impl implements PenaltyPortraitViewComponent.Factory {
  public final PenaltyPortraitViewComponent_Factory delegateFactory;

  public PenaltyPortraitViewComponent_Factory_Impl(
      PenaltyPortraitViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PenaltyPortraitViewComponent create(ComponentOwner parent,
      CompPenaltyPortraitBinding binding, ActionConsumer<? super PenaltyAction> actionConsumer) {
    // Resolved when create is called rather than when the Impl is built, so each component gets
    // whatever the provider yields for that call.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    return new PenaltyPortraitViewComponent(parent, binding, actionConsumer, errorDelegate);
  }

  public static Provider<PenaltyPortraitViewComponent.Factory> create(PenaltyPortraitViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new PenaltyPortraitViewComponent_Factory_Impl(delegateFactory));
  }
}
