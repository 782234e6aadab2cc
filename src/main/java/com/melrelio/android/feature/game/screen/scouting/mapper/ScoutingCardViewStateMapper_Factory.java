/*
 * Builds a new ScoutingCardViewStateMapper on each get call, with no dependencies; the nested
 * holder keeps one shared factory instance.
 */
package com.melrelio.android.feature.game.screen.scouting.mapper;

import javax.inject.Provider;

public final class ScoutingCardViewStateMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new ScoutingCardViewStateMapper();
  }

  public static final class InstanceHolder {
    public static final ScoutingCardViewStateMapper_Factory INSTANCE = new ScoutingCardViewStateMapper_Factory();
  }
}
