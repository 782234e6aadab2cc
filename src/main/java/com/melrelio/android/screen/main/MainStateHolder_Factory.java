/*
 * Returns a new MainStateHolder on each get(). The factory itself is kept as one shared instance
 * in InstanceHolder.
 */
package com.melrelio.android.screen.main;

import javax.inject.Provider;

public final class MainStateHolder_Factory implements Provider {
    @Override
    public Object get() {
        return new MainStateHolder();
    }

    public static final class InstanceHolder {
        public static final MainStateHolder_Factory INSTANCE = new MainStateHolder_Factory();
    }
}
