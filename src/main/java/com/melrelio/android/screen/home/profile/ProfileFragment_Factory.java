/*
 * Creates a new ProfileFragment on each get(), passing six constructor dependencies and then
 * assigning the lazily resolved view-model factory on the MelreLioFragment base type. Two of those
 * dependencies are themselves factories, for the avatar action consumer and the profile menu view
 * component, so the fragment receives creators rather than finished objects. The gallery and
 * camera pickers are also held by AvatarActionConsumer_Factory, so the fragment and each consumer
 * obtain them through separate provider calls.
 */
package com.melrelio.android.screen.home.profile;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.profile.menu.ProfileMenuViewComponent;
import com.melrelio.android.shared.CameraAvatarPicker;
import com.melrelio.android.shared.GalleryAvatarPicker;
import com.melrelio.domain.analytics.Analytics;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProfileFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<GalleryAvatarPicker> galleryAvatarPickerProvider;

  public final Provider<CameraAvatarPicker> cameraAvatarPickerProvider;

  public final Provider<Analytics> analyticsProvider;

  /**
   * The field name says avatarComponent, but it supplies AvatarActionConsumer.Factory. That
   * factory's create still needs a Fragment and an action consumer at call time.
   */
  public final Provider<AvatarActionConsumer.Factory> avatarComponentFactoryProvider;

  public final Provider<ProfileMenuViewComponent.Factory> profileMenuViewComponentFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ProfileFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<GalleryAvatarPicker> galleryAvatarPickerProvider,
      Provider<CameraAvatarPicker> cameraAvatarPickerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AvatarActionConsumer.Factory> avatarComponentFactoryProvider,
      Provider<ProfileMenuViewComponent.Factory> profileMenuViewComponentFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.galleryAvatarPickerProvider = galleryAvatarPickerProvider;
    this.cameraAvatarPickerProvider = cameraAvatarPickerProvider;
    this.analyticsProvider = analyticsProvider;
    this.avatarComponentFactoryProvider = avatarComponentFactoryProvider;
    this.profileMenuViewComponentFactoryProvider = profileMenuViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The argument order must match ProfileFragment's constructor: error delegate, gallery picker,
    // camera picker, analytics, avatar factory, menu factory. Each provider is asked once per
    // fragment.
    MelreLioFragment instance = new ProfileFragment(errorDelegateProvider.get(), galleryAvatarPickerProvider.get(), cameraAvatarPickerProvider.get(), analyticsProvider.get(), avatarComponentFactoryProvider.get(), profileMenuViewComponentFactoryProvider.get());
    // This is set after construction, so ProfileFragment's constructor cannot rely on
    // viewModelFactory. The lazy wrapper asks the provider only on first access.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
