/*
 * Marker for state emitters, adding no members of its own.
 */
package com.melrelio.android.screen.common

interface StateFlowEmitter<S : Any> : StateEmitter<S>
