/*
 * Holds a provider of the target selection emitter, which AutoSendHelper_Factory_Impl reads each
 * time it creates an AutoSendHelper.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape;

import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;

import javax.inject.Provider;

public final class AutoSendHelper_Factory {
  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public AutoSendHelper_Factory(Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }
}
