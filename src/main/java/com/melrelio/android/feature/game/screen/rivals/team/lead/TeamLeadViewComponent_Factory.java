/*
 * Holds no providers at all, because TeamLeadViewComponent is built only from arguments the caller
 * supplies.
 */
package com.melrelio.android.feature.game.screen.rivals.team.lead;

public final class TeamLeadViewComponent_Factory {
  public TeamLeadViewComponent_Factory() {
  }
}
