/*
 * Builds VenueInteractorImpl for Dagger from a FirebaseFirestore instance, an ErrorMapper and a
 * RealTimeVenueMapper, each held as a provider and resolved only when get() runs.
 */
package com.melrelio.data.interactor;

import com.google.firebase.firestore.FirebaseFirestore;
import com.melrelio.data.entity.mapper.RealTimeVenueMapper;
import com.melrelio.domain.shared.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast to the interactor
 * type.
 */
public final class VenueInteractorImpl_Factory implements Factory {
  public final Provider<FirebaseFirestore> firestoreDbProvider;

  public final Provider<ErrorMapper> errorHandlerProvider;

  public final Provider<RealTimeVenueMapper> realTimeVenueMapperProvider;

  public VenueInteractorImpl_Factory(Provider<FirebaseFirestore> firestoreDbProvider,
      Provider<ErrorMapper> errorHandlerProvider,
      Provider<RealTimeVenueMapper> realTimeVenueMapperProvider) {
    this.firestoreDbProvider = firestoreDbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.realTimeVenueMapperProvider = realTimeVenueMapperProvider;
  }

  @Override
  public Object get() {
    // Arguments are fetched in constructor order on every call, producing a new interactor each
    // time.
    return new VenueInteractorImpl(firestoreDbProvider.get(), errorHandlerProvider.get(), realTimeVenueMapperProvider.get());
  }
}
