/*
 * Supplies GameToastHelper objects to Dagger, and get builds a new helper on every call. The
 * factory holds no state, so one shared instance held in InstanceHolder is enough.
 */
package com.melrelio.android.screen.game.penalty.landscape;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class GameToastHelper_Factory implements Factory<GameToastHelper> {
    @Override
    public GameToastHelper get() {
        return new GameToastHelper();
    }

    // The JVM initializes this nested class only on the first read of INSTANCE, so the single
    // factory is created lazily and without locking code.
    public static final class InstanceHolder {
        public static final GameToastHelper_Factory INSTANCE = new GameToastHelper_Factory();
    }
}
