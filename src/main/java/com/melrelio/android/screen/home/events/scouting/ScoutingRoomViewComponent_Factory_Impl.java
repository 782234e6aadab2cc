/*
 * Builds scouting room view components purely from the caller's owner, binding and view event
 * callback, as the delegate supplies no dependencies. The static create wraps one implementation
 * in an instance provider that returns it on every get.
 */
package com.melrelio.android.screen.home.events.scouting;

import com.melrelio.android.databinding.CompScoutingRoomBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import java.util.Objects;

import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoutingRoomViewComponent_Factory_Impl implements ScoutingRoomViewComponent.Factory {
  public final ScoutingRoomViewComponent_Factory delegateFactory;

  public ScoutingRoomViewComponent_Factory_Impl(ScoutingRoomViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScoutingRoomViewComponent create(ComponentOwner componentOwner,
      CompScoutingRoomBinding binding,
      Function1<? super ScoutingRoomItemViewState, Unit> viewEventConsumer) {
    // Throws NullPointerException when this implementation was built with a null delegate;
    // otherwise the delegate is not read further.
    Objects.requireNonNull(delegateFactory);
    return new ScoutingRoomViewComponent(componentOwner, binding, viewEventConsumer);
  }

  public static Provider<ScoutingRoomViewComponent.Factory> create(ScoutingRoomViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new ScoutingRoomViewComponent_Factory_Impl(delegateFactory));
  }
}
