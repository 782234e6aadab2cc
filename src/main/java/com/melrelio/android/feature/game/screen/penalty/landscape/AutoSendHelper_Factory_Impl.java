/*
 * Creates AutoSendHelper instances by pairing the caller's penalty action consumer with a target
 * selection emitter taken from the delegate's provider. The static create exposes one Impl as an
 * injectable AutoSendHelper.Factory.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape;

import com.melrelio.android.feature.game.screen.penalty.PenaltyAction;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.common.ActionConsumer;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AutoSendHelper_Factory_Impl implements AutoSendHelper.Factory {
  public final AutoSendHelper_Factory delegateFactory;

  public AutoSendHelper_Factory_Impl(AutoSendHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutoSendHelper create(
      ActionConsumer<? super PenaltyAction> actionConsumer) {
    // Resolved per call rather than cached in the Impl, so the emitter's scope is decided by the
    // provider.
    TargetSelectionEmitter targetSelectionEmitter =
        delegateFactory.targetSelectionEmitterProvider.get();
    return new AutoSendHelper(actionConsumer, targetSelectionEmitter);
  }

  public static Provider<AutoSendHelper.Factory> create(AutoSendHelper_Factory delegateFactory) {
    return InstanceFactory.create(new AutoSendHelper_Factory_Impl(delegateFactory));
  }
}
