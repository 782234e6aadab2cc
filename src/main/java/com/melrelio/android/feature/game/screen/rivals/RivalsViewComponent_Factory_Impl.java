/*
 * Implements RivalsViewComponent.Factory. The caller passes the owner, the fragment binding and
 * the action consumer, and the other two dependencies come from the delegate's providers. The
 * static create method wraps one instance in a Provider that returns that same object each time.
 */
package com.melrelio.android.feature.game.screen.rivals;

import com.melrelio.android.feature.game.databinding.FragmentRivalsBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class RivalsViewComponent_Factory_Impl implements RivalsViewComponent.Factory {
  public final RivalsViewComponent_Factory delegateFactory;

  public RivalsViewComponent_Factory_Impl(RivalsViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RivalsViewComponent create(ComponentOwner host, FragmentRivalsBinding view,
      ActionConsumer<? super RivalsAction> actionConsumer) {
    // The provider lookups happen here on each call, so every component gets whatever the
    // providers return at that moment.
    return new RivalsViewComponent(host, view, actionConsumer, delegateFactory.teamLeadViewComponentFactoryProvider.get(), delegateFactory.errorDelegateProvider.get());
  }

  public static Provider<RivalsViewComponent.Factory> create(RivalsViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new RivalsViewComponent_Factory_Impl(delegateFactory));
  }
}
