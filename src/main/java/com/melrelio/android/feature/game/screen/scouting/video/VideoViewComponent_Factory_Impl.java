/*
 * Builds a VideoViewComponent from four values the caller supplies (the owner, the view binding, a
 * VideoAction consumer and a player provider) plus an ErrorDelegate from the injected provider.
 */
package com.melrelio.android.feature.game.screen.scouting.video;

import com.melrelio.android.feature.game.databinding.CompVideoBinding;
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayerProvider;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class VideoViewComponent_Factory_Impl implements VideoViewComponent.Factory {
  public final VideoViewComponent_Factory delegateFactory;

  public VideoViewComponent_Factory_Impl(VideoViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VideoViewComponent create(ComponentOwner componentOwner, CompVideoBinding binding,
      ActionConsumer<? super VideoAction> actionConsumer, ConcatVideoPlayerProvider playerProvider) {
    // The error delegate is requested on each create call. It is the one dependency the caller
    // does not pass, and it goes last in the constructor.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    return new VideoViewComponent(componentOwner, binding, actionConsumer, playerProvider, errorDelegate);
  }

  /**
   * Wraps a new implementation in an InstanceFactory, so every lookup of the factory interface
   * returns this same object.
   */
  public static Provider<VideoViewComponent.Factory> create(VideoViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new VideoViewComponent_Factory_Impl(delegateFactory));
  }
}
