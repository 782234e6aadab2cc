/*
 * Supplies TeamLeaderMapper objects via javax.inject's Provider, a new mapper on each get call;
 * TeamMapper_Factory depends on a provider of this type.
 */
package com.melrelio.data.entity.mapper.game.rivals;

import javax.inject.Provider;

public final class TeamLeaderMapper_Factory implements Provider<TeamLeaderMapper> {
  @Override
  public TeamLeaderMapper get() {
    return newInstance();
  }

  public static TeamLeaderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamLeaderMapper newInstance() {
    return new TeamLeaderMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once when InstanceHolder is first loaded.
     */
    private static final TeamLeaderMapper_Factory INSTANCE = new TeamLeaderMapper_Factory();

    private InstanceHolder() {}
  }
}
