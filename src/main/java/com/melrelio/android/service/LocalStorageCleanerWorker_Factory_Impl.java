/*
 * Adapts LocalStorageCleanerWorker_Factory to AssistedWorkerFactory. create takes the
 * WorkerParameters supplied when work runs and combines them with a Context and a
 * RemoveLocalInactiveGamesInteractor fetched from the delegate's providers, building a new
 * LocalStorageCleanerWorker each time. The static create wraps one such adapter in a provider that
 * returns that same instance on every call.
 */
package com.melrelio.android.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.melrelio.android.di.AssistedWorkerFactory;
import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class LocalStorageCleanerWorker_Factory_Impl implements AssistedWorkerFactory {
  public final LocalStorageCleanerWorker_Factory delegateFactory;

  public LocalStorageCleanerWorker_Factory_Impl(LocalStorageCleanerWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(
      WorkerParameters workerParameters) {
    Context context = delegateFactory.contextProvider.get();
    RemoveLocalInactiveGamesInteractor interactor =
        delegateFactory.removeLocalInactiveGamesInteractorProvider.get();
    return new LocalStorageCleanerWorker(workerParameters, context, interactor);
  }

  public static Provider<AssistedWorkerFactory> create(LocalStorageCleanerWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LocalStorageCleanerWorker_Factory_Impl(delegateFactory));
  }
}
