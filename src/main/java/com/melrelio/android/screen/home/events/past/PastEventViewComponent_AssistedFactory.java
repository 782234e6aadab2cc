package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.CompEventItemBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;

import javax.inject.Provider;

public final class PastEventViewComponent_AssistedFactory implements PastEventViewComponent.Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatter;

  public PastEventViewComponent_AssistedFactory(Provider<DateTimeFormatter> dateTimeFormatter) {
    this.dateTimeFormatter = dateTimeFormatter;
  }

  @Override
  public PastEventViewComponent create(ItemComponentOwner componentOwner,
      CompEventItemBinding binding) {
    // The formatter is taken from its provider on each create call, and the owner and binding always
    // come from the caller.
    return new PastEventViewComponent(componentOwner, binding, dateTimeFormatter.get());
  }
}
