/*
 * Supplies a fresh ScoutingGameStatsStrategy from each get() call with no dependencies, while
 * InstanceHolder keeps one shared, stateless factory.
 */
package com.melrelio.android.feature.game.screen.scouting.game.headerStats;

import javax.inject.Provider;

public final class ScoutingGameStatsStrategy_Factory implements Provider {
    public static final class InstanceHolder {
        public static final ScoutingGameStatsStrategy_Factory INSTANCE = new ScoutingGameStatsStrategy_Factory();
    }

    @Override
    public Object get() {
        return new ScoutingGameStatsStrategy();
    }
}
