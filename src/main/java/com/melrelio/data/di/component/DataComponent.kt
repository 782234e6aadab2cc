/*
 * This abstract base adds nothing to DataComponentContract, so a concrete subclass must supply
 * every property.
 */
package com.melrelio.data.di.component

abstract class DataComponent : DataComponentContract
