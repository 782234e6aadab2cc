/*
 * Builds a new CameraAvatarPicker on each get call around the BitmapDecoder that the stored
 * provider supplies.
 */
package com.melrelio.android.shared;

import javax.inject.Provider;

public final class CameraAvatarPicker_Factory implements Provider {
  public final Provider<BitmapDecoder> bitmapDecoderProvider;

  public CameraAvatarPicker_Factory(Provider<BitmapDecoder> bitmapDecoderProvider) {
    this.bitmapDecoderProvider = bitmapDecoderProvider;
  }

  @Override
  public Object get() {
    return new CameraAvatarPicker(bitmapDecoderProvider.get());
  }
}
