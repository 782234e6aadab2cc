/*
 * Supplies FirestoreErrorMapper objects through the javax.inject Provider contract, building a new
 * one with its no-argument constructor on every get() call.
 */
package com.melrelio.data.shared.errors;

import javax.inject.Provider;

public final class FirestoreErrorMapper_Factory implements Provider<FirestoreErrorMapper> {
  @Override
  public FirestoreErrorMapper get() {
    return new FirestoreErrorMapper();
  }

  public static final class InstanceHolder {
    public static final FirestoreErrorMapper_Factory INSTANCE = new FirestoreErrorMapper_Factory();
  }
}
