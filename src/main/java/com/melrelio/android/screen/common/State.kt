package com.melrelio.android.screen.common

import kotlinx.coroutines.flow.StateFlow

/**
 * A StateFlow marked as screen state; it adds no members.
 */
interface State<S> : StateFlow<S>
