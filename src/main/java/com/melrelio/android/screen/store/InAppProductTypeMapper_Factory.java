/*
 * Creates InAppProductTypeMapper instances, which need no dependencies; get builds a new one on
 * every call.
 */
package com.melrelio.android.screen.store;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppProductTypeMapper_Factory implements Factory<InAppProductTypeMapper> {
  @Override
  public InAppProductTypeMapper get() {
    return new InAppProductTypeMapper();
  }

  // Keeps one shared factory, created when the JVM first initialises this holder class.
  public static final class InstanceHolder {
    public static final InAppProductTypeMapper_Factory INSTANCE = new InAppProductTypeMapper_Factory();
  }
}
