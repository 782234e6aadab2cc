/*
 * Builds a new GalleryAvatarPicker on each get call around whatever BitmapDecoder the stored
 * provider returns, mirroring CameraAvatarPicker_Factory.
 */
package com.melrelio.android.shared;

import javax.inject.Provider;

public final class GalleryAvatarPicker_Factory implements Provider {
  public final Provider<BitmapDecoder> bitmapDecoderProvider;

  public GalleryAvatarPicker_Factory(Provider<BitmapDecoder> bitmapDecoderProvider) {
    this.bitmapDecoderProvider = bitmapDecoderProvider;
  }

  @Override
  public Object get() {
    return new GalleryAvatarPicker(bitmapDecoderProvider.get());
  }
}
