/*
 * Implements AvatarActionConsumer.Factory by joining a caller's Fragment and an AvatarAction
 * consumer with a gallery picker and a camera picker drawn from the delegate's providers. Each
 * create call builds a new consumer. The static create wraps a single Impl as a Provider, so every
 * injection site shares it.
 */
package com.melrelio.android.screen.home.profile;

import androidx.fragment.app.Fragment;

import com.melrelio.android.screen.authentication.signUp.avatar.AvatarAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.shared.CameraAvatarPicker;
import com.melrelio.android.shared.GalleryAvatarPicker;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AvatarActionConsumer_Factory_Impl implements AvatarActionConsumer.Factory {
  public final AvatarActionConsumer_Factory delegateFactory;

  public AvatarActionConsumer_Factory_Impl(AvatarActionConsumer_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AvatarActionConsumer create(Fragment fragment,
      ActionConsumer<? super AvatarAction> editName) {
    AvatarActionConsumer_Factory delegateFactory = this.delegateFactory;
    GalleryAvatarPicker galleryAvatarPicker = delegateFactory.galleryAvatarPickerProvider.get();
    CameraAvatarPicker cameraAvatarPicker = delegateFactory.cameraAvatarPickerProvider.get();
    // The editName consumer is passed unchanged in the second position, followed by the pickers in
    // gallery-then-camera order. Both pickers are requested again on every create call.
    return new AvatarActionConsumer(fragment, editName, galleryAvatarPicker, cameraAvatarPicker);
  }

  public static Provider<AvatarActionConsumer.Factory> create(AvatarActionConsumer_Factory delegateFactory) {
    return InstanceFactory.create(new AvatarActionConsumer_Factory_Impl(delegateFactory));
  }
}
