/*
 * Provider that builds a new CardDetailBodyViewStateMapper on each get(), passing it whatever the
 * DateTimeFormatter provider returns at that moment.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view;

import com.melrelio.android.shared.DateTimeFormatter;

import javax.inject.Provider;

public final class CardDetailBodyViewStateMapper_Factory implements Provider {
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public CardDetailBodyViewStateMapper_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public Object get() {
    return new CardDetailBodyViewStateMapper(dateTimeFormatterProvider.get());
  }
}
