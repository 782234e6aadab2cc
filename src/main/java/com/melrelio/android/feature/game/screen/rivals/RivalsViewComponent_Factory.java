/*
 * Stores the providers for the team-lead component factory and the error delegate, which
 * RivalsViewComponent_Factory_Impl reads when it creates a RivalsViewComponent. The class has no
 * creation method of its own.
 */
package com.melrelio.android.feature.game.screen.rivals;

import com.melrelio.android.feature.game.screen.rivals.team.lead.TeamLeadViewComponent;
import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class RivalsViewComponent_Factory {
  public final Provider<TeamLeadViewComponent.Factory> teamLeadViewComponentFactoryProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public RivalsViewComponent_Factory(
      Provider<TeamLeadViewComponent.Factory> teamLeadViewComponentFactoryProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.teamLeadViewComponentFactoryProvider = teamLeadViewComponentFactoryProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
