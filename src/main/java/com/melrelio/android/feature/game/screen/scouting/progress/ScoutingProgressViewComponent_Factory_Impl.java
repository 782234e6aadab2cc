/*
 * Implements the ScoutingProgressViewComponent factory. It combines two values known only at call
 * time, the component owner and the view stub, with a DateTimeFormatter taken from the delegate's
 * injected provider.
 */
package com.melrelio.android.feature.game.screen.scouting.progress;

import android.view.ViewStub;

import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ScoutingProgressViewComponent_Factory_Impl implements ScoutingProgressViewComponent.Factory {
  public final ScoutingProgressViewComponent_Factory delegateFactory;

  public ScoutingProgressViewComponent_Factory_Impl(ScoutingProgressViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScoutingProgressViewComponent create(ComponentOwner componentOwner, ViewStub viewStub) {
    // The formatter is fetched on each create call, not once, so each component gets whatever the
    // provider returns at that moment.
    DateTimeFormatter dateTimeFormatter = delegateFactory.dateTimeFormatterProvider.get();
    return new ScoutingProgressViewComponent(componentOwner, viewStub, dateTimeFormatter);
  }

  /**
   * Wraps one implementation in an InstanceFactory, so the injection graph hands out that same
   * factory object on every lookup.
   */
  public static Provider<ScoutingProgressViewComponent.Factory> create(ScoutingProgressViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new ScoutingProgressViewComponent_Factory_Impl(delegateFactory));
  }
}
