/*
 * Stores the gallery and camera avatar picker providers needed to build an AvatarActionConsumer.
 * It has no methods of its own; AvatarActionConsumer_Factory_Impl reads both fields on each create
 * call.
 */
package com.melrelio.android.screen.home.profile;

import com.melrelio.android.shared.CameraAvatarPicker;
import com.melrelio.android.shared.GalleryAvatarPicker;

import javax.inject.Provider;

public final class AvatarActionConsumer_Factory {
  public final Provider<GalleryAvatarPicker> galleryAvatarPickerProvider;

  public final Provider<CameraAvatarPicker> cameraAvatarPickerProvider;

  public AvatarActionConsumer_Factory(Provider<GalleryAvatarPicker> galleryAvatarPickerProvider,
      Provider<CameraAvatarPicker> cameraAvatarPickerProvider) {
    this.galleryAvatarPickerProvider = galleryAvatarPickerProvider;
    this.cameraAvatarPickerProvider = cameraAvatarPickerProvider;
  }
}
