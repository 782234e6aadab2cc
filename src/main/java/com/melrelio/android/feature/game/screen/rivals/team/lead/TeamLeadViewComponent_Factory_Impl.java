/*
 * Implements TeamLeadViewComponent.Factory by building the component from only the owner and the
 * binding the caller passes. The delegate supplies no dependencies to the new component.
 */
package com.melrelio.android.feature.game.screen.rivals.team.lead;

import com.melrelio.android.feature.game.databinding.CompTeamLeadBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import java.util.Objects;
import javax.inject.Provider;

public final class TeamLeadViewComponent_Factory_Impl implements TeamLeadViewComponent.Factory {
  public final TeamLeadViewComponent_Factory delegateFactory;

  public TeamLeadViewComponent_Factory_Impl(TeamLeadViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamLeadViewComponent create(ComponentOwner host, CompTeamLeadBinding view) {
    // Throws NullPointerException here, at create time, if the delegate is null, and not earlier
    // when the constructor stored it.
    Objects.requireNonNull(delegateFactory);
    return new TeamLeadViewComponent(host, view);
  }

  public static Provider<TeamLeadViewComponent.Factory> create(TeamLeadViewComponent_Factory delegateFactory) {
    // The resulting Provider returns this same factory object from every get.
    return InstanceFactory.create(new TeamLeadViewComponent_Factory_Impl(delegateFactory));
  }
}
