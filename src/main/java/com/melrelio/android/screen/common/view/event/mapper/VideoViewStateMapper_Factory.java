/*
 * Returns a new VideoViewStateMapper on each get call. The factory holds no state, so
 * InstanceHolder keeps one shared factory.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewStateMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new VideoViewStateMapper();
  }

  public static final class InstanceHolder {
    public static final VideoViewStateMapper_Factory INSTANCE = new VideoViewStateMapper_Factory();
  }
}
