/*
 * Implements LedViewComponent.Factory. Each create call takes the owner, the ledStub ViewStub and
 * an action consumer from the caller, adds ApplicationProperties and an ErrorDelegate fetched from
 * the delegate's providers, and returns a new LedViewComponent. The static create wraps one
 * implementation in a Dagger InstanceFactory, which returns that same object on every get.
 */
package com.melrelio.android.feature.game.screen.scouting.led;

import android.view.ViewStub;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.domain.ApplicationProperties;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class LedViewComponent_Factory_Impl implements LedViewComponent.Factory {
    public final LedViewComponent_Factory delegateFactory;

    public LedViewComponent_Factory_Impl(LedViewComponent_Factory ledViewComponent_Factory) {
        this.delegateFactory = ledViewComponent_Factory;
    }

    @Override
    public LedViewComponent create(ComponentOwner componentOwner, ViewStub ledStub, ActionConsumer<? super LedAction> actionConsumer) {
        LedViewComponent_Factory delegateFactory = this.delegateFactory;
        ApplicationProperties applicationProperties = delegateFactory.applicationPropertiesProvider.get();
        ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
        return new LedViewComponent(componentOwner, ledStub, actionConsumer, applicationProperties, errorDelegate);
    }

    public static Provider<LedViewComponent.Factory> create(LedViewComponent_Factory delegateFactory) {
        return InstanceFactory.create(new LedViewComponent_Factory_Impl(delegateFactory));
    }
}
