/*
 * Creates a new ProfileStateHolder on each get() from four child state-holder factories: user
 * info, avatar, profile menu and notifications-blocked banner. It passes the factories themselves,
 * so this class builds none of the child holders. The avatar factory type comes from the sign-up
 * avatar package, so the profile screen reuses that holder type.
 */
package com.melrelio.android.screen.home.profile;

import com.melrelio.android.screen.authentication.signUp.avatar.AvatarStateHolder;
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder;
import com.melrelio.android.screen.home.profile.menu.ProfileMenuStateHolder;
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateHolder;

import javax.inject.Provider;

public final class ProfileStateHolder_Factory implements Provider {
  public final Provider<UserInfoStateHolder.Factory> userInfoStateHolderFactoryProvider;

  public final Provider<AvatarStateHolder.Factory> avatarStateHolderFactoryProvider;

  public final Provider<ProfileMenuStateHolder.Factory> profileMenuStateHolderFactoryProvider;

  public final Provider<NotificationsBlockedStateHolder.Factory> notificationsBlockedStateHolderFactoryProvider;

  public ProfileStateHolder_Factory(
      Provider<UserInfoStateHolder.Factory> userInfoStateHolderFactoryProvider,
      Provider<AvatarStateHolder.Factory> avatarStateHolderFactoryProvider,
      Provider<ProfileMenuStateHolder.Factory> profileMenuStateHolderFactoryProvider,
      Provider<NotificationsBlockedStateHolder.Factory> notificationsBlockedStateHolderFactoryProvider) {
    this.userInfoStateHolderFactoryProvider = userInfoStateHolderFactoryProvider;
    this.avatarStateHolderFactoryProvider = avatarStateHolderFactoryProvider;
    this.profileMenuStateHolderFactoryProvider = profileMenuStateHolderFactoryProvider;
    this.notificationsBlockedStateHolderFactoryProvider = notificationsBlockedStateHolderFactoryProvider;
  }

  @Override
  public Object get() {
    // Each provider is read once per call, in the constructor's parameter order. A later
    // ProfileStateHolder gets whatever factory instances the providers return at that time.
    return new ProfileStateHolder(userInfoStateHolderFactoryProvider.get(), avatarStateHolderFactoryProvider.get(), profileMenuStateHolderFactoryProvider.get(), notificationsBlockedStateHolderFactoryProvider.get());
  }
}
