/*
 * Common row type for items in the store's paged list.
 */
package com.melrelio.android.screen.store

import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.adapter.TheSame

interface StoreItemViewState : State, TheSame
