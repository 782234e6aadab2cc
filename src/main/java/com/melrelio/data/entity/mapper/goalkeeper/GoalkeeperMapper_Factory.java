/*
 * Produces GoalkeeperMapper objects, each wired to a GoalkeeperCardMapper. The constructor and
 * create only keep the card-mapper provider and never call it.
 */
package com.melrelio.data.entity.mapper.goalkeeper;

import javax.inject.Provider;

public final class GoalkeeperMapper_Factory implements Provider<GoalkeeperMapper> {
  private final Provider<GoalkeeperCardMapper> cardMapperProvider;

  public GoalkeeperMapper_Factory(Provider<GoalkeeperCardMapper> cardMapperProvider) {
    this.cardMapperProvider = cardMapperProvider;
  }

  @Override
  public GoalkeeperMapper get() {
    // The card mapper is resolved on every call, so each new GoalkeeperMapper gets whatever the
    // provider yields at that moment.
    return newInstance(cardMapperProvider.get());
  }

  public static GoalkeeperMapper_Factory create(Provider<GoalkeeperCardMapper> cardMapperProvider) {
    return new GoalkeeperMapper_Factory(cardMapperProvider);
  }

  public static GoalkeeperMapper newInstance(GoalkeeperCardMapper cardMapper) {
    return new GoalkeeperMapper(cardMapper);
  }
}
