/*
 * Carries no dependencies, since the scouting room view component needs none injected.
 */
package com.melrelio.android.screen.home.events.scouting;

public final class ScoutingRoomViewComponent_Factory {
}
