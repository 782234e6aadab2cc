/*
 * Source of a component's state as a flow.
 */
package com.melrelio.android.screen.common

import kotlinx.coroutines.flow.Flow

interface StateEmitter<S : Any> {
  val state: Flow<S>
}
