/*
 * Creates an AvatarPickerFragment on each get(). The gallery picker, camera picker and
 * ErrorDelegate are resolved at once and passed to the constructor in that order, while the
 * DaggerViewModelFactory is wrapped in a Lazy and assigned to the inherited viewModelFactory field
 * once the object exists.
 */
package com.melrelio.android.screen.authentication.signUp.avatar;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.shared.CameraAvatarPicker;
import com.melrelio.android.shared.GalleryAvatarPicker;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AvatarPickerFragment_Factory implements Provider {
  public final Provider<GalleryAvatarPicker> galleryAvatarPickerProvider;

  public final Provider<CameraAvatarPicker> cameraAvatarPickerProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public AvatarPickerFragment_Factory(Provider<GalleryAvatarPicker> galleryAvatarPickerProvider,
      Provider<CameraAvatarPicker> cameraAvatarPickerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.galleryAvatarPickerProvider = galleryAvatarPickerProvider;
    this.cameraAvatarPickerProvider = cameraAvatarPickerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are called gallery first, then
    // camera, then error delegate, each time get() runs.
    MelreLioFragment instance = new AvatarPickerFragment(galleryAvatarPickerProvider.get(), cameraAvatarPickerProvider.get(), errorDelegateProvider.get());
    // The Lazy invokes its provider only on first use and caches the value, which keeps the
    // view-model factory lookup out of construction.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
