/*
 * Returns a new UserInfoStateMapper on each get(). The factory needs no inputs, so a single shared
 * factory instance is enough.
 */
package com.melrelio.android.screen.home.profile.user_info;

import javax.inject.Provider;

public final class UserInfoStateMapper_Factory implements Provider {
    @Override
    public Object get() {
        return new UserInfoStateMapper();
    }

    /**
     * The JVM creates INSTANCE only when InstanceHolder is first accessed.
     */
    public static final class InstanceHolder {
        public static final UserInfoStateMapper_Factory INSTANCE = new UserInfoStateMapper_Factory();
    }
}
