/*
 * Has no dependencies, so it carries no state.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities;

public final class GameAbilitiesItemViewComponent_Factory {
}
