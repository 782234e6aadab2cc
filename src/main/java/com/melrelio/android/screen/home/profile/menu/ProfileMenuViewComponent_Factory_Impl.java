/*
 * Builds ProfileMenuViewComponent instances by combining four caller-supplied arguments with an
 * ErrorDelegate and an AdsManager taken from ProfileMenuViewComponent_Factory. The caller's
 * arguments are the component owner, the profile view binding, a consumer for menu actions and a
 * separate consumer for navigation actions. Because the two consumers are separate, the caller
 * decides where each kind of action is handled.
 */
package com.melrelio.android.screen.home.profile.menu;

import com.melrelio.android.databinding.FragmentProfileBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.android.screen.home.profile.ProfileNavigationAction;
import com.melrelio.android.shared.ads.AdsManager;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ProfileMenuViewComponent_Factory_Impl implements ProfileMenuViewComponent.Factory {
  public final ProfileMenuViewComponent_Factory delegateFactory;

  public ProfileMenuViewComponent_Factory_Impl(ProfileMenuViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileMenuViewComponent create(ComponentOwner componentOwner, FragmentProfileBinding binding,
      ActionConsumer<? super ProfileMenuAction> actionConsumer,
      ActionConsumer<? super ProfileNavigationAction> navigationActionConsumer) {
    // Both injected values are resolved on each create() call. They go to the constructor after
    // the four caller arguments, in the same order as here.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    AdsManager adsManager = delegateFactory.adsManagerProvider.get();
    return new ProfileMenuViewComponent(componentOwner, binding, actionConsumer, navigationActionConsumer, errorDelegate, adsManager);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so the graph hands out one shared
   * ProfileMenuViewComponent.Factory.
   */
  public static Provider<ProfileMenuViewComponent.Factory> create(ProfileMenuViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileMenuViewComponent_Factory_Impl(delegateFactory));
  }
}
