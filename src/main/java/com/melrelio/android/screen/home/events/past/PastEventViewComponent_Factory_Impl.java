/*
 * Creates past-event view components from an item owner and a binding supplied by the caller, plus
 * a date-time formatter drawn from the delegate's provider at creation time.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.CompEventItemBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PastEventViewComponent_Factory_Impl implements PastEventViewComponent.Factory {
  public final PastEventViewComponent_Factory delegateFactory;

  public PastEventViewComponent_Factory_Impl(PastEventViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PastEventViewComponent create(ItemComponentOwner itemComponentOwner,
      CompEventItemBinding binding) {
    DateTimeFormatter dateTimeFormatter = delegateFactory.dateTimeFormatterProvider.get();
    return new PastEventViewComponent(itemComponentOwner, binding, dateTimeFormatter);
  }

  /**
   * Wraps a single new implementation in an instance provider, so each get on the returned
   * provider yields that same factory object rather than a fresh one.
   */
  public static Provider<PastEventViewComponent.Factory> create(PastEventViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new PastEventViewComponent_Factory_Impl(delegateFactory));
  }
}
