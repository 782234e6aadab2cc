/*
 * Builds a new ScoutingProgressViewStateMapper on every get call, with no inputs; the nested
 * holder keeps a single shared factory instance.
 */
package com.melrelio.android.feature.game.screen.scouting.mapper;

import javax.inject.Provider;

public final class ScoutingProgressViewStateMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new ScoutingProgressViewStateMapper();
  }

  public static final class InstanceHolder {
    public static final ScoutingProgressViewStateMapper_Factory INSTANCE = new ScoutingProgressViewStateMapper_Factory();
  }
}
