/*
 * Holds the two providers a LocalStorageCleanerWorker needs but builds nothing itself.
 * LocalStorageCleanerWorker_Factory_Impl reads these fields and adds the WorkerParameters, which
 * are known only when the work runs.
 */
package com.melrelio.android.service;

import android.content.Context;

import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractor;

import javax.inject.Provider;

public final class LocalStorageCleanerWorker_Factory {
  public final Provider<Context> contextProvider;

  public final Provider<RemoveLocalInactiveGamesInteractor> removeLocalInactiveGamesInteractorProvider;

  public LocalStorageCleanerWorker_Factory(Provider<Context> contextProvider,
      Provider<RemoveLocalInactiveGamesInteractor> removeLocalInactiveGamesInteractorProvider) {
    this.contextProvider = contextProvider;
    this.removeLocalInactiveGamesInteractorProvider = removeLocalInactiveGamesInteractorProvider;
  }
}
