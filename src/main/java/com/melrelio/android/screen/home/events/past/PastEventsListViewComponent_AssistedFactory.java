package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.FragmentEventsListBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateHolder;

import javax.inject.Provider;

public final class PastEventsListViewComponent_AssistedFactory implements PastEventsListViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public PastEventsListViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate) {
    this.errorDelegate = errorDelegate;
  }

  @Override
  public PastEventsListViewComponent create(FragmentEventsListBinding binding,
      StateHolder<PastEventsAction, PastEventsViewState> stateHolder,
      PastEventsPagedAdapter adapter) {
    // The state holder and adapter are supplied by the caller. Only the error delegate is
    // injected, and it is fetched from its provider on each create call.
    return new PastEventsListViewComponent(binding, stateHolder, adapter, errorDelegate.get());
  }
}
