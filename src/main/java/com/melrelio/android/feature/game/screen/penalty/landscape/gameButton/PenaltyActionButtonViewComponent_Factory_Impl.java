/*
 * Implements PenaltyActionButtonViewComponent.Factory by building each component directly from the
 * caller's owner, binding and action consumer, since the delegate supplies no dependencies. The
 * static create wraps one Impl in an InstanceFactory, so injection sites receive a Provider that
 * returns that same Impl every time.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton;

import com.melrelio.android.feature.game.databinding.CompPenaltyActionButtonBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import java.util.Objects;
import javax.inject.Provider;

public final class PenaltyActionButtonViewComponent_Factory_Impl implements PenaltyActionButtonViewComponent.Factory {
  public final PenaltyActionButtonViewComponent_Factory delegateFactory;

  public PenaltyActionButtonViewComponent_Factory_Impl(
      PenaltyActionButtonViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PenaltyActionButtonViewComponent create(ComponentOwner owner,
      CompPenaltyActionButtonBinding binding, ActionConsumer<? super GameButtonAction> actionConsumer) {
    // Throws NullPointerException if the Impl was built with a null delegate, even though the
    // delegate is not otherwise used.
    Objects.requireNonNull(delegateFactory);
    return new PenaltyActionButtonViewComponent(owner, binding, actionConsumer);
  }

  public static Provider<PenaltyActionButtonViewComponent.Factory> create(PenaltyActionButtonViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new PenaltyActionButtonViewComponent_Factory_Impl(delegateFactory));
  }
}
